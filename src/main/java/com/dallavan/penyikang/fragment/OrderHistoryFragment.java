/*
 * Lists a user's scheduled tasks of one kind, given as a String "type" argument, inside a
 * MultipleStatusView. onViewCreated shows loading, attaches the adapter to bodyBeanList and runs
 * initData once. initData sends the stored user id and the type, both as strings. On the main
 * thread it replaces the list contents with the reply, stamps each item with the type, and
 * switches the status view to content, empty or error.
 */
package com.dallavan.penyikang.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.adapter.OrderHistoryListRvAdapter;
import com.dallavan.penyikang.base.BaseFragment;
import com.dallavan.penyikang.bean.OrderHistoryBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;
import com.classic.common.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    /**
     * The same instance the adapter reads, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<OrderHistoryBean.BodyBean> bodyBeanList = new ArrayList<>();
    private OrderHistoryListRvAdapter orderHistoryListRvAdapter;
    /**
     * Read with getString and sent inside a List<String>, so it stays a String; a missing key
     * gives null.
     */
    private String type;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_history, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        type = getArguments().getString("type");
        // Loading stays until a reply or an error switches the view.
        msv.showLoading();
        orderHistoryListRvAdapter = new OrderHistoryListRvAdapter(mContext, bodyBeanList);
        recyclerView.setAdapter(orderHistoryListRvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initData();
    }


    private void initData() {
        // Order matters: the user id goes first, then the type.
        List<String> stringList = new ArrayList<>();
        stringList.add(SharedPreferencesManager.instance().getUserId());
        stringList.add(type);

        //获取HTTP接口返回的数据
        RetrofitFactory.getInstance().getOrderHistoryBean(HttpHeadUtils.getHead("cbs_pfd.PFDScheTaskService", "findTaskList"), stringList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderHistoryBean>() {
                    @Override
                    protected void onHandleSuccess(OrderHistoryBean orderHistoryBean) {
                        if (orderHistoryBean.getBody() != null) {
                            // Cleared only on a non-null response, so a failed or null reply keeps
                            // the earlier items; a null reply shows the empty view.
                            bodyBeanList.clear();
                            bodyBeanList.addAll(orderHistoryBean.getBody());
                            // Each item is given the type this fragment was opened with, so every
                            // row carries the kind it was requested as.
                            for (int i = 0; i < bodyBeanList.size(); i++) {
                                bodyBeanList.get(i).setType(type);
                            }

                            // For example, a reply with an empty list gives size 0 and shows the
                            // empty view, while a reply with three items shows content with three
                            // rows.
                            if (bodyBeanList.size() == 0) {
                                if (msv != null) {
                                    msv.showEmpty();
                                }
                            } else {
                                if (msv != null) {
                                    msv.showContent();
                                }
                            }
                            orderHistoryListRvAdapter.notifyDataSetChanged();
                        } else if (msv != null) {
                            msv.showEmpty();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable throwable, int code) {
                        // An error leaves any earlier items in the list and switches the status
                        // view to its error state.
                        if (msv != null) {
                            msv.showError();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets msv and recyclerView to null, hence the null checks in the callbacks.
        unbinder.unbind();
    }
}
