/*
 * Robolectric tests of the assessment screens, run against the test backend: joining an instrument
 * queue, viewing and cancelling a queue entry, confirming the shunt checklist, and changing the
 * phone number with a code. Each test starts an activity and waits for the requests it sends. It
 * then checks their JSON bodies against the signed-in user prepared in AppTest. Backend replies
 * are made to fail or switched per method to reach the error branches, and reset brings back the
 * normal answers.
 */
package com.dallavan.penyikang.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallavan.penyikang.App;
import com.dallavan.penyikang.AppTest;
import com.dallavan.penyikang.R;
import com.dallavan.penyikang.bean.HomeRefreshBean;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AssessmentTest extends AppTest {

    /**
     * Reads the latest toast's message from that toast's own view, taking the first visible text
     * that texts() finds under it.
     */
    private static String toastView() {
        return texts(ShadowToast.getLatestToast().getView()).get(0);
    }

    @Test
    public void joiningTheQueueSendsTheChosenInstrumentAndOpensTheDetails() throws Exception {
        // Posted is registered on the default EventBus, so the test can check which event the
        // queue screen posts after a successful join.
        FeedbackAndMessagesTest.Posted posted = new FeedbackAndMessagesTest.Posted();
        EventBus.getDefault().register(posted);
        AssessLineUpActivity queue = start(AssessLineUpActivity.class);
        // The instrument list is requested with the prefs' user id as a one-element JSON array.
        assertEquals("[\"u1\"]", waitForRequests("findEquiment", 1).get(0).body);
        assertEquals("2026-12-13", ((TextView) queue.findViewById(R.id.tv_date)).getText().toString());
        View join = queue.findViewById(R.id.btn_line_up);
        // Join stays disabled until an instrument row has been tapped.
        assertFalse(join.isEnabled());
        RecyclerView instruments = (RecyclerView) queue.findViewById(R.id.recyclerView);
        // Row 1 is the second instrument, and its name and queue count come from the backend's
        // findEquiment reply.
        assertTrue(texts(item(instruments, 1)).containsAll(Arrays.asList("肌电评估仪2号", "当前排队人数为5人")));

        click(item(instruments, 1).findViewById(R.id.linLayout));
        assertTrue(join.isEnabled());
        // The chosen row switches to the machine_select_bg background, checked by the resource id
        // the drawable was created from.
        assertEquals(R.drawable.machine_select_bg, shadowOf(item(instruments, 1).findViewById(R.id.linLayout).getBackground()).getCreatedFromResId());
        // While saveLine answers HTTP 500, a join shows an error toast, keeps the screen open and
        // leaves join enabled for a retry.
        backend.fail("saveLine", 500);
        click(join);
        waitForRequests("saveLine", 1);
        assertEquals("排队失败，请重试", toastView());
        assertFalse(queue.isFinishing());
        assertTrue(join.isEnabled());

        // reset removes the forced failure, so the second tap gets the normal saveLine reply.
        backend.reset();
        click(join);
        // The body is a JSON array whose first element is the queue record: user id, organisation
        // code and phone from the prefs, plus the chosen instrument's brand id, machine name and
        // brand name.
        JsonObject line = waitForRequests("saveLine", 1).get(0).json().getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("u1", line.get("PFD_USER_ID").getAsString());
        assertEquals("h1", line.get("JGDM").getAsString());
        assertEquals("b2", line.get("BRAND_ID").getAsString());
        assertEquals("13800000000", line.get("PHONE").getAsString());
        assertEquals("M-02", line.get("M_NAME").getAsString());
        assertEquals("肌电评估仪2号", line.get("M_BRAND_NAME").getAsString());
        assertEquals("排队成功", toastView());
        // A successful join opens LinUpDetailsActivity, posts a HomeRefreshBean as the latest bus
        // event and finishes the queue screen.
        assertEquals(LinUpDetailsActivity.class.getName(), nextStarted(queue).getComponent().getClassName());
        assertTrue(posted.events.get(posted.events.size() - 1) instanceof HomeRefreshBean);
        assertTrue(queue.isFinishing());

        // A failed instrument load must show a toast and must not leave the loading dialog on
        // screen.
        backend.fail("findEquiment", 500);
        start(AssessLineUpActivity.class);
        waitForRequests("findEquiment", 1);
        assertEquals("数据加载失败", toast());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void queueDetailsCanBeCancelledOnlyWhileWaiting() throws Exception {
        // With the default getLineById reply, a single tap on cancel is enough to send canclePG
        // with the user id.
        LinUpDetailsActivity details = start(LinUpDetailsActivity.class);
        assertEquals("[\"u1\"]", waitForRequests("getLineById", 1).get(0).body);
        assertTrue(texts(details).containsAll(Arrays.asList("A012", "肌电评估仪1号", "2026-12-12", "3")));
        click(details.findViewById(R.id.btn_cancel));
        assertEquals("[\"u1\"]", waitForRequests("canclePG", 1).get(0).body);
        assertEquals("排队取消成功", toast());
        // A cancelled entry finishes the screen with result code 50.
        assertEquals(50, shadowOf(details).getResultCode());
        assertTrue(details.isFinishing());

        // This reply carries flag 1 and a num of 0, and with it the screen refuses to cancel.
        backend.reply("getLineById", "{\"code\":200,\"body\":{\"info\":{\"cur_NO\":\"A013\",\"m_BRAND_NAME\":\"仪器\","
                + "\"line_TIME\":\"2026-12-12 10:00:00\",\"flag\":\"1\"},\"num\":0}}");
        LinUpDetailsActivity called = start(LinUpDetailsActivity.class);
        waitForRequests("getLineById", 2);
        click(called.findViewById(R.id.btn_cancel));
        assertEquals("当前排队不可取消", toast());
        // The pause lets any stray cancel request arrive before the count is checked, so a count
        // still at one shows that none was sent.
        Thread.sleep(200);
        assertEquals(1, backend.requests("canclePG").size());

        backend.fail("getLineById", 500);
        start(LinUpDetailsActivity.class);
        // The count is 3 because the two earlier getLineById requests of this test are still
        // counted.
        waitForRequests("getLineById", 3);
        assertEquals("数据加载失败", toast());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void shuntConfirmsOnlyWithAllThreeBoxesAndReturns40() throws Exception {
        // The state extra is passed through as the second value of the hometraing body.
        AssessShuntActivity shunt = start(AssessShuntActivity.class,
                new Intent(App.context, AssessShuntActivity.class).putExtra("state", "7"));
        View confirm = shunt.findViewById(R.id.button);
        CheckBox[] boxes = {(CheckBox) shunt.findViewById(R.id.checkbox1), (CheckBox) shunt.findViewById(R.id.checkbox2),
                (CheckBox) shunt.findViewById(R.id.checkbox3)};
        boxes[0].setChecked(true);
        boxes[2].setChecked(true);
        // Confirm is enabled only while all three boxes are checked, and unchecking any one
        // disables it again.
        assertFalse(confirm.isEnabled());
        boxes[1].setChecked(true);
        assertTrue(confirm.isEnabled());
        boxes[0].setChecked(false);
        assertFalse(confirm.isEnabled());
        boxes[0].setChecked(true);

        // A failed confirm shows a toast and leaves the screen open; after reset the same tap
        // succeeds and finishes with result code 40.
        backend.fail("hometraing", 500);
        click(confirm);
        waitForRequests("hometraing", 1);
        assertEquals("确认失败，请重试", toast());
        assertFalse(shunt.isFinishing());
        backend.reset();
        click(confirm);
        assertEquals("[\"u1\",\"7\"]", waitForRequests("hometraing", 1).get(0).body);
        assertEquals(40, shadowOf(shunt).getResultCode());
        assertTrue(shunt.isFinishing());
    }

    @Test
    public void phoneChangeSendsACodeAndMovesTheRecordWithIt() throws Exception {
        // The phone extra is the new number: the code is sent to it, and changePhone puts it ahead
        // of the old number from the prefs.
        ChangePhoneActivity change = start(ChangePhoneActivity.class,
                new Intent(App.context, ChangePhoneActivity.class).putExtra("phone", "13900000000"));
        // Confirming with an empty code field stops at a toast.
        click(change.findViewById(R.id.btn_sure));
        assertEquals("请输入验证码", toast());
        click(change.findViewById(R.id.tv_getCode));
        assertEquals("[\"13900000000\"]", waitForRequests("sms/sendCode", 1).get(0).body);
        // After the code is sent, a dialog names the number, and its button closes it.
        assertEquals("验证码已发送至13900000000", ((TextView) dialog().findViewById(R.id.tv_content)).getText().toString());
        click(dialog().findViewById(R.id.button));
        assertFalse(dialog().isShowing());

        // The reply is code 500 inside a normal response body rather than an HTTP failure, and the
        // screen reports it as a wrong code.
        backend.reply("changePhone", "{\"code\":500,\"body\":\"0\"}");
        ((TextView) change.findViewById(R.id.et_code)).setText("0000");
        click(change.findViewById(R.id.btn_sure));
        waitForRequests("changePhone", 1);
        assertEquals("验证码错误，更换失败", toast());
        assertFalse(change.isFinishing());

        backend.reset();
        ((TextView) change.findViewById(R.id.et_code)).setText("1234");
        click(change.findViewById(R.id.btn_sure));
        // The body order is new phone, old phone, code, user id, and success finishes the screen
        // with result code 200.
        assertEquals("[\"13900000000\",\"13800000000\",\"1234\",\"u1\"]", waitForRequests("changePhone", 1).get(0).body);
        assertEquals(200, shadowOf(change).getResultCode());
        assertTrue(change.isFinishing());
    }
}
