/*
 * Reads the old number from the "phone" extra once and shows it next to the stored user phone,
 * which is shown as the new number. Get-code sends an SMS request for the old number. Only after
 * that request succeeds does it open a full-screen CheckPhonePopupWindow for that number. Confirm
 * sends the old number, new number, typed code and stored user id to the changePhone service. A
 * reply code of 200 sets result 200 and closes the screen. Any other code, or a failed request,
 * only shows a toast.
 */
package com.dallavan.penyikang.activity;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.BaseBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.popupwindow.CheckPhonePopupWindow;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the record held by the "phone" extra to the signed-in phone, confirmed by an SMS code sent
 * to that number. Success returns result 200.
 */
public class ChangePhoneActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * The old number from the intent extra, set in onCreate and read by both getCode and
     * changePhone; the number typed nowhere else is sent.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        initTitle("更换手机号");
        initBack();
        phone = getIntent().getStringExtra("phone");
        // The new number is the phone saved in preferences at sign-in, not anything typed on this
        // screen.
        tvPhone.setText("原手机号：" + phone + "\n新手机号：" + SharedPreferencesManager.instance().getUserPhone());
    }

    @OnClick(R.id.tv_getCode)
    public void getCode() {
        List<String> bodyList = new ArrayList<>();
        bodyList.add(phone);
        // Unlike the other calls, this one takes its URL from the sms_code_url string resource and
        // an empty header map instead of an HttpHeadUtils head; the body holds only the old
        // number.
        RetrofitFactory.getInstance().sendMessageCode(getString(R.string.sms_code_url), new ArrayMap<String, String>(), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean) {
                        // The popup's sure callback is empty, so confirming it adds no further
                        // step here; the user still enters the code and presses the confirm
                        // button.
                        CheckPhonePopupWindow checkPhonePopupWindow = new CheckPhonePopupWindow(mContext, phone, new CheckPhonePopupWindow.CheckPhonePopupCallBack() {
                            @Override
                            public void sure() {
                            }
                        });
                        checkPhonePopupWindow.setPopupWindowFullScreen(true);
                        checkPhonePopupWindow.showPopupWindow();
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        showToast("验证码发送失败");
                    }
                });
    }

    @OnClick(R.id.btn_sure)
    public void changePhone() {
        // Trimmed, so a code of only spaces counts as empty and is stopped before any request.
        String code = String.valueOf(etCode.getText()).trim();
        if (code.isEmpty()) {
            showToast("请输入验证码");
            return;
        }
        // The loading indicator is shown only after validation, so the early return leaves none
        // behind; both callbacks below hide it.
        showLoading();
        // The body is an ordered list: old phone, new phone, code, user id; keep this order when
        // changing it.
        List<String> bodyList = new ArrayList<>();
        bodyList.add(phone);
        bodyList.add(SharedPreferencesManager.instance().getUserPhone());
        bodyList.add(code);
        bodyList.add(SharedPreferencesManager.instance().getUserId());
        RetrofitFactory.getInstance().changePhone(HttpHeadUtils.getHead("cbs_pfd.PFDUserService", "changePhone"), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean) {
                        hideLoading();
                        // A reply that arrives without error can still carry a non-200 code; every
                        // such code is reported as a wrong verification code.
                        if (baseBean.getCode() == 200) {
                            showToast("手机号更换成功");
                            // The result is 200, not RESULT_OK, so a caller must compare against
                            // 200 to see success.
                            setResult(200);
                            finish();
                        } else {
                            showToast("验证码错误，更换失败");
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        hideLoading();
                        showToast("更换失败请重试");
                    }
                });
    }
}
