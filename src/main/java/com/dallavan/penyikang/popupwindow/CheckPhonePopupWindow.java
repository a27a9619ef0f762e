/*
 * Shows a one-button notice that appends the given phone number to the text the check_phone_pop
 * layout puts in tv_content. Pressing the button calls the caller's sure() and then closes the
 * popup.
 */
package com.dallavan.penyikang.popupwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.dallavan.penyikang.R;

import razerdp.basepopup.BasePopupWindow;

public class CheckPhonePopupWindow extends BasePopupWindow {
    private TextView tv_content;
    private Button button;
    private String phone;
    private CheckPhonePopupCallBack checkPhonePopupCallBack;

    public CheckPhonePopupWindow(Context context, String phone, CheckPhonePopupCallBack checkPhonePopupCallBack) {
        super(context);
        this.phone = phone;
        this.checkPhonePopupCallBack = checkPhonePopupCallBack;
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        tv_content = (TextView) findViewById(R.id.tv_content);
        button = (Button) findViewById(R.id.button);
        // append rather than setText keeps whatever text the layout gives tv_content in front of
        // the number.
        tv_content.append(phone);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sure() runs before dismiss(), so the popup is still showing while the caller
                // reacts.
                checkPhonePopupCallBack.sure();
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
        // Returns null, so no view is handed to the base class as a tap-to-close area.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.check_phone_pop);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.lin_anim);
    }

    public interface CheckPhonePopupCallBack {
        void sure();
    }
}
