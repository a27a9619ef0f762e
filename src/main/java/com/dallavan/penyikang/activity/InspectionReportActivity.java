/*
 * Shows the current user's inspection reports in a RecyclerView inside a status view that switches
 * between loading, content, empty and error states. onCreate binds the views, then initView
 * creates the adapter over bodyBeanList, and initData fetches the reports and refills that same
 * list before notifying the adapter. A ReportEventBean delivered on the main thread opens
 * ReportDetailsActivity with request code 100. When that screen returns result code 200, the list
 * is fetched again.
 */
package com.dallavan.penyikang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.adapter.InspectionReportRvAdapter;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.InspectionReportBean;
import com.dallavan.penyikang.bean.ReportEventBean;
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

public class InspectionReportActivity extends BaseActivity {

    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private InspectionReportRvAdapter inspectionReportRvAdapter;
    /**
     * The adapter holds this list, so it is changed in place and never reassigned; a new list
     * object would leave the adapter showing the old rows.
     */
    private List<InspectionReportBean.BodyBean> bodyBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_report);
        ButterKnife.bind(this);
        // initView runs first because it creates the adapter that initData's success callback
        // notifies.
        initView();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReportEventBean reportEventBean) {
        Intent intent = new Intent(mContext, ReportDetailsActivity.class);
        intent.putExtra("id", reportEventBean.getId());
        intent.putExtra("title", reportEventBean.getTypeName());
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a detail screen that finished with result code 200 causes a refetch; any other
        // result keeps the current list.
        if (requestCode == 100 && resultCode == 200) {
            initData();
        }
    }

    private void initData() {
        List<String> list = new ArrayList<>();
        // The request body is a one-element list holding the user id.
        list.add(SharedPreferencesManager.instance().getUserId());
        RetrofitFactory.getInstance().getInspectionReport(HttpHeadUtils.getHead("cbs_pfd.PFDLineService", "findReportAll"), list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InspectionReportBean>() {
                    @Override
                    protected void onHandleSuccess(InspectionReportBean inspectionReportBean) {
                        // A null or empty body counts as no reports: the list is left untouched
                        // and the empty state is shown.
                        if (inspectionReportBean.getBody() != null &&inspectionReportBean.getBody().size() != 0 ) {
                            msv.showContent();
                            // Clearing before adding replaces the rows instead of appending, so a
                            // reload after returning from the detail screen does not duplicate
                            // them.
                            bodyBeanList.clear();
                            bodyBeanList.addAll(inspectionReportBean.getBody());
                            inspectionReportRvAdapter.notifyDataSetChanged();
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

    private void initView() {
        initTitle("检查报告");
        initBack();
        // Loading stays visible until the request callback switches to content, empty or error.
        msv.showLoading();
        inspectionReportRvAdapter = new InspectionReportRvAdapter(mContext, bodyBeanList);
        recyclerView.setAdapter(inspectionReportRvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }
}
