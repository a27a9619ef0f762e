/*
 * Fetches the message categories for the stored user id and shows them in a RecyclerView inside a
 * status view with loading, empty, error and content states. onCreateView binds the views.
 * onViewCreated attaches the adapter over the shared list and makes the first request, and
 * onHiddenChanged repeats the request when the tab becomes visible. Each reply replaces the list's
 * contents in place and notifies the adapter, so the adapter and the fragment keep the same list
 * object.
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

import com.classic.common.MultipleStatusView;
import com.dallavan.penyikang.R;
import com.dallavan.penyikang.adapter.MessageListRvAdapter;
import com.dallavan.penyikang.base.BaseFragment;
import com.dallavan.penyikang.bean.MessageBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's message tab: the message categories with their unread dots; a row opens the
 * category's messages. It reloads each time the tab is shown again.
 */
public class MessageFragment extends BaseFragment {
    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared with the adapter. It is cleared and refilled but never replaced, because a new list
     * would leave the adapter showing the old one.
     */
    private List<MessageBean.BodyBean> bodyBeanList = new ArrayList<>();
    private MessageListRvAdapter messageListRvAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading state is shown only before the first request. Reloads from onHiddenChanged
        // keep the old rows on screen until the reply arrives.
        msv.showLoading();
        messageListRvAdapter = new MessageListRvAdapter(mContext, bodyBeanList);
        recyclerView.setAdapter(messageListRvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Runs after the adapter is set, so the reply's notifyDataSetChanged has a target.
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
        }
    }

    private void initData() {
        List<String> bodyList = new ArrayList<>();
        // The request body is a one-item list holding the user id read from shared preferences.
        bodyList.add(SharedPreferencesManager.instance().getUserId());
        // The call runs on the IO scheduler, and its result comes back on the main thread, where
        // views may be touched.
        RetrofitFactory.getInstance().getMessageBean(HttpHeadUtils.getHead("cbs_pfd.PFDMessageService", "findMessage"), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MessageBean>() {
                    @Override
                    protected void onHandleSuccess(MessageBean messageBean) {
                        // Unbinding in onDestroyView resets the bound fields to null. A reply that
                        // arrives after the view is gone therefore stops here instead of touching
                        // views.
                        if (msv == null) {
                            return;
                        }
                        bodyBeanList.clear();
                        // A null body counts as no rows and leads to the empty state.
                        if (messageBean.getBody() != null) {
                            bodyBeanList.addAll(messageBean.getBody());
                        }
                        if (bodyBeanList.size() == 0) {
                            msv.showEmpty();
                        } else {
                            msv.showContent();
                        }
                        // Needed in both branches: after a clear, the adapter must learn that the
                        // rows are gone even when the empty view is shown.
                        messageListRvAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        // The same guard as on success, so errors that arrive after the view is
                        // destroyed are ignored.
                        if (msv != null) {
                            msv.showError();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the bound views to null, which the null checks in both reply handlers rely on.
        unbinder.unbind();
    }
}
