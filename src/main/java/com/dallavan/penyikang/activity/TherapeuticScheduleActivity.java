/*
 * Requests the user's therapy records, with the user id as the only body entry, and shows them in
 * a list. A MultipleStatusView starts in loading. It ends in content when the body has records,
 * empty when the body is null or has none, and error when the request fails. The adapter shares
 * bodyBeanList, so records appear once they are appended and the adapter is notified.
 */
package com.dallavan.penyikang.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.dallavan.penyikang.R;
import com.dallavan.penyikang.adapter.TherapeuticScheduleRvAdapter;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.TherapeuticScheduleBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's therapy records; a tap folds or unfolds a record.
 */
public class TherapeuticScheduleActivity extends BaseActivity {
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter's data source; only the success callback fills it.
     */
    private List<TherapeuticScheduleBean.BodyBean> bodyBeanList = new ArrayList<>();
    private TherapeuticScheduleRvAdapter therapeuticScheduleRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_therapeutic_schedule);
        ButterKnife.bind(this);
        initTitle("治疗方案");
        initBack();
        msv.showLoading();
        therapeuticScheduleRvAdapter = new TherapeuticScheduleRvAdapter(mContext, bodyBeanList);
        recyclerView.setAdapter(therapeuticScheduleRvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The body holds one entry, the stored user id.
        List<String> bodyList = new ArrayList<>();
        bodyList.add(SharedPreferencesManager.instance().getUserId());
        // Fetched on the IO scheduler and delivered on the main thread, where the views are
        // updated.
        RetrofitFactory.getInstance().getTherapeuticScheduleBean(HttpHeadUtils.getHead("cbs_pfd.PFDScheTaskService", "findTreatment"), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TherapeuticScheduleBean>() {
                    @Override
                    protected void onHandleSuccess(TherapeuticScheduleBean therapeuticScheduleBean) {
                        // A null body and a body of size 0 both show the empty view instead of an
                        // empty list.
                        if (therapeuticScheduleBean.getBody() != null && therapeuticScheduleBean.getBody().size() != 0) {
                            msv.showContent();
                            bodyBeanList.addAll(therapeuticScheduleBean.getBody());
                            therapeuticScheduleRvAdapter.notifyDataSetChanged();
                        } else {
                            msv.showEmpty();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        msv.showError();
                    }
                });
    }
}
