/*
 * Checks the record screens that only list data: the treatment plan, whose rows fold open, the
 * training history, and the booking history pager with one tab per state. Each test starts the
 * screen, waits for its requests and reads the texts of the list rows.
 */
package com.dallavan.penyikang.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallavan.penyikang.AppTest;
import com.dallavan.penyikang.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RecordsTest extends AppTest {

    @Test
    public void treatmentPlanRecordsFoldAndUnfold() throws Exception {
        TherapeuticScheduleActivity plan = start(TherapeuticScheduleActivity.class);
        assertEquals("[\"u1\"]", waitForRequests("findTreatment", 1).get(0).body);
        RecyclerView rows = (RecyclerView) plan.findViewById(R.id.recyclerView);
        View electric = item(rows, 0);
        assertTrue(texts(electric).containsAll(Arrays.asList("2026-12-01", "电疗", "电疗仪A1")));
        // Rows start folded.
        assertEquals(View.GONE, electric.findViewById(R.id.linLayout_unfold).getVisibility());
        click(electric.findViewById(R.id.linLayout));
        // The row view is fetched again after each click because the list rebinds the row, so the
        // old view may not show the new state.
        electric = item(rows, 0);
        assertEquals(View.VISIBLE, electric.findViewById(R.id.linLayout_unfold).getVisibility());
        assertTrue(texts(electric).containsAll(Arrays.asList("放松", "5分钟", "生物反馈", "10分钟")));
        click(electric.findViewById(R.id.linLayout));
        assertEquals(View.GONE, item(rows, 0).findViewById(R.id.linLayout_unfold).getVisibility());

        // A magnetic row lists its own stages and keeps its third section hidden.
        View magnetic = item(rows, 1);
        click(magnetic.findViewById(R.id.linLayout));
        magnetic = item(rows, 1);
        assertTrue(texts(magnetic).containsAll(Arrays.asList("磁疗", "低频磁刺激", "高频磁刺激")));
        assertEquals(View.GONE, magnetic.findViewById(R.id.linLayout3).getVisibility());
    }

    @Test
    public void trainingHistoryListsTheRecords() throws Exception {
        TrainHistoryActivity history = start(TrainHistoryActivity.class);
        assertEquals("[\"u1\"]", waitForRequests("findTraining", 1).get(0).body);
        RecyclerView rows = (RecyclerView) history.findViewById(R.id.recyclerView);
        // Each row shows exactly the time, the level and the duration, in that order.
        assertEquals(Arrays.asList("2026-12-10 08:30", "初级", "05:12"), texts(item(rows, 0)));
        assertEquals(Arrays.asList("2026-12-09 20:10", "中级", "10:03"), texts(item(rows, 1)));
    }

    @Test
    public void bookingHistoryShowsEachTabWithItsStateLabel() throws Exception {
        OrderHistoryActivity history = start(OrderHistoryActivity.class);
        // The pager builds its first two tabs at once, so two state requests go out before any tab
        // is changed.
        waitForRequests("findTaskList", 2);
        ViewPager pager = (ViewPager) history.findViewById(R.id.viewPager);
        assertEquals("待完成", pager.getAdapter().getPageTitle(0));
        View page = pager.getChildAt(0);
        RecyclerView rows = (RecyclerView) page.findViewById(R.id.recyclerView);
        List<String> first = texts(item(rows, 0));
        assertTrue(first.containsAll(Arrays.asList("电疗", "待完成", "2026-12-15 09:00", "电疗仪A2", "第一人民医院")));
        // A pending booking hides its execution-date row.
        assertEquals(View.GONE, item(rows, 0).findViewById(R.id.lin_executeDate).getVisibility());
        assertTrue(texts(item(rows, 1)).contains("磁疗"));

        pager.setCurrentItem(2);
        // The third state loads only after its tab is shown. Each request sends the user id and
        // the state as a string.
        List<String> bodies = Arrays.asList(backend.requests("findTaskList").get(0).body,
                backend.requests("findTaskList").get(1).body, waitForRequests("findTaskList", 3).get(2).body);
        assertTrue(bodies.containsAll(Arrays.asList("[\"u1\",\"1\"]", "[\"u1\",\"2\"]", "[\"u1\",\"3\"]")));
        pager.setCurrentItem(1);
        waitFor(() -> true);
        RecyclerView done = (RecyclerView) pager.getChildAt(1).findViewById(R.id.recyclerView);
        assertTrue(texts(item(done, 0)).containsAll(Arrays.asList("已完成", "2026-12-15 10:00")));
    }

    @Test
    public void bookingHistoryShowsItsEmptyAndErrorStates() throws Exception {
        // Each of the three screens makes two requests, so the counts go 2, 4, 6. An empty list
        // and a reply with no body both show the empty state; a failure shows the load-failure
        // text.
        backend.reply("findTaskList", "{\"code\":200,\"body\":[]}");
        OrderHistoryActivity empty = start(OrderHistoryActivity.class);
        waitForRequests("findTaskList", 2);
        assertTrue(texts(empty).contains("暂无数据"));
        backend.fail("findTaskList", 500);
        OrderHistoryActivity failed = start(OrderHistoryActivity.class);
        waitForRequests("findTaskList", 4);
        assertTrue(texts(failed).contains("加载失败"));
        backend.reply("findTaskList", "{\"code\":200}");
        OrderHistoryActivity none = start(OrderHistoryActivity.class);
        waitForRequests("findTaskList", 6);
        assertTrue(texts(none).contains("暂无数据"));
    }
}
