/*
 * A booking screen with two entries, type "1" and type "2", that asks the server whether the user
 * may book before letting them continue. Tapping either entry shows the loading view and sends the
 * stored user id and the type to the getUserState call. The state string in the reply then picks
 * one path: open the booking screen, open the order details, show a fixed message popup, or ask
 * for a questionnaire. The questionnaire popup is built once in onCreate and reused, while the
 * past-history popup and the message popups are built anew for each reply. The loading view is
 * hidden in both the success and the error callback.
 */
package com.dallavan.penyikang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.GalvanismOrderBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.popupwindow.Train2CountPopupWindow;
import com.dallavan.penyikang.popupwindow.WriteQuestionnairePopupWindow;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RecoveryOrderActivity extends BaseActivity {

    @BindView(R.id.lin_ciliao)
    LinearLayout linCiliao;
    @BindView(R.id.lin_dianliao)
    LinearLayout linDianliao;
    //填写问卷弹窗
    private WriteQuestionnairePopupWindow writeQuestionnairePopupWindow;
    //既往史弹窗
    private WriteQuestionnairePopupWindow jiwangshiPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recovery_order);
        ButterKnife.bind(this);
        initTitle("康复预约");
        initTextRight("预约历史");
        // The right-hand title text opens the booking history screen and passes it no extras.
        setRightTextViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,OrderHistoryActivity.class);
                startActivity(intent);
            }
        });
        initBack();

        //填写问卷弹窗
        writeQuestionnairePopupWindow = new WriteQuestionnairePopupWindow(mContext, new WriteQuestionnairePopupWindow.WriteQuestionnairePopupCallBack() {
            @Override
            public void click() {
                Intent intent = new Intent(mContext, MyTaskActivity.class);
                startActivity(intent);
            }
        });
        // Built once here and shown only for state "5", where initBody sets its text just before
        // each show; its callback always opens MyTaskActivity.
        writeQuestionnairePopupWindow.setPopupWindowFullScreen(true);



    }

    @OnClick({R.id.lin_ciliao, R.id.lin_dianliao})
    public void onViewClicked(View view) {
        // Both bound views run the same check and differ only in the type string; any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.lin_dianliao:
                //电疗预约
                judgeIsGalvanismOrder("1");
                break;
            case R.id.lin_ciliao:
                //磁疗预约
                judgeIsGalvanismOrder("2");
                break;
        }
    }

    /**
     * 预约判断
     */
    public void judgeIsGalvanismOrder(String type) {
        // Loading is shown before the request and hidden in both callbacks, so every reply or
        // error clears it.
        showLoading();
        // The request body is positional: user id first, then type, in the order the call sends
        // them.
        List<String> stringList = new ArrayList<>();
        stringList.add(SharedPreferencesManager.instance().getUserId());//用户Id
        stringList.add(type);//类型 1 电疗 2 磁疗
        // The header names the service and the getUserState method; the request runs on the io
        // scheduler and the callbacks on the main thread, so they can touch views and start
        // activities.
        RetrofitFactory.getInstance().judgeIsGalvanismOrder(HttpHeadUtils.getHead("cbs_pfd.PFDScheTaskService", "getUserState"), stringList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GalvanismOrderBean>() {
                    @Override
                    protected void onHandleSuccess(GalvanismOrderBean galvanismOrderBean) {
                        hideLoading();
                        // With a null body the loading view is hidden and nothing else happens, so
                        // the tap gives no visible result.
                        if (galvanismOrderBean.getBody() != null) {
                            // A switch on a String calls equals on it, so a null state throws
                            // NullPointerException; a state outside "0" to "6" matches no case and
                            // nothing is shown.
                            switch (galvanismOrderBean.getBody().getState()) {
                                case "0":
                                    Intent intent = new Intent(mContext, GalvanismOrderActivity.class);
                                    // The title follows the type: "1" gets the first title and any
                                    // other value gets the second; the type itself is also passed
                                    // on unchanged.
                                    if (type.equals("1")) {
                                        intent.putExtra("title", "电疗预约");
                                    } else {
                                        intent.putExtra("title", "磁疗预约");
                                    }
                                    intent.putExtra("type", type);
                                    startActivity(intent);
                                    break;
                                case "1":
                                    // Message popups are local and built per reply, so each tap
                                    // that returns this state creates a fresh one.
                                    Train2CountPopupWindow train2CountPopupWindow1=new Train2CountPopupWindow(mContext,  "您为本疗程的首次康复预约，需至护士台（1号楼415室）预约！");
                                    train2CountPopupWindow1.setPopupWindowFullScreen(true);
                                    train2CountPopupWindow1.showPopupWindow();
                                    break;
                                case "2":
                                    Train2CountPopupWindow train2CountPopupWindow2=new Train2CountPopupWindow(mContext,  "因您近1个月内未进行康复治疗，故请至医院护士台（1号楼415室）预约。");
                                    train2CountPopupWindow2.setPopupWindowFullScreen(true);
                                    train2CountPopupWindow2.showPopupWindow();
                                    break;
                                case "3":
                                    // State "3" skips booking and goes straight to the order
                                    // details, flagged with isSuccess true.
                                    Intent intent1 = new Intent(mContext,OrderDetailsActivity.class);
                                    intent1.putExtra("type",type);
                                    intent1.putExtra("isSuccess",true);

                                    startActivity(intent1);
                                    break;
                                case "4":
                                    //既往史
                                    jiwangshiPopupWindow = new WriteQuestionnairePopupWindow(mContext, new WriteQuestionnairePopupWindow.WriteQuestionnairePopupCallBack() {
                                        @Override
                                        public void click() {

                                            // The url and question id are read from the reply
                                            // captured when this popup was built, so each state
                                            // "4" reply opens its own questionnaire.
                                            Intent intent=new Intent();
                                            intent.setClass(mContext,QuestionnaireH5AddActivity.class);
                                            intent.putExtra("title", "既往信息");
                                            intent.putExtra("url", galvanismOrderBean.getBody().getUrl());
                                            intent.putExtra("questionId", galvanismOrderBean.getBody().getQuestion_id());
                                            startActivity(intent);



                                        }
                                    });
                                    // A new popup replaces the field on every state "4" reply;
                                    // full-screen mode and the body text are set before it is
                                    // shown.
                                    jiwangshiPopupWindow.setPopupWindowFullScreen(true);
                                    jiwangshiPopupWindow.initBody("为了全面了解您的情况，有利于康复治疗，请完成既往史！");
                                    jiwangshiPopupWindow.showPopupWindow();
                                    break;
                                case "5":
                                    // Only the body text is set here; full-screen mode was set
                                    // once in onCreate.
                                    writeQuestionnairePopupWindow.initBody("为了全面了解您的情况，有利于康复治疗，请完成以下问卷！");
                                    writeQuestionnairePopupWindow.showPopupWindow();
                                    break;
                                case "6":
                                    Train2CountPopupWindow train2CountPopupWindow=new Train2CountPopupWindow(mContext,  "请联系治疗师确认就诊结果！ ");
                                    train2CountPopupWindow.setPopupWindowFullScreen(true);
                                    train2CountPopupWindow.showPopupWindow();
                                    break;
                            }
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        // On failure this callback only hides the loading view and shows nothing
                        // else.
                        hideLoading();
                    }
                });
    }
}
