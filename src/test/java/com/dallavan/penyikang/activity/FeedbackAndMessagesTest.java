/*
 * Drives the feedback screen, the message tab and the message list screen against the stub
 * backend, checking both the request bodies sent and what the views then show. The feedback test
 * loads the earlier feedback first. It then rejects an empty submit and feeds a two-image picker
 * result back to the screen before sending a multipart post. The message test follows one category
 * from its unread dot, through opening its list, to the global red dot clearing. It also checks
 * the two kinds of row action. The last test answers the list request with an empty body and then
 * with a server error.
 */
package com.dallavan.penyikang.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dallavan.penyikang.App;
import com.dallavan.penyikang.AppTest;
import com.dallavan.penyikang.R;
import com.dallavan.penyikang.bean.MessageUpDateBean;
import com.dallavan.penyikang.utils.Constant;
import com.dallavan.penyikang.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackAndMessagesTest extends AppTest {

    /** Collects what is posted on the event bus. */
    public static class Posted {
        public final List<Object> events = new ArrayList<>();

        /**
         * Because the handler takes Object and EventBus delivers an event to handlers of its
         * supertypes by default, every posted event lands here in posting order, so the last
         * element is the most recent post.
         */
        @Subscribe
        public void on(Object event) {
            events.add(event);
        }
    }

    /**
     * Writes three bytes to a fresh temp file so the returned file Uri points at a real, non-empty
     * image the screen can read; the name only varies the file prefix between calls.
     */
    private static Uri picture(String name) throws Exception {
        File file = File.createTempFile("picked" + name, ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return Uri.fromFile(file);
    }

    @Test
    public void feedbackShowsTheEarlierOnesRefusesAnEmptyTextAndSendsTextWithImages() throws Exception {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        // The history request body is a JSON array holding just the user id.
        assertEquals("[\"u1\"]", waitForRequests("findFeedback", 1).get(0).body);
        RecyclerView history = (RecyclerView) feedback.findViewById(R.id.recyclerViewHistory);
        assertEquals(Arrays.asList("预约页面很方便", "2026-11-20 09:30:00"), texts(item(history, 0)));

        click(feedback.findViewById(R.id.btn_submit));
        assertEquals("请输入反馈内容", toast());
        // Checked right after the click: an empty text must produce the toast and no reedback
        // request at all.
        assertEquals(0, backend.requests("reedback").size());

        RecyclerView images = (RecyclerView) feedback.findViewById(R.id.recyclerView);
        // The first grid cell is the add-picture tile; clicking it starts the picker for a result,
        // which the shadow then hands back.
        click(item(images, 0).findViewById(R.id.image));
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        // A ClipData with two items stands in for a multi-select pick; its label plays no part in
        // the test.
        ClipData clip = ClipData.newRawUri("", picture("a"));
        clip.addItem(new ClipData.Item(picture("b")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, picked);
        // Two picked pictures plus the add tile give three cells; after a successful submit the
        // count falls back to 1, leaving only the tile.
        assertEquals(3, images.getAdapter().getItemCount());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加夜间预约");
        click(feedback.findViewById(R.id.btn_submit));
        List<Backend.Request> sent = waitForRequests("reedback", 1);
        assertEquals(1, sent.size());
        // part returns every value sent under one multipart field name, so the file field holds
        // one entry per picked picture.
        assertEquals(Arrays.asList("u1"), sent.get(0).part("PFD_USER_ID"));
        assertEquals(Arrays.asList("希望增加夜间预约"), sent.get(0).part("CONTENT"));
        assertEquals(2, sent.get(0).part("file").size());
        assertEquals("反馈提交成功", toast());
        assertEquals(1, images.getAdapter().getItemCount());
        // A successful submit fetches the history again, so a second findFeedback request must
        // arrive.
        waitForRequests("findFeedback", 2);
    }

    @Test
    public void messagesShowUnreadDotsAndACategoryIsMarkedReadWhenOpened() throws Exception {
        MainActivity host = start(MainActivity.class);
        click(host.findViewById(R.id.lin_tabMessage));
        assertEquals("[\"u1\"]", waitForRequests("findMessage", 1).get(0).body);
        View fragment = host.getSupportFragmentManager().findFragmentByTag(Constant.MESSAGE_FRAGMENT_TAG).getView();
        RecyclerView categories = (RecyclerView) fragment.findViewById(R.id.recyclerView);
        View unread = item(categories, 0);
        assertTrue(texts(unread).containsAll(Arrays.asList("问卷提示", "您有一份问卷待完成")));
        // Category 0 is unread and shows its red dot, while category 1 is read and hides it.
        assertEquals(View.VISIBLE, unread.findViewById(R.id.iv_red).getVisibility());
        assertEquals(View.GONE, item(categories, 1).findViewById(R.id.iv_red).getVisibility());
        assertTrue(texts(item(categories, 1)).contains("系统通知"));

        click(unread.findViewById(R.id.linLayout));
        // The dot is cleared in the list as soon as the row is clicked, before the list screen
        // even starts.
        assertEquals(View.GONE, item(categories, 0).findViewById(R.id.iv_red).getVisibility());
        Intent open = nextStarted(host);
        assertEquals(MessageListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("问卷提示", open.getStringExtra("title"));
        // The type extra, 1 here, reappears as the second element of the updateMessage and
        // findMessageList bodies below.
        assertEquals(1, open.getIntExtra("type", 0));

        // Registered before the list screen starts, so the event from the update row later in the
        // test is caught.
        Posted posted = new Posted();
        EventBus.getDefault().register(posted);
        waitForRequests("checkRed", 1);
        // The first red-dot check still reports unread messages; changing the reply to "0" makes
        // the next check hide the tab dot.
        assertEquals(View.VISIBLE, host.findViewById(R.id.iv_messageRed).getVisibility());
        backend.reply("checkRed", "{\"code\":200,\"body\":\"0\"}");
        MessageListActivity messages = start(MessageListActivity.class, open);
        assertEquals("[\"u1\",1]", waitForRequests("updateMessage", 1).get(0).body);
        // Opening the list marks the category read and is followed by another checkRed, which now
        // answers "0".
        waitForRequests("checkRed", 2);
        assertEquals(View.GONE, host.findViewById(R.id.iv_messageRed).getVisibility());
        assertEquals("[\"u1\",1]", waitForRequests("findMessageList", 1).get(0).body);
        RecyclerView rows = (RecyclerView) messages.findViewById(R.id.recyclerView);
        View task = item(rows, 0);
        // The expected time text is computed with the same helper the row uses, so the assertion
        // holds whatever the current clock reads.
        assertTrue(texts(task).containsAll(Arrays.asList("问卷提醒", TimeUtils.getTimeDifference("2026-12-12 08:00:00"), "去完成")));
        click(task.findViewById(R.id.linLayout));
        assertEquals(MyTaskActivity.class.getName(), nextStarted(messages).getComponent().getClassName());
        View update = item(rows, 1);
        assertTrue(texts(update).contains("立即更新"));
        click(update.findViewById(R.id.linLayout));
        // Clicking an update row posts a MessageUpDateBean and starts no screen, so the last
        // caught event must be of that type.
        assertTrue(posted.events.get(posted.events.size() - 1) instanceof MessageUpDateBean);
    }

    @Test
    public void aMessageListShowsItsEmptyAndErrorStates() throws Exception {
        backend.reply("findMessageList", "{\"code\":200,\"body\":{\"list\":[]}}");
        Intent open = new Intent(App.context, MessageListActivity.class).putExtra("title", "训练提醒").putExtra("type", 5);
        MessageListActivity empty = start(MessageListActivity.class, open);
        // Request counts add up across the test, which is why the failing start waits for a second
        // findMessageList.
        waitForRequests("findMessageList", 1);
        assertTrue(texts(empty).contains("暂无数据"));
        backend.fail("findMessageList", 500);
        MessageListActivity failed = start(MessageListActivity.class, open);
        waitForRequests("findMessageList", 2);
        assertTrue(texts(failed).contains("加载失败"));
    }
}
