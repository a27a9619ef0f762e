/*
 * Shows the health-records menu screen, whose nine rows each open a different activity when
 * tapped. onCreate sets the layout, binds the annotated views and the click handler, and then sets
 * the title and back action through BaseActivity helpers. Each tap builds a fresh Intent with no
 * extras and starts the matching screen, and all nine rows go through the one onViewClicked.
 */
package com.dallavan.penyikang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.base.BaseActivity;

public class HealthFileActivity extends BaseActivity {

    @BindView(R.id.linLayout_jwxx)
    LinearLayout linLayoutJwxx;
    @BindView(R.id.linLayout_jjxl)
    LinearLayout linLayoutJjxl;
    @BindView(R.id.linLayout_jkwj)
    LinearLayout linLayoutJkwj;
    @BindView(R.id.linLayout_zdjg)
    LinearLayout linLayoutZdjg;
    @BindView(R.id.linLayout_jcbg)
    LinearLayout linLayoutJcbg;
    @BindView(R.id.linLayout_ybxx)
    LinearLayout linLayoutYbxx;
    @BindView(R.id.linLayout_jzyy)
    LinearLayout linLayoutJzyy;
    @BindView(R.id.linLayout_zlfa)
    LinearLayout linLayoutZlfa;
    @BindView(R.id.linLayout_kfyy)
    LinearLayout linLayoutKfyy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_file);
        // Must follow setContentView, because binding searches the window's view tree for the nine
        // rows and throws if a required id is absent.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // initTitle and initBack come from BaseActivity and need the bound layout, so they run
        // after binding.
        initTitle("健康档案");
        initBack();
    }

    /**
     * A single handler serves all nine row ids. Adding a row means listing its id here and adding
     * a case below; an id listed here without a case would do nothing on tap.
     */
    @OnClick({R.id.linLayout_jcbg, R.id.linLayout_jwxx, R.id.linLayout_jjxl, R.id.linLayout_zdjg, R.id.linLayout_zlfa, R.id.linLayout_jzyy, R.id.linLayout_jkwj, R.id.linLayout_ybxx, R.id.linLayout_kfyy})
    public void onViewClicked(View view) {
        // mContext comes from BaseActivity and serves as the launch context for every case. No
        // data is attached, so each target screen has to load its own content.
        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.linLayout_jcbg://检查报告
                mIntent.setClass(mContext, InspectionReportActivity.class);
                startActivity(mIntent);
                break;
            case R.id.linLayout_jwxx://既往信息
                mIntent.setClass(mContext, JWXXActivity.class);
                startActivity(mIntent);
                break;
            case R.id.linLayout_jjxl://锻炼历史
                mIntent.setClass(mContext, TrainHistoryActivity.class);
                startActivity(mIntent);
                break;
            case R.id.linLayout_zdjg://诊断结果
                mIntent.setClass(mContext, DiagnoseResultActivity.class);
                startActivity(mIntent);
                break;
            case R.id.linLayout_zlfa://治疗方案
                mIntent.setClass(mContext, TherapeuticScheduleActivity.class);
                startActivity(mIntent);
                break;
            case R.id.linLayout_jzyy://就诊医院
                mIntent.setClass(mContext, JZYYActivity.class);
                startActivity(mIntent);
                break;
            case R.id.linLayout_jkwj://健康问卷
                mIntent.setClass(mContext, HealthQuestionnaireActivity.class);
                startActivity(mIntent);
                break;
            case R.id.linLayout_ybxx://一般资料
                mIntent.setClass(mContext, GeneralInformationDetailsActivity.class);
                startActivity(mIntent);
                break;
            case R.id.linLayout_kfyy://康复预约
                mIntent.setClass(mContext, OrderHistoryActivity.class);
                startActivity(mIntent);
                break;
        }
    }
}
