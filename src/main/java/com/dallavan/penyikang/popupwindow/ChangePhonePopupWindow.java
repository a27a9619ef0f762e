/*
 * Shows a confirmation popup asking whether to switch the login from the given phone number to the
 * number stored in SharedPreferencesManager, with both numbers in green. The constructor stores
 * its inputs and then wires the views, which depends on the base constructor having already built
 * the view from change_phone_pop. Confirming calls the caller's yes() and closes the popup, and
 * declining only closes it.
 */
package com.dallavan.penyikang.popupwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import razerdp.basepopup.BasePopupWindow;

public class ChangePhonePopupWindow extends BasePopupWindow {
    private TextView tv_content;
    private Button btn_no;
    private Button btn_yes;
    private String phone;
    private ChangePhonePopupCallBack changePhonePopupCallBack;

    public ChangePhonePopupWindow(Context context, String phone, ChangePhonePopupCallBack changePhonePopupCallBack) {
        super(context);
        this.phone = phone;
        this.changePhonePopupCallBack = changePhonePopupCallBack;
        // initView must run after the fields are set, since it reads phone when building the text.
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        tv_content = (TextView) findViewById(R.id.tv_content);
        SpannableString s1 = new SpannableString(phone);
        // The span runs from 0 to the string's length, so every character of the number is green.
        // The stored number below gets the same treatment.
        s1.setSpan(new ForegroundColorSpan(Color.parseColor("#00BA66")), 0, s1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.append(s1);
        tv_content.append("改为");
        SpannableString s2 = new SpannableString(SharedPreferencesManager.instance().getUserPhone());
        s2.setSpan(new ForegroundColorSpan(Color.parseColor("#00BA66")), 0, s2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.append(s2);
        tv_content.append("进行登录？");

        btn_no = (Button) findViewById(R.id.btn_no);
        btn_yes = (Button) findViewById(R.id.btn_yes);
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss(), so the popup is still showing while the
                // caller handles yes().
                changePhonePopupCallBack.yes();
                dismiss();
            }
        });
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.change_phone_pop);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.lin_anim);
    }

    public interface ChangePhonePopupCallBack {
        void yes();
    }
}
