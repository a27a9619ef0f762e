/*
 * Fetches the profile from getMedicalInfo with the stored user id and rebuilds linInfo from
 * scratch as label/value rows in a fixed order. The fetch runs when the screen opens and again
 * whenever the edit screen returns result 20 for request 10. A reply without a body or info leaves
 * the list empty. A failed request shows a toast and keeps the rows already shown.
 */
package com.dallavan.penyikang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.UserGeneralInformationBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's profile as a list of fields; 编辑 opens the profile form (type 99), and its result
 * 20 reloads the list.
 */
public class GeneralInformationDetailsActivity extends BaseActivity {
    @BindView(R.id.lin_info)
    LinearLayout linInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_information_details);
        ButterKnife.bind(this);
        initTitle("一般资料");
        initBack();
        initTextRight("编辑");
        setRightTextViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GeneralInformationEditActivity.class);
                // The edit screen receives type 99; 10 is the request code that onActivityResult
                // checks.
                intent.putExtra("type", 99);
                startActivityForResult(intent, 10);
            }
        });
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result pair reloads; a cancel or any other result keeps the
        // current rows.
        if (requestCode == 10 && resultCode == 20) {
            initData();
        }
    }

    private void initData() {
        showLoading();
        List<Object> bodyList = new ArrayList<>();
        bodyList.add(SharedPreferencesManager.instance().getUserId());
        RetrofitFactory.getInstance().getUserGeneralInformation(HttpHeadUtils.getHead("cbs_pfd.PFDUserService", "getMedicalInfo"), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserGeneralInformationBean>() {
                    @Override
                    protected void onHandleSuccess(UserGeneralInformationBean userGeneralInformationBean) {
                        hideLoading();
                        // Rows are cleared before the null check, so an empty reply also empties
                        // the list and a reload never doubles rows.
                        linInfo.removeAllViews();
                        if (userGeneralInformationBean.getBody() == null || userGeneralInformationBean.getBody().getInfo() == null) {
                            return;
                        }
                        UserGeneralInformationBean.BodyBean.InfoBean info = userGeneralInformationBean.getBody().getInfo();
                        addRow("姓名", info.getName());
                        addRow("病案号", info.getMednum());
                        addRow("就诊医院", info.getJgdm_NAME());
                        addRow("来源", info.getHaly());
                        addRow("出生日期", info.getBirthday());
                        addRow("分娩次数", info.getChildbirth_NUM());
                        addRow("最近分娩日期", info.getLatest_DELIVER_DATE());
                        addRow("身高（cm）", info.getHeight());
                        addRow("体重（kg）", info.getWeight());
                        addRow("BMI", info.getBmi());
                        addRow("腰围（cm）", info.getWaistline());
                        addRow("臀围（cm）", info.getHipline());
                        // Commas are stripped from the address, so "A,B,C" shows as "ABC"; a null
                        // address stays null and becomes an empty value in addRow.
                        addRow("详细地址", info.getXxdz() == null ? null : info.getXxdz().replace(",", ""));
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        hideLoading();
                        showToast("一般资料加载失败");
                    }
                });
    }

    private void addRow(String label, String value) {
        // Inflates with linInfo as parent but not attached, so the row gets linInfo's layout
        // params; it is added explicitly below.
        View row = getLayoutInflater().inflate(R.layout.item_info_row, linInfo, false);
        ((TextView) row.findViewById(R.id.tv_label)).setText(label);
        ((TextView) row.findViewById(R.id.tv_value)).setText(value == null ? "" : value);
        // Rows are appended, so their order on screen is the order of the addRow calls.
        linInfo.addView(row);
    }
}
