/*
 * Shows one report, fetched by the id passed in the intent, and lets the user edit or delete it.
 * onCreate first runs initView, which reads the intent, shows the loading view and binds the image
 * grid. It then runs initData, which requests the report and fills in the name, the date, the
 * image list and, for type "1" reports, an extra section of checkboxes and two levels. Each
 * successful load also attaches the edit handler to the right title text, capturing that load's
 * data. The editor is opened for a result, and a result code of 20 for request 10 reloads the
 * report. Deleting posts the same id and, on success, returns result 200 and closes the screen.
 */
package com.dallavan.penyikang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.adapter.ReportDetailsImgRvAdapter;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.BaseBean;
import com.dallavan.penyikang.bean.ReportDetailsBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.HttpHeadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.lin_date)
    LinearLayout linDate;
    @BindView(R.id.lin_PDJJD)
    LinearLayout linPDJJD;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.checkbox4)
    CheckBox checkbox4;
    @BindView(R.id.lin_muscle1)
    LinearLayout linMuscle1;
    @BindView(R.id.lin_muscle2)
    LinearLayout linMuscle2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_del)
    Button btnDel;
    @BindView(R.id.tv_muscle2)
    TextView tvMuscle2;
    @BindView(R.id.tv_muscle1)
    TextView tvMuscle1;

    /**
     * Created in initView over imgList; loads refill that same list in place, so the adapter shows
     * the new images after notifyDataSetChanged.
     */
    private ReportDetailsImgRvAdapter reportDetailsImgRvAdapter;
    private List<String> imgList = new ArrayList<>();
    /**
     * Read once from the intent; both the report request and the delete request send it as their
     * only item.
     */
    private String id;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_details);
        ButterKnife.bind(this);
        initView();
        // initView must run first: it reads id, which initData sends, and creates the adapter that
        // the success callback notifies.
        initData();

    }

    /**
     * Called from onCreate and again after a successful edit; a reload does not show the loading
     * view again, since showLoading runs only in initView.
     */
    private void initData() {
        List<String> stringList = new ArrayList<>();
        stringList.add(id);
        RetrofitFactory.getInstance().getReportDetails(HttpHeadUtils.getHead("cbs_pfd.PFDLineService", "getReport"), stringList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ReportDetailsBean>() {
                    @Override
                    protected void onHandleSuccess(ReportDetailsBean reportDetailsBean) {
                        hideLoading();
                        if (reportDetailsBean.getBody() != null) {
                            // When the reply has no image list, the current images are left as
                            // they were, so a reload keeps the earlier pictures.
                            if (reportDetailsBean.getBody().getImg() != null) {
                                imgList.clear();
                                imgList.addAll(reportDetailsBean.getBody().getImg());
                                reportDetailsImgRvAdapter.notifyDataSetChanged();
                            }
                            ReportDetailsBean.BodyBean bodyBean = reportDetailsBean.getBody();
                            tvDate.setText(bodyBean.getInfo().getTime());
                            tvName.setText(bodyBean.getInfo().getType_NAME());

                            //报告编辑
                            setRightTextViewClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Editing is refused only when both state and type are "1";
                                    // for example, state "1" with type "2", or state "0" with type
                                    // "1", opens the editor.
                                    if (bodyBean.getInfo().getState().equals("1")&&bodyBean.getInfo().getType().equals("1")) {
                                        showToast("当前报告不可编辑");
                                    } else {
                                        Intent intent = new Intent(mContext,UpdateReportActivity.class);
                                        intent.putExtra("bodyBean",reportDetailsBean.getBody());
                                        // Request code 10 is the one onActivityResult checks
                                        // before reloading.
                                        startActivityForResult(intent,10);
                                    }

                                }
                            });

                            if (bodyBean.getInfo().getType().equals("1")) {
                                linPDJJD.setVisibility(View.VISIBLE);
                                // Each comma-separated value from 1 to 4 checks the matching box.
                                // For example "1,3" checks boxes 1 and 3. Other numbers are
                                // ignored, and a non-numeric item throws NumberFormatException.
                                // All boxes are unchecked first, so a reload after an edit drops
                                // earlier ticks.
                                checkbox1.setChecked(false);
                                checkbox2.setChecked(false);
                                checkbox3.setChecked(false);
                                checkbox4.setChecked(false);
                                int length = bodyBean.getInfo().getPdj_ACTIVITY().length();
                                // The length check is needed because splitting an empty string
                                // yields one empty item, which Integer.valueOf would reject.
                                if(length>0){
                                    // The string is split again on each pass and in the loop body;
                                    // every split gives the same items, so the loop visits them in
                                    // order.
                                    for (int i=0;i<bodyBean.getInfo().getPdj_ACTIVITY().split(",").length;i++){
                                        int ac = Integer.valueOf(bodyBean.getInfo().getPdj_ACTIVITY().split(",")[i]);
                                        switch (ac){
                                            case 1:
                                                checkbox1.setChecked(true);
                                                break;
                                            case 2:
                                                checkbox2.setChecked(true);
                                                break;
                                            case 3:
                                                checkbox3.setChecked(true);
                                                break;
                                            case 4:
                                                checkbox4.setChecked(true);
                                                break;
                                        }
                                    }
                                }
                                // Each level is shown as the value from the reply with the level
                                // suffix appended.
                                tvMuscle1.setText(bodyBean.getInfo().getRadio_1()+"级");
                                tvMuscle2.setText(bodyBean.getInfo().getRadio_2()+"级");
                            } else {

                                // For other types the section is hidden, but the checkboxes and
                                // levels keep whatever an earlier load set.
                                linPDJJD.setVisibility(View.GONE);
                            }


                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        // On failure the screen keeps any data from an earlier load and shows a
                        // toast.
                        showToast("报告详情加载失败");
                        hideLoading();

                    }
                });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code is ignored, so leaving the editor without that result
        // keeps the shown data.
        if(requestCode==10&&resultCode==20){
            //重新刷新数据
            initData();
        }

    }

    private void initView() {
        // Loading starts here, before initData sends the request; the success and error callbacks
        // hide it.
        showLoading();
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        initTitle(title);
        initBack();
        initTextRight("编辑");
        reportDetailsImgRvAdapter = new ReportDetailsImgRvAdapter(mContext, imgList);
        recyclerView.setAdapter(reportDetailsImgRvAdapter);
        // Images are laid out five per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
    }

    @OnClick(R.id.btn_del)
    public void onViewClicked() {
        List<String> stringList = new ArrayList<>();
        stringList.add(id);
        RetrofitFactory.getInstance().deleteSg(HttpHeadUtils.getHead("cbs_pfd.PFDLineService", "deleteSg"), stringList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean) {

                        showToast("删除成功");
                        // The result code is set before finish so the calling screen receives 200
                        // for a deleted report.
                        setResult(200);
                        finish();
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        showToast("删除失败");
                    }
                });
    }
}
