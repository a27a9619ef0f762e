/*
 * Lists home training items for the organisation code stored in preferences and offers a title
 * action that opens the training history screen. The items are fetched once on create into a list
 * that the RecyclerView adapter also holds, and the adapter is notified after they are added.
 * initView must run before initData because the success callback notifies the adapter it creates.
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
import com.dallavan.penyikang.adapter.HomeTrainListRvAdapter;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.HomeTrainListBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeTrainActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HomeTrainListRvAdapter homeTrainListRvAdapter;
    /**
     * Shared with the adapter and filled in place; it starts empty because initData runs once per
     * onCreate.
     */
    private List<HomeTrainListBean.BodyBean> bodyBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_train);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initData() {
        List<String> bodyList = new ArrayList<>();
        // The request body is a one-element list holding the stored organisation code.
        bodyList.add(SharedPreferencesManager.instance().getJgdm());
        RetrofitFactory.getInstance().getHomeTrainListBean(HttpHeadUtils.getHead("cbs_pfd.PFDTraingService","findVideo"), bodyList)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeTrainListBean>() {
                    @Override
                    protected void onHandleSuccess(HomeTrainListBean homeTrainListBean) {
                        // A null body leaves the list empty, and no empty or error view is shown.
                        if (homeTrainListBean.getBody() != null) {
                            // Items are appended without clearing, which is correct only because
                            // this request runs once on a fresh list.
                            bodyBeanList.addAll(homeTrainListBean.getBody());
                            homeTrainListRvAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable t,int code) {

                    }
                });
    }

    private void initView() {
        initTitle("居家训练");
        initTextRight("训练历史");
        setRightTextViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TrainHistoryActivity.class);
                startActivity(intent);
            }
        });
        initBack();
        // With nested scrolling off, the list does not take part in a scrolling parent's nested
        // scroll handling.
        recyclerView.setNestedScrollingEnabled(false);
        homeTrainListRvAdapter = new HomeTrainListRvAdapter(mContext, bodyBeanList);
        recyclerView.setAdapter(homeTrainListRvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }
}
