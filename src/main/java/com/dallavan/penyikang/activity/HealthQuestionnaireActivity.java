/*
 * Shows the signed-in user's questionnaire list and switches a MultipleStatusView between loading,
 * empty, content and error. The list is fetched from a remote service keyed by the stored user id
 * and poured into a list that the RecyclerView adapter also holds. Tapping an item arrives here as
 * an EventBus BodyBean event, which opens either a report-upload screen or a web questionnaire
 * with request code 10. A result code of 20 from either screen reloads the list.
 */
package com.dallavan.penyikang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.adapter.HealthQuestionnaireRvAdapter;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.HealthQuestionnaireBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;
import com.classic.common.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HealthQuestionnaireActivity extends BaseActivity {

    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HealthQuestionnaireRvAdapter healthQuestionnaireRvAdapter;
    /**
     * This same instance is handed to the adapter in initView, so it is only ever changed in place
     * and then notified, never reassigned.
     */
    private List<HealthQuestionnaireBean.BodyBean> bodyBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_questionnaire);
        ButterKnife.bind(this);

        // initView must run first because it creates the adapter that initData notifies straight
        // away; the reverse order would dereference a null adapter.
        initView();
        initData();
    }

    private void initData() {
        // Clearing first keeps a reload from onActivityResult from appending a second copy of
        // every item.
        bodyBeanList.clear();
        healthQuestionnaireRvAdapter.notifyDataSetChanged();
        List<String> bodyList = new ArrayList<>();
        // The request body is a one-element list holding only the stored user id.
        bodyList.add(SharedPreferencesManager.instance().getUserId());
        RetrofitFactory.getInstance().getHealthQuestionnaireBean(HttpHeadUtils.getHead("cbs_pfd.PFDQuestionnaireService", "getQuesList"), bodyList)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HealthQuestionnaireBean>() {
                    @Override
                    protected void onHandleSuccess(HealthQuestionnaireBean healthQuestionnaireBean) {
                        // A null body shows the empty view; a non-null body shows empty or content.
                        if (healthQuestionnaireBean.getBody() != null) {
                            // An empty body list falls to showEmpty just as a null body does.
                            bodyBeanList.addAll(healthQuestionnaireBean.getBody());
                            if(bodyBeanList.size() == 0){
                                msv.showEmpty();
                            }else {
                                msv.showContent();
                            }
                            healthQuestionnaireRvAdapter.notifyDataSetChanged();
                        } else {
                            msv.showEmpty();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable t,int code) {
                        // Any failure shows the error state; the list stays empty because it was
                        // cleared before the request.
                        msv.showError();
                    }
                });
    }

    private void initView() {
        // Loading is shown only here, so a reload from onActivityResult keeps whatever state was
        // showing until the reply comes.
        msv.showLoading();
        initTitle("健康问卷");
        initBack();
        initTextRight("历史问卷");
        setRightTextViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,HistoryQuestionnaireActivity.class);
                startActivity(intent);
            }
        });

        healthQuestionnaireRvAdapter = new HealthQuestionnaireRvAdapter(mContext, bodyBeanList);
        // With nested scrolling off, the list does not take part in a scrolling parent's nested
        // scroll handling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(healthQuestionnaireRvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HealthQuestionnaireBean.BodyBean bodyBean) {
        Intent intent = new Intent();
        // A url of exactly "1" selects the report-upload screen for the urination diary; any other
        // value is passed on as the page address together with the title and question id.
        if(bodyBean.getUrl().equals("1")){
            intent.setClass(mContext,UpdateReportActivity.class);
            intent.putExtra("reportName", "排尿日记");
            // Both branches use request code 10, so one check in onActivityResult covers either
            // screen.
            startActivityForResult(intent,10);
        }else {
            intent.setClass(mContext,QuestionnaireH5AddActivity.class);
            intent.putExtra("title",bodyBean.getQuestion_NAME());
            intent.putExtra("url",bodyBean.getUrl());
            intent.putExtra("questionId",bodyBean.getId());
            startActivityForResult(intent,10);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 20 from request 10 refreshes; a cancelled or otherwise ended child screen
        // leaves the list as it was.
        if(requestCode == 10 && resultCode == 20){
            initData();
        }
    }
}
