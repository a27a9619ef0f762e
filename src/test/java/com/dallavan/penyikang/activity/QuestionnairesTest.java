/*
 * Tests the questionnaire screens: the current list, the history pager with four periods, and the
 * task list. Each row opens either a web form or the voiding-diary upload screen. The web forms
 * report back through a JavaScript interface named android. A saveSuccess call there either closes
 * the form with result 20 or returns it to read mode. Result 20 received by a list makes that list
 * load again.
 */
package com.dallavan.penyikang.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.dallavan.penyikang.AppTest;
import com.dallavan.penyikang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuestionnairesTest extends AppTest {
    /**
     * Page URL the backend gives for questionnaires; the add and read screens append their query
     * string to it.
     */
    private static final String QUESTION = "http://127.0.0.1:18080/page/question.html";

    @Test
    public void healthQuestionnairesOpenTheFormOrTheVoidingDiaryAndReloadOnResult20() throws Exception {
        HealthQuestionnaireActivity list = start(HealthQuestionnaireActivity.class);
        assertEquals("[\"u1\"]", waitForRequests("getQuesList", 1).get(0).body);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Row 0 is a web questionnaire. It opens the add screen for a result, passing the title,
        // URL and question id.
        click(item(rows, 0).findViewById(R.id.linLayout));
        ShadowActivity.IntentForResult form = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(QuestionnaireH5AddActivity.class.getName(), form.intent.getComponent().getClassName());
        assertEquals("盆底功能障碍问卷", form.intent.getStringExtra("title"));
        assertEquals(QUESTION, form.intent.getStringExtra("url"));
        assertEquals("q1", form.intent.getStringExtra("questionId"));

        QuestionnaireH5AddActivity fill = start(QuestionnaireH5AddActivity.class, form.intent);
        ShadowWebView web = shadowOf((WebView) fill.findViewById(R.id.webView));
        // The form URL adds the user id, the question id and type=1.
        assertEquals(QUESTION + "?userId=u1&questionId=q1&type=1", web.getLastLoadedUrl());
        ((QuestionnaireH5AddActivity.WebJSNativeInvoke) web.getJavascriptInterface("android")).saveSuccess();
        // The finish is awaited rather than checked at once, so it need not happen inside the
        // saveSuccess call.
        waitFor(fill::isFinishing);
        assertEquals(20, shadowOf(fill).getResultCode());
        // Feeding result 20 back to the list makes it fetch the list again.
        shadowOf(list).receiveResult(form.intent, 20, null);
        waitForRequests("getQuesList", 2);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Row 1, the voiding diary, opens UpdateReportActivity with the report name instead of a
        // web form.
        click(item(rows, 1).findViewById(R.id.linLayout));
        Intent diary = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(UpdateReportActivity.class.getName(), diary.getComponent().getClassName());
        assertEquals("排尿日记", diary.getStringExtra("reportName"));

        click(list.findViewById(R.id.textViewRight));
        assertEquals(HistoryQuestionnaireActivity.class.getName(), nextStarted(list).getComponent().getClassName());

        // A reply with no body is shown as the empty state.
        backend.reply("getQuesList", "{\"code\":200}");
        shadowOf(list).receiveResult(form.intent, 20, null);
        waitForRequests("getQuesList", 3);
        assertTrue(texts(list).contains("暂无数据"));
    }

    @Test
    public void historyQuestionnairesHaveFourPeriodsWhoseRowsOpenTheAnswers() throws Exception {
        HistoryQuestionnaireActivity history = start(HistoryQuestionnaireActivity.class);
        // ViewPager builds the current page and one neighbour by default, so two of the four
        // periods load first. Moving to the last page loads the other two.
        waitForRequests("getHisQuesList", 2);
        ViewPager pager = (ViewPager) history.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        waitForRequests("getHisQuesList", 4);
        // Each period type from 1 to 4 must appear in one of the four bodies; their order is not
        // fixed.
        for (int type = 1; type <= 4; type++) {
            boolean asked = false;
            for (int i = 0; i < 4; i++) {
                asked |= backend.requests("getHisQuesList").get(i).body.equals("[\"u1\"," + type + "]");
            }
            assertTrue("type " + type, asked);
        }
        pager.setCurrentItem(0);
        waitFor(() -> true);
        RecyclerView rows = (RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerView);
        assertTrue(texts(item(rows, 1)).contains("生活质量问卷"));
        click(item(rows, 0).findViewById(R.id.linLayout));
        Intent answers = nextStarted(history);
        assertEquals(QuestionnaireH5ReadActivity.class.getName(), answers.getComponent().getClassName());
        assertEquals("q1", answers.getStringExtra("questionId"));

        QuestionnaireH5ReadActivity read = start(QuestionnaireH5ReadActivity.class, answers);
        ShadowWebView web = shadowOf((WebView) read.findViewById(R.id.webView));
        // Read mode adds read=1 to the form URL.
        String reading = QUESTION + "?userId=u1&questionId=q1&type=1&read=1";
        assertEquals(reading, web.getLastLoadedUrl());
        View edit = read.findViewById(R.id.textViewRight);
        // Edit drops read=1 and hides itself. After saveSuccess, the read URL and the edit button
        // come back.
        click(edit);
        assertEquals(QUESTION + "?userId=u1&questionId=q1&type=1", web.getLastLoadedUrl());
        assertEquals(View.GONE, edit.getVisibility());
        ((QuestionnaireH5ReadActivity.WebJSNativeInvoke) web.getJavascriptInterface("android")).saveSuccess();
        waitFor(() -> reading.equals(web.getLastLoadedUrl()));
        assertEquals(View.VISIBLE, edit.getVisibility());

        backend.reply("getHisQuesList", "{\"code\":200}");
        HistoryQuestionnaireActivity none = start(HistoryQuestionnaireActivity.class);
        // The new screen adds its own first two requests to the four already made, giving six.
        waitForRequests("getHisQuesList", 6);
        assertTrue(texts(none).contains("暂无数据"));
    }

    @Test
    public void myTasksOpenTheirFormsReloadOnResult20AndReturn70() throws Exception {
        MyTaskActivity tasks = start(MyTaskActivity.class);
        assertEquals("[\"u1\"]", waitForRequests("findAllTask", 1).get(0).body);
        // The task screen sets result 70 as soon as it starts.
        assertEquals(70, shadowOf(tasks).getResultCode());
        RecyclerView rows = (RecyclerView) tasks.findViewById(R.id.recyclerView);
        // Each row shows exactly the task title followed by its action label.
        assertEquals(Arrays.asList("盆底功能障碍问卷", "去完成"), texts(item(rows, 0)));

        click(item(rows, 0).findViewById(R.id.linLayout));
        ShadowActivity.IntentForResult form = shadowOf(tasks).getNextStartedActivityForResult();
        assertEquals(QuestionnaireH5AddActivity.class.getName(), form.intent.getComponent().getClassName());
        assertEquals("t1", form.intent.getStringExtra("questionId"));
        click(item(rows, 1).findViewById(R.id.linLayout));
        Intent diary = shadowOf(tasks).getNextStartedActivityForResult().intent;
        assertEquals("排尿日记", diary.getStringExtra("reportName"));

        shadowOf(tasks).receiveResult(form.intent, 20, null);
        waitForRequests("findAllTask", 2);
        assertEquals(2, rows.getAdapter().getItemCount());

        // A failing load toasts, and dialog() is not left showing.
        backend.fail("findAllTask", 500);
        start(MyTaskActivity.class);
        waitForRequests("findAllTask", 3);
        assertEquals("数据加载失败", toast());
        assertFalse(dialog().isShowing());
    }
}
