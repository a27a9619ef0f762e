/*
 * Tests MainActivity with its home, message and my fragments against the stub backend. open()
 * starts the screen and waits for the two home loads, getreasons and findFirst, so every test
 * begins from a loaded home page. The tests cover tab switching, the red dot, the version row, the
 * home cards for each task type, the shortcuts, and the reminder and state popups driven by
 * getMessage. They also cover the assess and book buttons for each backend state, the user rows
 * and logout. The helpers find fragments by tag and read the intents the activity has started,
 * plain or for a result.
 */
package com.dallavan.penyikang.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallavan.penyikang.AppTest;
import com.dallavan.penyikang.R;
import com.dallavan.penyikang.bean.HomeRefreshBean;
import com.dallavan.penyikang.bean.InformationBean;
import com.dallavan.penyikang.bean.MessageUpDateBean;
import com.dallavan.penyikang.bean.RefreshRedBean;
import com.dallavan.penyikang.utils.Constant;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTest {
    /**
     * Set by open(); home, my and started all read it, so each test must call open first.
     */
    private MainActivity main;

    private MainActivity open() throws Exception {
        main = start(MainActivity.class);
        waitForRequests("getreasons", 1);
        waitForRequests("findFirst", 1);
        return main;
    }

    private View home() {
        // Returns the home fragment's root view, so findViewById searches only that fragment.
        return main.getSupportFragmentManager().findFragmentByTag(Constant.HOME_FRAGMENT_TAG).getView();
    }

    private View my() {
        return main.getSupportFragmentManager().findFragmentByTag(Constant.MY_FRAGMENT_TAG).getView();
    }

    private String started() {
        // Strips the package path from the short name, for example ".activity.HomeTrainActivity"
        // becomes "HomeTrainActivity".
        return nextStarted(main).getComponent().getShortClassName().replace(".activity.", "");
    }

    private ShadowActivity.IntentForResult startedForResult() {
        // Used for the screens the activity starts for a result.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    private static String content(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void tabsSwitchTheUnreadMarkFollowsTheCheckAndTheVersionLabelIsSet() throws Exception {
        open();
        assertEquals("[\"u1\"]", waitForRequests("checkRed", 1).get(0).body);
        // The default red-dot reply reports unread messages, so the tab dot is visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_messageRed).getVisibility());
        click(main.findViewById(R.id.lin_tabMessage));
        Fragment messages = main.getSupportFragmentManager().findFragmentByTag(Constant.MESSAGE_FRAGMENT_TAG);
        assertTrue(messages.isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(Constant.HOME_FRAGMENT_TAG).isVisible());
        click(main.findViewById(R.id.tv_tabMy));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(Constant.MY_FRAGMENT_TAG).isVisible());

        backend.reply("checkRed", "{\"code\":200,\"body\":\"0\"}");
        // Posting RefreshRedBean makes the activity check again; with the reply now "0" the dot
        // hides.
        EventBus.getDefault().post(new RefreshRedBean());
        waitForRequests("checkRed", 2);
        assertEquals(View.GONE, main.findViewById(R.id.iv_messageRed).getVisibility());

        waitForRequests("checkVersion", 1);
        // The default version reply marks a newer version: the flag is stored, the my tab shows
        // the new-version label, and the update row opens the download link in a view intent.
        assertTrue(SharedPreferencesManager.instance().getCanUpdate());
        assertEquals("发现新版本", ((TextView) my().findViewById(R.id.tv_version)).getText().toString());
        click(my().findViewById(R.id.lin_update));
        Intent download = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1:18080/download/penyikang.apk", download.getDataString());
        // A MessageUpDateBean posted on the bus opens the same download.
        EventBus.getDefault().post(new MessageUpDateBean());
        assertEquals("http://127.0.0.1:18080/download/penyikang.apk", nextStarted(main).getDataString());
    }

    @Test
    public void withoutANewVersionTheUpdateRowSaysSo() throws Exception {
        // With this reply the screen treats the app as current: the row shows the up-to-date
        // label, a click only toasts, and nothing is started.
        backend.reply("checkVersion", "{\"code\":200,\"body\":{\"version_NUM\":\"1.0\",\"d_ADDRESS\":\"x\"}}");
        open();
        waitForRequests("checkVersion", 1);
        assertEquals("已是最新版本，无需更新", ((TextView) my().findViewById(R.id.tv_version)).getText().toString());
        click(my().findViewById(R.id.lin_update));
        assertEquals("当前已是最新版本无需更新", toast());
        assertEquals(null, nextStarted(main));
    }

    @Test
    public void homeCardsFollowTheTaskTypeAndOpenTheirScreens() throws Exception {
        open();
        assertEquals("[\"u1\"]", backend.requests("getreasons").get(0).body);
        RecyclerView cards = (RecyclerView) home().findViewById(R.id.rv_card);
        // The default getreasons reply gives two cards; card 0 opens order details with type "1"
        // and isSuccess true.
        assertEquals(2, cards.getAdapter().getItemCount());
        assertTrue(texts(item(cards, 1)).containsAll(Arrays.asList("磁疗预约", "仪器号：磁疗仪B2", "预约时间：2026-12-16 14:00")));
        click(item(cards, 0).findViewById(R.id.card_two));
        Intent order = nextStarted(main);
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("type"));
        assertTrue(order.getBooleanExtra("isSuccess", false));

        // Type "1" turns the tasks into a single card showing their count, 3 here, which opens
        // MyTaskActivity for a result.
        backend.reply("getreasons", "{\"code\":200,\"body\":{\"type\":\"1\",\"task\":[{},{},{}]}}");
        pull(home().findViewById(R.id.srlLayout), true);
        waitForRequests("getreasons", 2);
        assertEquals(1, cards.getAdapter().getItemCount());
        assertTrue(texts(item(cards, 0)).contains("3"));
        click(item(cards, 0).findViewById(R.id.card_task));
        assertEquals(MyTaskActivity.class.getName(), startedForResult().intent.getComponent().getClassName());

        // Type "2" gives a queue card built from cur_NO and m_BRAND_NAME; its click opens
        // LinUpDetailsActivity for a result.
        backend.reply("getreasons", "{\"code\":200,\"body\":{\"type\":\"2\",\"task\":[{\"cur_NO\":\"A012\",\"m_BRAND_NAME\":\"肌电评估仪1号\"},{}]}}");
        pull(home().findViewById(R.id.srlLayout), true);
        waitForRequests("getreasons", 3);
        assertEquals(Arrays.asList("评估排队", "排队号：A012", "仪器号：肌电评估仪1号"), texts(item(cards, 0)));
        click(item(cards, 0).findViewById(R.id.card_one));
        assertEquals(LinUpDetailsActivity.class.getName(), startedForResult().intent.getComponent().getClassName());

        // Type "3" with equipment_TYPE 2 gives an appointment card whose click passes type "2".
        backend.reply("getreasons", "{\"code\":200,\"body\":{\"type\":\"3\",\"task\":[{\"equipment_TYPE\":2,\"equipment_NAME\":\"磁疗仪B2\",\"plan_TIME1\":\"t\"}]}}");
        pull(home().findViewById(R.id.srlLayout), true);
        waitForRequests("getreasons", 4);
        assertEquals("磁疗预约", texts(item(cards, 0)).get(0));
        click(item(cards, 0).findViewById(R.id.card_one));
        assertEquals("2", nextStarted(main).getStringExtra("type"));
    }

    @Test
    public void bannerNewsToolsAndShortcutsOpenTheirScreens() throws Exception {
        open();
        assertEquals("[\"h1\"]", backend.requests("findFirst").get(0).body);
        RecyclerView news = (RecyclerView) home().findViewById(R.id.recyclerView_information);
        assertTrue(texts(item(news, 0)).containsAll(Arrays.asList("产后盆底康复的黄金期", "120人看过 | 2026-12-01")));
        click(item(news, 1).findViewById(R.id.linLayout));
        Intent page = nextStarted(main);
        assertEquals(NewsH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/news/n2.html", page.getStringExtra("url"));
        click(home().findViewById(R.id.tv_informationMore));
        assertEquals("NewsMoreActivity", started());
        click(home().findViewById(R.id.tv_tool_doctor));
        Intent experts = nextStarted(main);
        assertEquals(4, experts.getIntExtra("type", 0));
        assertEquals("专家列表", experts.getStringExtra("title"));
        click(home().findViewById(R.id.tv_tool_picture));
        assertEquals("UpdateReportActivity", started());
        click(home().findViewById(R.id.tv_tool_jkzj));
        // Two of the shortcuts only toast that the feature is still being built, and start no
        // screen.
        assertEquals("功能建设中", toast());
        click(home().findViewById(R.id.rlaChats));
        assertEquals("功能建设中", toast());
        click(home().findViewById(R.id.rlaHealthFile));
        assertEquals("HealthFileActivity", started());
        click(home().findViewById(R.id.rlaTraining));
        assertEquals("HomeTrainActivity", started());

        // Detaching and reattaching the home fragment rebuilds its view and loads getreasons
        // again; a HomeRefreshBean triggers one more load.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(Constant.HOME_FRAGMENT_TAG);
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        waitForRequests("getreasons", 2);
        EventBus.getDefault().post(new HomeRefreshBean());
        waitForRequests("getreasons", 3);
    }

    @Test
    public void dueRemindersArePoppedAndConfirmedAsRead() throws Exception {
        // Both reminder flags are "0" and carry message ids m1 and m2, and the mark-read call is
        // made to fail with 500. The Rx error handler collects any error that would otherwise
        // escape, and the list must stay empty.
        backend.reply("remindTraining", "{\"code\":200,\"body\":{\"fuping\":\"0\",\"fuping_id\":\"m1\",\"training\":\"0\",\"train_id\":\"m2\"}}");
        backend.fail("updateMessage", 500);
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            open();
            assertEquals("[\"u1\"]", waitForRequests("remindTraining", 1).get(0).body);
            // The training reminder is the latest dialog; confirming it marks m2 as read.
            Dialog training = dialog();
            assertTrue(content(training).contains("居家训练还未达到2次"));
            click(training.findViewById(R.id.button));
            assertEquals("[\"m2\"]", waitForRequests("updateMessage", 1).get(0).body);
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // The other reminder is the dialog shown just before it; confirming it marks m1 as
            // read.
            click(shown.get(shown.size() - 2).findViewById(R.id.button));
            assertEquals("[\"m1\"]", waitForRequests("updateMessage", 2).get(1).body);
            assertEquals(new ArrayList<Throwable>(), errors);
        } finally {
            // Resets the global Rx error handler so it cannot leak into later tests.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aDueReportBlocksTheShortcutsUntilItIsUploaded() throws Exception {
        // State "4" shows a report dialog that blocks the shortcuts; its button opens the upload
        // screen for a result with the report name.
        backend.reply("getMessage", "{\"code\":200,\"body\":\"4\"}");
        open();
        waitForRequests("getMessage", 1);
        Dialog report = dialog();
        assertTrue(report.isShowing());
        click(home().findViewById(R.id.rlaTraining));
        assertEquals(null, nextStarted(main));
        click(report.findViewById(R.id.button));
        ShadowActivity.IntentForResult upload = startedForResult();
        assertEquals("盆底肌肌电评估", upload.intent.getStringExtra("reportName"));
        backend.reply("getMessage", "{\"code\":200,\"body\":\"0\"}");
        // Result code 20, with getMessage now answering "0", reloads the home page and closes the
        // report dialog, so the shortcuts work again.
        shadowOf(main).receiveResult(upload.intent, 20, null);
        waitForRequests("getreasons", 2);
        assertFalse(report.isShowing());
        click(home().findViewById(R.id.rlaTraining));
        assertEquals("HomeTrainActivity", started());
    }

    @Test
    public void assessmentStatesShowTheirPopups() throws Exception {
        backend.reply("getMessage", "{\"code\":200,\"body\":\"5\"}");
        open();
        waitForRequests("getMessage", 1);
        Dialog normal = dialog();
        click(normal.findViewById(R.id.button));
        // State "5": the dialog button sends hometraing with the user id and the state, then
        // closes the dialog.
        assertEquals("[\"u1\",\"5\"]", waitForRequests("hometraing", 1).get(0).body);
        assertFalse(normal.isShowing());

        backend.reply("getMessage", "{\"code\":200,\"body\":\"7\"}");
        pull(home().findViewById(R.id.srlLayout), true);
        waitForRequests("getMessage", 2);
        Dialog shunt = dialog();
        // State "7": the first option opens the shunt assessment for a result with the state
        // extra, and result code 40 closes the dialog.
        click(shunt.findViewById(R.id.lin_1));
        ShadowActivity.IntentForResult assess = startedForResult();
        assertEquals(AssessShuntActivity.class.getName(), assess.intent.getComponent().getClassName());
        assertEquals("7", assess.intent.getStringExtra("state"));
        shadowOf(main).receiveResult(assess.intent, 40, null);
        assertFalse(shunt.isShowing());

        backend.reply("getMessage", "{\"code\":200,\"body\":\"9\"}");
        pull(home().findViewById(R.id.srlLayout), true);
        waitForRequests("getMessage", 3);
        // State "9" shows a notice mentioning two months.
        assertTrue(content(dialog()).contains("两个月"));
    }

    @Test
    public void theAssessButtonFollowsTheAssessmentState() throws Exception {
        open();
        View assess = home().findViewById(R.id.lin_assess);
        click(assess);
        // The default getPGState reply opens the assessment queue; states 2, 3 and 4 give a toast,
        // the queue details and a questionnaire dialog.
        assertEquals("[\"u1\"]", waitForRequests("getPGState", 1).get(0).body);
        assertEquals(AssessLineUpActivity.class.getName(), startedForResult().intent.getComponent().getClassName());
        backend.reply("getPGState", "{\"code\":200,\"body\":\"2\"}");
        click(assess);
        waitForRequests("getPGState", 2);
        assertEquals("当前正在盆底康复预约中！", toast());
        backend.reply("getPGState", "{\"code\":200,\"body\":\"3\"}");
        click(assess);
        waitForRequests("getPGState", 3);
        assertEquals(LinUpDetailsActivity.class.getName(), startedForResult().intent.getComponent().getClassName());
        backend.reply("getPGState", "{\"code\":200,\"body\":\"4\"}");
        click(assess);
        waitForRequests("getPGState", 4);
        assertEquals("为了全面了解您的情况，有利于盆底功能评估，请完成以下问卷！", content(dialog()));
        click(dialog().findViewById(R.id.button));
        assertEquals(MyTaskActivity.class.getName(), startedForResult().intent.getComponent().getClassName());
        backend.fail("getPGState", 500);
        click(assess);
        waitForRequests("getPGState", 5);
        // On a failed request the latest dialog is not showing, and only the load-failure toast
        // appears.
        assertFalse(dialog().isShowing());
        assertEquals("数据加载失败", toast());
    }

    @Test
    public void theBookButtonFollowsTheBookingState() throws Exception {
        open();
        View book = home().findViewById(R.id.lin_subscribe);
        click(book);
        // The body holds the user id and h1; the default state opens RecoveryOrderActivity.
        assertEquals("[\"u1\",\"h1\"]", waitForRequests("getScheState", 1).get(0).body);
        assertEquals("RecoveryOrderActivity", started());
        String[] notices = {"为了全面了解您的情况，有利于康复治疗，请完成以下问卷！", "为了全面了解您的情况，有利于康复治疗，请完成盆底功能评估",
                "您好,您目前正在居家训练中", "您好！因本月您已爽约3次，故请您至医院护士台（1号楼415室）预约"};
        // State n is the (n+1)-th request because the default click came first: state 1 is request
        // 2 and state 4 is request 5, so the failure is request 6.
        for (int state = 1; state <= 4; state++) {
            backend.reply("getScheState", "{\"code\":200,\"body\":\"" + state + "\"}");
            click(book);
            waitForRequests("getScheState", state + 1);
            assertEquals(notices[state - 1], content(dialog()));
        }
        backend.fail("getScheState", 500);
        click(book);
        waitForRequests("getScheState", 6);
        assertFalse(dialog().isShowing());
        assertEquals("数据加载失败", toast());
    }

    @Test
    public void myTabShowsTheUserAndItsRowsOpenTheirScreens() throws Exception {
        open();
        click(main.findViewById(R.id.tv_tabMy));
        assertTrue(texts(my()).containsAll(Arrays.asList("张丽", "第一人民医院", "病案号:12345678")));
        InformationBean information = new InformationBean();
        information.setUserName("王芳");
        information.setJGDM_NAME("妇幼保健院");
        information.setMEDNUM("87654321");
        EventBus.getDefault().post(information);
        // A posted InformationBean updates the name, organisation and record number on the my tab
        // without a new request.
        assertTrue(texts(my()).containsAll(Arrays.asList("王芳", "妇幼保健院", "病案号:87654321")));

        click(my().findViewById(R.id.lin_myQuestionnaire));
        assertEquals("HistoryQuestionnaireActivity", started());
        click(my().findViewById(R.id.lin_myOrder));
        assertEquals("OrderHistoryActivity", started());
        click(my().findViewById(R.id.lin_about));
        Intent about = nextStarted(main);
        assertEquals(AgreementH5Activity.class.getName(), about.getComponent().getClassName());
        // The about row opens the agreement page with type 5.
        assertEquals(5, about.getIntExtra("type", 0));
        click(my().findViewById(R.id.lin_feedback));
        assertEquals("FeedbackActivity", started());
        click(my().findViewById(R.id.lin_announcements));
        assertEquals("CureNotesActivity", started());

        click(my().findViewById(R.id.btn_logout));
        click(dialog().findViewById(R.id.btn_no));
        // Answering no to logout keeps the login flag set.
        assertTrue(SharedPreferencesManager.instance().getIsLogin());
        click(my().findViewById(R.id.btn_logout));
        click(dialog().findViewById(R.id.btn_yes));
        // Confirming logout clears the login flag, user id and record number, then starts
        // LoginActivity.
        assertFalse(SharedPreferencesManager.instance().getIsLogin());
        assertEquals("", SharedPreferencesManager.instance().getUserId());
        assertEquals("", SharedPreferencesManager.instance().getMednum());
        assertEquals("LoginActivity", started());
    }
}
