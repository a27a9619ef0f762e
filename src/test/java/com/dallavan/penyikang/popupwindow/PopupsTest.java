package com.dallavan.penyikang.popupwindow;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.dallavan.penyikang.AppTest;
import com.dallavan.penyikang.R;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PopupsTest extends AppTest {
    private Activity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUpHost() {
        activity = start(Activity.class);
    }

    private Dialog show(BasePopupWindow popup) {
        popup.setPopupWindowFullScreen(true);
        popup.showPopupWindow();
        return dialog();
    }

    private static String content(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void noticesShowTheirTextAndCloseOnTheirButton() {
        Dialog notice = show(new Train2CountPopupWindow(activity, "您好,您目前正在居家训练中"));
        assertEquals("您好,您目前正在居家训练中", content(notice));
        click(notice.findViewById(R.id.button));
        assertFalse(notice.isShowing());

        Dialog months = show(new HomeTrain2MonthPopupWindow(activity));
        assertTrue(content(months).contains("两个月"));
        click(months.findViewById(R.id.button));
        assertFalse(months.isShowing());

        Dialog fuping = show(new FuPingPopupWindow(activity, "请进行复评", () -> calls.add("fuping")));
        click(fuping.findViewById(R.id.button));
        assertFalse(fuping.isShowing());

        Dialog check = show(new CheckPhonePopupWindow(activity, "13900000000", () -> calls.add("check")));
        assertEquals("验证码已发送至13900000000", content(check));
        click(check.findViewById(R.id.button));
        assertFalse(check.isShowing());

        Dialog normal = show(new ShuntNormalPopupWindow(activity, () -> calls.add("normal")));
        assertTrue(content(normal).endsWith("【盆底专科门诊】进一步诊治！"));
        click(normal.findViewById(R.id.button));
        assertEquals("[fuping, check, normal]", calls.toString());
    }

    @Test
    public void confirmationsCallBackOnYesAndCloseOnNo() {
        Dialog logout = show(new LogoutPopupWindow(activity, () -> calls.add("logout")));
        click(logout.findViewById(R.id.btn_no));
        assertFalse(logout.isShowing());
        logout = show(new LogoutPopupWindow(activity, () -> calls.add("logout")));
        click(logout.findViewById(R.id.btn_yes));
        assertFalse(logout.isShowing());

        Dialog change = show(new ChangePhonePopupWindow(activity, "13900000000", () -> calls.add("change")));
        assertEquals("您填写的病案已绑定手机号，是否将登录手机号由13900000000改为13800000000进行登录？", content(change));
        click(change.findViewById(R.id.btn_yes));
        assertFalse(change.isShowing());

        OrderAffirmPopupWindow order = new OrderAffirmPopupWindow(activity, () -> calls.add("affirm"));
        order.initData("第一人民医院", "电刺激治疗（电疗）", "2026-12-15 上午09:00", "电疗仪A1");
        Dialog affirm = show(order);
        assertTrue(texts(affirm.getWindow().getDecorView()).contains("电刺激治疗（电疗）"));
        click(affirm.findViewById(R.id.tv_affirm));
        click(affirm.findViewById(R.id.tv_cancel));
        assertFalse(affirm.isShowing());

        Dialog shunt = show(new ReportAhuntPopupWindow(activity, new ReportAhuntPopupWindow.ReportAhuntPopCallBack() {
            @Override
            public void homeTrain() {
                calls.add("home");
            }

            @Override
            public void consultOffline() {
                calls.add("offline");
            }
        }));
        click(shunt.findViewById(R.id.lin_1));
        click(shunt.findViewById(R.id.lin_2));
        assertEquals("[logout, change, affirm, home, offline]", calls.toString());
    }

    @Test
    public void requestsForQuestionnairesReportsAndTheFirstStateCallBack() {
        WriteQuestionnairePopupWindow write = new WriteQuestionnairePopupWindow(activity, () -> calls.add("write"));
        write.initBody("请完成以下问卷！");
        Dialog questionnaire = show(write);
        assertEquals("请完成以下问卷！", content(questionnaire));
        click(questionnaire.findViewById(R.id.button));
        assertFalse(questionnaire.isShowing());

        Dialog report = show(new UpdateReportPopupWindow(activity, () -> calls.add("report")));
        assertTrue(content(report).contains("盆底肌肌电评估报告"));
        click(report.findViewById(R.id.button));
        assertTrue(report.isShowing());

        Dialog state = show(new ChooseStatePopupWindow(activity, () -> calls.add("state")));
        click(state.findViewById(R.id.button));
        assertFalse(state.isShowing());
        assertEquals("[write, report, state]", calls.toString());
    }
}
