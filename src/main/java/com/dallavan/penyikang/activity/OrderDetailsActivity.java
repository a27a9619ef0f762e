/*
 * Shows the outcome of a therapy booking and lets the user confirm or cancel it. The launching
 * intent gives a type, where "1" picks the electrotherapy title and any other value the
 * magnetic-therapy title, and an isSuccess flag. Only on success are the booking details fetched,
 * and that response also stores the booking id. Confirm and cancel send that id with an action
 * code. Cancelling returns to MainActivity, while confirming reloads the details so the buttons
 * reflect the new status.
 */
package com.dallavan.penyikang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.BaseBean;
import com.dallavan.penyikang.bean.OrderDetailsBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.tv_line3)
    TextView tvLine3;
    @BindView(R.id.tv_line4)
    TextView tvLine4;
    @BindView(R.id.layout_success)
    RelativeLayout layoutSuccess;
    @BindView(R.id.layout_failed)
    RelativeLayout layoutFailed;
    @BindView(R.id.tv_jgdm_NAME)
    TextView tvJgdmNAME;
    @BindView(R.id.tv_plan_TIME1)
    TextView tvPlanTIME1;
    @BindView(R.id.tv_equipment_NAME)
    TextView tvEquipmentNAME;
    @BindView(R.id.tv_reserve_TIME)
    TextView tvReserveTIME;
    @BindView(R.id.layout_dotted)
    LinearLayout layoutDotted;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.btn_goHome)
    Button btnGoHome;
    /**
     * Set once from the intent. It decides which layout shows and whether the detail request runs
     * at all.
     */
    private boolean isSuccess;
    /**
     * Treatment type from the intent. It chooses the title and is sent as the second parameter of
     * the detail request.
     */
    private String type;
    /**
     * Booking id taken from the latest detail response that has a body. It stays null until such a
     * response arrives.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        if (type.equals("1")) {
            initTitle("电疗预约详情");
        }else {
            initTitle("磁疗预约详情");
        }
        initBack();
        initView();


    }

    private void initView() {
        // On success the detail layout shows and data is requested with the loading dialog up. On
        // failure only the failure layout shows, no request is made and the buttons keep their
        // layout defaults.
        if (isSuccess) {
            layoutSuccess.setVisibility(View.VISIBLE);
            layoutFailed.setVisibility(View.GONE);
            showLoading();
            initData();//获取订单详细信息
        } else {
            layoutSuccess.setVisibility(View.GONE);
            layoutFailed.setVisibility(View.VISIBLE);
        }
        // Appends a green highlighted title and a period to whatever text tv_line3 already holds.
        // tv_line3 is also a click target that opens CureNotesActivity.
        SpannableString ss2 = new SpannableString("《盆底康复治疗注意事项》");
        ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#00BA66")), 0, ss2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvLine3.append(ss2);
        tvLine3.append("。");
        // Same pattern for tv_line4: a red highlighted place name followed by plain trailing text.
        SpannableString ss3 = new SpannableString("盆底治疗中心");
        ss3.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2400")), 0, ss3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvLine4.append(ss3);
        tvLine4.append("护士台预约。");

    }

    private void initData() {
        List<String> stringList = new ArrayList<>();
        stringList.add(SharedPreferencesManager.instance().getUserId());
        stringList.add(type);
        // Body is [userId, type], so the server looks up the booking for this user and treatment
        // type.
        RetrofitFactory.getInstance().getOrderDetails(HttpHeadUtils.getHead("cbs_pfd.PFDScheTaskService","getTaskInfo"),stringList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailsBean>() {
                    @Override
                    protected void onHandleSuccess(OrderDetailsBean orderDetailsBean) {
                        hideLoading();
                        // A null body leaves the fields and buttons untouched, so the layout's
                        // initial contents stay visible.
                        if (orderDetailsBean.getBody()!=null) {
                            tvJgdmNAME.setText(orderDetailsBean.getBody().getJgdm_NAME());
                            tvPlanTIME1.setText(orderDetailsBean.getBody().getPlan_TIME1());
                            tvEquipmentNAME.setText(orderDetailsBean.getBody().getEquipment_NAME());
                            tvReserveTIME.setText(orderDetailsBean.getBody().getReserve_TIME());
                            id = orderDetailsBean.getBody().getId();
                            // Flag 6 disables both buttons and greys them with a shared background
                            // and #999999 text. Any other flag, say 1, enables them with their own
                            // backgrounds and colours. Each branch sets every property, so a
                            // reload after confirming always leaves the buttons in a consistent
                            // state.
                            if (orderDetailsBean.getBody().getFlag() == 6) {
                                btnCancel.setEnabled(false);
                                btnSure.setEnabled(false);
                                btnSure.setBackground(mContext.getResources().getDrawable(R.drawable.order_time_bg1));
                                btnCancel.setBackground(mContext.getResources().getDrawable(R.drawable.order_time_bg1));
                                btnSure.setTextColor(Color.parseColor("#999999"));
                                btnCancel.setTextColor(Color.parseColor("#999999"));
                            } else {
                                btnCancel.setEnabled(true);
                                btnSure.setEnabled(true);
                                btnSure.setBackground(mContext.getResources().getDrawable(R.drawable.sure_btn_bg));
                                btnCancel.setBackground(mContext.getResources().getDrawable(R.drawable.cancel_btn_bg));
                                btnSure.setTextColor(Color.parseColor("#ffffff"));
                                btnCancel.setTextColor(Color.parseColor("#00BA66"));
                            }
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        hideLoading();
                        showToast("数据加载失败");
                    }
                });


    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure, R.id.btn_goHome, R.id.btn_order, R.id.tv_line3})
    public void onViewClicked(View view) {
        // Cancel sends action code "1" and confirm sends "2". Tapping tv_line3 opens the notes
        // screen.
        switch (view.getId()) {
            case R.id.btn_cancel:
                affirmOrder("1");
                break;
            case R.id.btn_sure:
                affirmOrder("2");
                break;
            case R.id.tv_line3:
                Intent intent = new Intent(mContext,CureNotesActivity.class);
                startActivity(intent);
                break;
        }
    }
    //预约处理
    private void affirmOrder(String type) {
        List<String> list = new ArrayList<>();
        list.add(id);
        list.add(type);
        RetrofitFactory.getInstance().affirmOrder(HttpHeadUtils.getHead("cbs_pfd.PFDScheTaskService","updateTaskFlag"),list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean) {
                        // After cancel ("1") MainActivity is started and this screen finishes.
                        // After confirm ("2") the details reload with the loading dialog shown,
                        // and the detail callbacks hide it again.
                        if (type.equals("1")) {
                            Intent intent = new Intent(mContext,MainActivity.class);
                            startActivity(intent);
                            finish();
                        }else {
                            showLoading();
                            initData();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        // No loading dialog was shown for this request, so the error path only
                        // shows a toast.
                        showToast("预约处理失败请重试");
                    }
                });
    }
}
