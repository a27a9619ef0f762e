/*
 * Shows a user's past questionnaires of one category in a RecyclerView wrapped in a
 * MultipleStatusView. onViewCreated reads the int "type" argument, shows the loading state,
 * attaches the adapter to bodyBeanList and calls initData once. initData sends the stored user id
 * and the type on an IO thread and handles the reply on the main thread. It fills the shared list
 * and switches the status view to content, empty or error. The adapter holds the same list
 * instance, so items are only added to that list and then announced with notifyDataSetChanged.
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
import com.dallavan.penyikang.adapter.HistoryQuestionnaireRvAdapter;
import com.dallavan.penyikang.base.BaseFragment;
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

public class HistoryQuestionnaireFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    /**
     * Shared by reference with the adapter, so it must be changed in place and never reassigned,
     * or the adapter would keep showing the old list.
     */
    private List<HealthQuestionnaireBean.BodyBean> bodyBeanList = new ArrayList<>();
    private HistoryQuestionnaireRvAdapter historyQuestionnaireRvAdapter;
    private int type;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_questionnaire, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here; a missing "type" key yields 0 from Bundle.getInt.
        type = getArguments().getInt("type");

        // Loading stays visible until the request callback switches to content, empty or error.
        msv.showLoading();
        historyQuestionnaireRvAdapter = new HistoryQuestionnaireRvAdapter(mContext, bodyBeanList);
        recyclerView.setAdapter(historyQuestionnaireRvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        initData();
    }


    /**
     * Clears the list first so that a repeated call does not append the same history twice.
     */
    private void initData() {
        bodyBeanList.clear();

        // The parameters are positional, with the user id first and the type second, so their
        // order matters.
        List<Object> stringList = new ArrayList<>();
        stringList.add(SharedPreferencesManager.instance().getUserId());
        stringList.add(type);

        //获取HTTP接口返回的数据
        RetrofitFactory.getInstance().getHealthQuestionnaireBean(HttpHeadUtils.getHead("cbs_pfd.PFDQuestionnaireService", "getHisQuesList"), stringList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HealthQuestionnaireBean>() {
                    @Override
                    protected void onHandleSuccess(HealthQuestionnaireBean healthQuestionnaireBean) {
                        // A null body leaves the list untouched and shows the empty view.
                        if (healthQuestionnaireBean.getBody() != null) {
                            bodyBeanList.addAll(healthQuestionnaireBean.getBody());
                            if (bodyBeanList.size() == 0) {
                                // The reply can arrive after onDestroyView has unbound msv to
                                // null, so the view is touched only when it is still bound.
                                if (msv != null) {
                                    msv.showEmpty();
                                }
                            } else {
                                if (msv != null) {
                                    msv.showContent();
                                }
                            }
                            historyQuestionnaireRvAdapter.notifyDataSetChanged();
                        } else if (msv != null) {
                            msv.showEmpty();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable throwable, int code) {
                        // Any failure that BaseObserver reports lands here, and the list keeps
                        // what it held, which after the clear in initData is nothing.
                        if (msv != null) {
                            msv.showError();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets recyclerView and msv to null, which is why the callbacks check msv before
        // using it.
        unbinder.unbind();
    }
}
