/*
 * Robolectric tests of the rehabilitation booking flow, run against the test backend. They cover
 * the health record menu, the profile details screen, the booking entry that routes by the user's
 * state, the slot booking screen and the order details screen. Tests drive taps, picker wheels and
 * list rows through AppTest's helpers. They then check the JSON bodies the backend received, the
 * toasts and dialogs shown, and the activity started next. Replies are switched per method with
 * reply or fail to reach each branch. Request counts keep growing within a test, so each wait asks
 * for one more request than the one before.
 */
package com.dallavan.penyikang.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallavan.penyikang.App;
import com.dallavan.penyikang.AppTest;
import com.dallavan.penyikang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookingTest extends AppTest {

    /**
     * Returns the tv_content text of the latest dialog, where the booking entry shows its notices
     * and prompts.
     */
    private static String content() {
        return ((TextView) dialog().findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void healthRecordRowsOpenTheirScreens() throws Exception {
        HealthFileActivity record = start(HealthFileActivity.class);
        // rows and screens are parallel arrays: tapping rows[i] must start screens[i].
        int[] rows = {R.id.linLayout_jcbg, R.id.linLayout_jwxx, R.id.linLayout_jjxl, R.id.linLayout_zdjg, R.id.linLayout_zlfa,
                R.id.linLayout_jzyy, R.id.linLayout_jkwj, R.id.linLayout_ybxx, R.id.linLayout_kfyy};
        String[] screens = {"InspectionReportActivity", "JWXXActivity", "TrainHistoryActivity", "DiagnoseResultActivity",
                "TherapeuticScheduleActivity", "JZYYActivity", "HealthQuestionnaireActivity", "GeneralInformationDetailsActivity",
                "OrderHistoryActivity"};
        for (int i = 0; i < rows.length; i++) {
            click(record.findViewById(rows[i]));
            // The started class is compared by short name with the package part removed; for
            // example, .activity.JWXXActivity becomes JWXXActivity.
            assertEquals(screens[i], nextStarted(record).getComponent().getShortClassName().replace(".activity.", ""));
        }
    }

    @Test
    public void profileDetailsShowTheProfileAndReloadAfterAnEdit() throws Exception {
        GeneralInformationDetailsActivity details = start(GeneralInformationDetailsActivity.class);
        assertEquals("[\"u1\"]", waitForRequests("getMedicalInfo", 1).get(0).body);
        // The profile reply fills label and value pairs, including a BMI and an address, and all
        // of them are looked for among the screen's visible texts.
        assertTrue(texts(details).containsAll(Arrays.asList("姓名", "张丽", "病案号", "12345678", "BMI", "21.3", "北京市北京市东城区景山街1号")));
        // The right title button opens the edit screen for a result, with a type extra of 99.
        click(details.findViewById(R.id.textViewRight));
        ShadowActivity.IntentForResult edit = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(GeneralInformationEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(99, edit.intent.getIntExtra("type", 0));
        // Sending back result code 20 makes the details screen load the profile again, which shows
        // up as a second getMedicalInfo request.
        shadowOf(details).receiveResult(edit.intent, 20, null);
        waitForRequests("getMedicalInfo", 2);
    }

    @Test
    public void bookingEntryFollowsTheUsersState() throws Exception {
        RecoveryOrderActivity entry = start(RecoveryOrderActivity.class);
        // lin_ciliao asks getUserState with type 2, and with the default reply it opens the
        // booking screen with that title and type 2.
        click(entry.findViewById(R.id.lin_ciliao));
        assertEquals("[\"u1\",\"2\"]", waitForRequests("getUserState", 1).get(0).body);
        Intent booking = nextStarted(entry);
        assertEquals(GalvanismOrderActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("磁疗预约", booking.getStringExtra("title"));
        assertEquals("2", booking.getStringExtra("type"));

        // notices is indexed by state: index 0 is unused, and states 1 and 2 each make
        // lin_dianliao show their own notice in a dialog.
        String[] notices = {"", "您为本疗程的首次康复预约，需至护士台（1号楼415室）预约！", "因您近1个月内未进行康复治疗，故请至医院护士台（1号楼415室）预约。"};
        for (int state = 1; state <= 2; state++) {
            backend.reply("getUserState", "{\"code\":200,\"body\":{\"state\":\"" + state + "\"}}");
            click(entry.findViewById(R.id.lin_dianliao));
            // Each pass adds one request after the first tap, so state 1 waits for 2 requests and
            // state 2 waits for 3.
            waitForRequests("getUserState", state + 1);
            assertEquals(notices[state], content());
        }
        backend.reply("getUserState", "{\"code\":200,\"body\":{\"state\":\"6\"}}");
        click(entry.findViewById(R.id.lin_dianliao));
        waitForRequests("getUserState", 4);
        // The prompt for state 6 ends with a space, and the comparison is exact, so that trailing
        // space must stay.
        assertEquals("请联系治疗师确认就诊结果！ ", content());

        // State 3 opens order details straight away, with a type extra of 1.
        backend.reply("getUserState", "{\"code\":200,\"body\":{\"state\":\"3\"}}");
        click(entry.findViewById(R.id.lin_dianliao));
        waitForRequests("getUserState", 5);
        Intent details = nextStarted(entry);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("type"));

        // State 4 carries a page url and a question id; the dialog button then opens the H5
        // questionnaire screen with that question id and the 既往信息 title.
        backend.reply("getUserState", "{\"code\":200,\"body\":{\"state\":\"4\",\"url\":\"http://127.0.0.1:18080/page/history.html\",\"question_id\":\"q9\"}}");
        click(entry.findViewById(R.id.lin_dianliao));
        waitForRequests("getUserState", 6);
        assertEquals("为了全面了解您的情况，有利于康复治疗，请完成既往史！", content());
        click(dialog().findViewById(R.id.button));
        Intent history = nextStarted(entry);
        assertEquals(QuestionnaireH5AddActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("既往信息", history.getStringExtra("title"));
        assertEquals("q9", history.getStringExtra("questionId"));

        // For state 5, the dialog button leads to MyTaskActivity.
        backend.reply("getUserState", "{\"code\":200,\"body\":{\"state\":\"5\"}}");
        click(entry.findViewById(R.id.lin_dianliao));
        waitForRequests("getUserState", 7);
        click(dialog().findViewById(R.id.button));
        assertEquals(MyTaskActivity.class.getName(), nextStarted(entry).getComponent().getClassName());

        // The right title button opens the booking history regardless of state.
        click(entry.findViewById(R.id.textViewRight));
        assertEquals(OrderHistoryActivity.class.getName(), nextStarted(entry).getComponent().getClassName());
    }

    /**
     * Opens the booking screen for a therapy type and waits for its findEquInfor request, whose
     * body is the user id followed by that type.
     */
    private GalvanismOrderActivity booking(String type) throws Exception {
        GalvanismOrderActivity booking = start(GalvanismOrderActivity.class, new Intent(App.context, GalvanismOrderActivity.class)
                .putExtra("title", "磁疗预约").putExtra("type", type));
        assertEquals("[\"u1\",\"" + type + "\"]", waitForRequests("findEquInfor", 1).get(0).body);
        return booking;
    }

    @Test
    public void bookingASlotChecksTheChoiceAndConfirmsIt() throws Exception {
        GalvanismOrderActivity booking = booking("2");
        // With the default findEquInfor reply a machine is already chosen, so its dates are
        // requested for e2 without any pick.
        assertEquals("[\"e2\"]", waitForRequests("findEquDate", 1).get(0).body);
        assertEquals("电疗仪A2", ((TextView) booking.findViewById(R.id.tv_machine)).getText().toString());
        RecyclerView days = (RecyclerView) booking.findViewById(R.id.recyclerView_date);
        // The date list has 21 rows; row 0 hides its lin_bg, and rows 1 and 2 show a day number
        // with a full or open label.
        assertEquals(21, days.getAdapter().getItemCount());
        assertEquals(View.GONE, item(days, 0).findViewById(R.id.lin_bg).getVisibility());
        assertEquals(Arrays.asList("14", "不可约"), texts(item(days, 1)));
        assertEquals(Arrays.asList("15", "可预约"), texts(item(days, 2)));

        // Booking with no day chosen, or tapping a full day, stops at a toast.
        click(booking.findViewById(R.id.btn_order));
        assertEquals("请选择日期", toast());
        click(item(days, 3).findViewById(R.id.lin_bg));
        assertEquals("当前日期不可预约", toast());
        // Tapping an open day asks findEquTime for the current machine and that day.
        click(item(days, 2).findViewById(R.id.lin_bg));
        assertEquals("[\"e2\",\"2026-12-15\"]", waitForRequests("findEquTime", 1).get(0).body);
        RecyclerView slots = (RecyclerView) booking.findViewById(R.id.recyclerView_time);
        // Slot row 1 is an afternoon slot that cannot be booked; slot row 0 can be booked and
        // switches to order_time_bg2 when chosen.
        assertEquals("下午14:00-15:00", texts(item(slots, 1)).get(0));
        click(item(slots, 1).findViewById(R.id.layout));
        assertEquals("当前时间不可预约", toast());
        click(item(slots, 0).findViewById(R.id.layout));
        assertEquals(R.drawable.order_time_bg2, shadowOf(item(slots, 0).findViewById(R.id.layout).getBackground()).getCreatedFromResId());

        // Picking wheel row 0 switches the machine to e1 and reloads its dates, and the earlier
        // day choice is dropped, so booking asks for a date again.
        click(booking.findViewById(R.id.lin_machine));
        pick(0);
        assertEquals("[\"e1\"]", waitForRequests("findEquDate", 2).get(1).body);
        click(booking.findViewById(R.id.btn_order));
        assertEquals("请选择日期", toast());
        click(item(days, 2).findViewById(R.id.lin_bg));
        assertEquals("[\"e1\",\"2026-12-15\"]", waitForRequests("findEquTime", 2).get(1).body);
        click(item(slots, 0).findViewById(R.id.layout));

        // The confirm dialog lists the organisation, therapy, day with slot, and machine, and
        // tv_affirm sends updateTask.
        click(booking.findViewById(R.id.btn_order));
        assertTrue(texts(dialog().getWindow().getDecorView()).containsAll(Arrays.asList(
                "第一人民医院", "磁刺激治疗（磁疗）", "2026-12-15 上午09:00-10:00", "电疗仪A1")));
        click(dialog().findViewById(R.id.tv_affirm));
        // The updateTask body is the id s1 from the slot data, then the user id and the
        // organisation name from the prefs.
        assertEquals("[\"s1\",\"u1\",\"第一人民医院\"]", waitForRequests("updateTask", 1).get(0).body);
        Intent done = nextStarted(booking);
        assertEquals(OrderDetailsActivity.class.getName(), done.getComponent().getClassName());
        // With the default updateTask reply, order details opens with isSuccess true and the
        // booking screen finishes.
        assertTrue(done.getBooleanExtra("isSuccess", false));
        assertTrue(booking.isFinishing());
    }

    @Test
    public void aBookingRefusedByTheBackendShowsWhy() throws Exception {
        // With this reply and type 1, no machine is chosen at start, so booking first asks for
        // one.
        backend.reply("findEquInfor", "{\"code\":200,\"body\":{\"date\":\"2026-12-14\",\"last\":\"\",\"machine\":[{\"equipment_ID\":\"e1\",\"equipment_NAME\":\"电疗仪A1\"}]}}");
        GalvanismOrderActivity booking = booking("1");
        click(booking.findViewById(R.id.btn_order));
        assertEquals("请选择仪器", toast());
        click(booking.findViewById(R.id.lin_machine));
        pick(0);
        assertEquals("[\"e1\"]", waitForRequests("findEquDate", 1).get(0).body);
        RecyclerView days = (RecyclerView) booking.findViewById(R.id.recyclerView_date);
        click(item(days, 2).findViewById(R.id.lin_bg));
        waitForRequests("findEquTime", 1);
        click(item((RecyclerView) booking.findViewById(R.id.recyclerView_time), 0).findViewById(R.id.layout));

        // answers and toasts are parallel: an updateTask body of 2 or 3 each keeps the screen open
        // with its own toast, and the dialog names the electric therapy for type 1.
        String[] answers = {"2", "3"};
        String[] toasts = {"您已有当前时间段的预约，请重新选择！", "您当天已达到最大预约次数"};
        for (int i = 0; i < answers.length; i++) {
            backend.reply("updateTask", "{\"code\":200,\"body\":\"" + answers[i] + "\"}");
            click(booking.findViewById(R.id.btn_order));
            assertTrue(texts(dialog().getWindow().getDecorView()).contains("电刺激治疗（电疗）"));
            click(dialog().findViewById(R.id.tv_affirm));
            waitForRequests("updateTask", i + 1);
            assertEquals(toasts[i], toast());
            assertFalse(booking.isFinishing());
        }
        // A body of 0 still starts the next screen, but now with isSuccess false.
        backend.reply("updateTask", "{\"code\":200,\"body\":\"0\"}");
        click(booking.findViewById(R.id.btn_order));
        click(dialog().findViewById(R.id.tv_affirm));
        waitForRequests("updateTask", 3);
        assertFalse(nextStarted(booking).getBooleanExtra("isSuccess", true));
    }

    @Test
    public void orderDetailsCancelConfirmAndTheFailureLayout() throws Exception {
        OrderDetailsActivity details = start(OrderDetailsActivity.class, new Intent(App.context, OrderDetailsActivity.class)
                .putExtra("type", "1").putExtra("isSuccess", true));
        // The order info is loaded with the user id and the type extra.
        assertEquals("[\"u1\",\"1\"]", waitForRequests("getTaskInfo", 1).get(0).body);
        assertTrue(texts(details).containsAll(Arrays.asList("第一人民医院", "2026-12-15 上午09:00-10:00", "电疗仪A2", "2026-12-12 10:20:00")));
        assertTrue(details.findViewById(R.id.btn_sure).isEnabled());
        // Confirm sends updateTaskFlag with the order id and 2, then reloads the order info.
        click(details.findViewById(R.id.btn_sure));
        assertEquals("[\"o1\",\"2\"]", waitForRequests("updateTaskFlag", 1).get(0).body);
        waitForRequests("getTaskInfo", 2);
        click(details.findViewById(R.id.tv_line3));
        assertEquals(CureNotesActivity.class.getName(), nextStarted(details).getComponent().getClassName());
        // Cancel sends the order id with 1, returns to MainActivity and finishes.
        click(details.findViewById(R.id.btn_cancel));
        assertEquals("[\"o1\",\"1\"]", waitForRequests("updateTaskFlag", 2).get(1).body);
        assertEquals(MainActivity.class.getName(), nextStarted(details).getComponent().getClassName());
        assertTrue(details.isFinishing());

        // An order with flag 6 leaves both confirm and cancel disabled.
        backend.reply("getTaskInfo", "{\"code\":200,\"body\":{\"id\":\"o1\",\"flag\":6}}");
        OrderDetailsActivity done = start(OrderDetailsActivity.class, new Intent(App.context, OrderDetailsActivity.class)
                .putExtra("type", "2").putExtra("isSuccess", true));
        waitForRequests("getTaskInfo", 3);
        assertFalse(done.findViewById(R.id.btn_sure).isEnabled());
        assertFalse(done.findViewById(R.id.btn_cancel).isEnabled());

        // A failed order load shows a toast and must not leave the loading dialog showing.
        backend.fail("getTaskInfo", 500);
        start(OrderDetailsActivity.class, new Intent(App.context, OrderDetailsActivity.class)
                .putExtra("type", "1").putExtra("isSuccess", true));
        waitForRequests("getTaskInfo", 4);
        assertEquals("数据加载失败", toast());
        assertFalse(dialog().isShowing());

        // With isSuccess false the failure layout is shown and the success layout is hidden, and
        // no request is awaited.
        OrderDetailsActivity failed = start(OrderDetailsActivity.class, new Intent(App.context, OrderDetailsActivity.class)
                .putExtra("type", "1").putExtra("isSuccess", false));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.layout_failed).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.layout_success).getVisibility());
    }
}
