/*
 * Shows the signed-in user's task list. On creation it fetches all tasks for the stored user id,
 * fills a list shared with the RecyclerView adapter and refreshes the adapter on the main thread.
 * A posted TaskPositionBean picks a row by index in that same list and opens either a report
 * screen or a web questionnaire for a result. When that screen returns result 20 for request 10,
 * the list is fetched again.
 */
package com.dallavan.penyikang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.adapter.MyTaskListRvAdapter;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.TaskListBean;
import com.dallavan.penyikang.bean.TaskPositionBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTaskActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter is given this list by reference. It is cleared and refilled in place so the
     * adapter keeps seeing the same instance, and event positions index into it.
     */
    private List<TaskListBean.BodyBean> bodyBeanList=new ArrayList<>();
    private MyTaskListRvAdapter myTaskListRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task);
        ButterKnife.bind(this);
        initTitle("我的任务");
        initBack();
        // Result code 70 goes back to the caller whenever this screen finishes, since nothing in
        // this class replaces it.
        setResult(70);
        myTaskListRvAdapter = new MyTaskListRvAdapter(mContext,bodyBeanList);
        recyclerView.setAdapter(myTaskListRvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        initData();

    }

    private void initData() {
        showLoading();
        List<String> bodyList = new ArrayList<>();
        bodyList.add(SharedPreferencesManager.instance().getUserId());
        // The request body is a one-element list holding the user id, and the header names the
        // remote service and method.
        RetrofitFactory.getInstance().getTaskListBean(HttpHeadUtils.getHead("cbs_pfd.PFDRemindService","findAllTask"),bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaskListBean>() {
                    @Override
                    protected void onHandleSuccess(TaskListBean taskListBean) {
                        hideLoading();
                        // Clearing before addAll makes a reload replace the rows instead of
                        // appending to them.
                        bodyBeanList.clear();
                        bodyBeanList.addAll(taskListBean.getBody());
                        myTaskListRvAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        hideLoading();
                        showToast("数据加载失败");
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskPositionBean taskPositionBean) {
        Intent intent = new Intent();
        // A task whose url is the literal "1" opens UpdateReportActivity as a report. Any other
        // url is passed as a page address, with the task's title and id, to
        // QuestionnaireH5AddActivity. Both branches use request code 10 so onActivityResult can
        // recognize the return.
        if (bodyBeanList.get(taskPositionBean.getPosition()).getUrl().equals("1")) {
            intent.setClass(mContext,UpdateReportActivity.class);
            intent.putExtra("reportName","排尿日记");
            startActivityForResult(intent, 10);
        }else {
            intent.setClass(mContext,QuestionnaireH5AddActivity.class);
            intent.putExtra("title", bodyBeanList.get(taskPositionBean.getPosition()).getQuestion_NAME());
            intent.putExtra("url", bodyBeanList.get(taskPositionBean.getPosition()).getUrl());
            intent.putExtra("questionId", bodyBeanList.get(taskPositionBean.getPosition()).getId());
            startActivityForResult(intent, 10);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 20 from a request-10 screen reloads the list. Any other return leaves it as
        // it is.
        if (requestCode == 10 && resultCode == 20) {
            initData();
        }
    }
}
