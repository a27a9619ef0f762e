/*
 * Acts as the start screen: if preferences mark the user as signed in, it opens MainActivity and
 * finishes before any layout is set. Otherwise get-code sends the typed phone for an SMS code, and
 * login sends phone and code to the login service. A 200 reply with a body stores the user's id,
 * typed phone, name, jgdm, jgdm_NAME and mednum and sets the signed-in flag. It then routes by
 * isComplete: "0" opens GeneralInformationEditActivity, and anything else opens MainActivity. In
 * both cases this screen finishes, so back does not return to it.
 */
package com.dallavan.penyikang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.BaseBean;
import com.dallavan.penyikang.bean.LoginBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The start screen: a signed-in user goes on to the main screen; otherwise sign-in by phone number
 * and SMS code, then the profile form while the profile is not complete, or the main screen.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return skips layout and view binding for an activity that is already finishing.
        if (SharedPreferencesManager.instance().getIsLogin()) {
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initTitle("登录");
    }

    /** The typed phone number, or null after a toast when it is empty. */
    private String phone() {
        // Shared by both buttons so each one stops with the same toast on empty input; any
        // non-empty trimmed text passes, since no format is checked.
        String phone = String.valueOf(etPhone.getText()).trim();
        if (phone.isEmpty()) {
            showToast("请输入手机号");
            return null;
        }
        return phone;
    }

    @OnClick(R.id.tv_getCode)
    public void getCode() {
        String phone = phone();
        if (phone == null) {
            return;
        }
        List<String> bodyList = new ArrayList<>();
        bodyList.add(phone);
        // Uses the same form of SMS request as ChangePhoneActivity: the string-resource URL, an
        // empty header map and a one-number body.
        RetrofitFactory.getInstance().sendMessageCode(getString(R.string.sms_code_url), new ArrayMap<String, String>(), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean) {
                        showToast("验证码已发送");
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        showToast("验证码发送失败");
                    }
                });
    }

    @OnClick(R.id.btn_login)
    public void login() {
        // Final so the callback can store exactly the number that was sent, even if the field
        // changes meanwhile.
        final String phone = phone();
        if (phone == null) {
            return;
        }
        String code = String.valueOf(etCode.getText()).trim();
        if (code.isEmpty()) {
            showToast("请输入验证码");
            return;
        }
        // Loading is shown only once both fields pass validation; each callback hides it.
        showLoading();
        List<String> bodyList = new ArrayList<>();
        bodyList.add(phone);
        bodyList.add(code);
        // The body order is phone, then code.
        RetrofitFactory.getInstance().loginPenYiKang(HttpHeadUtils.getHead("cbs_pfd.PFDUserService", "login"), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    protected void onHandleSuccess(LoginBean loginBean) {
                        hideLoading();
                        // A non-200 code and a missing body are both reported as a wrong code, and
                        // nothing is stored.
                        if (loginBean.getCode() != 200 || loginBean.getBody() == null) {
                            showToast("验证码错误");
                            return;
                        }
                        LoginBean.BodyBean user = loginBean.getBody();
                        SharedPreferencesManager prefs = SharedPreferencesManager.instance();
                        prefs.setIsLogin(true);
                        prefs.setUserId(user.getId());
                        // The stored phone is the typed number, not a field of the reply;
                        // ChangePhoneActivity later shows this value as the new number.
                        prefs.setUserPhone(phone);
                        prefs.setUserName(user.getName());
                        prefs.setJgdm(user.getJgdm());
                        prefs.setJgdm_NAME(user.getJgdm_NAME());
                        prefs.setMednum(user.getMednum());
                        Intent intent;
                        // The constant comes first, so a null isComplete does not throw and goes
                        // to MainActivity; only the exact string "0" opens the profile form.
                        if ("0".equals(user.getIsComplete())) {
                            intent = new Intent(mContext, GeneralInformationEditActivity.class);
                            // The chooseState flag from the reply is passed on to the profile
                            // form.
                            intent.putExtra("chooseState", user.isChooseState());
                        } else {
                            intent = new Intent(mContext, MainActivity.class);
                        }
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        hideLoading();
                        showToast("登录失败请重试");
                    }
                });
    }
}
