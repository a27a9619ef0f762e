/*
 * Shows a popup with two choices, home training and offline consultation, each mapped to its own
 * callback method. Click dispatch is done by view id in this class's onClick.
 */
package com.dallavan.penyikang.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.dallavan.penyikang.R;

import razerdp.basepopup.BasePopupWindow;

public class ReportShuntPopupWindow extends BasePopupWindow implements View.OnClickListener {
    private LinearLayout lin_1;
    private LinearLayout lin_2;
    private ReportShuntPopCallBack reportShuntPopCallBack;

    public ReportShuntPopupWindow(Context context, ReportShuntPopCallBack reportShuntPopCallBack) {
        super(context);
        this.reportShuntPopCallBack = reportShuntPopCallBack;
        initView();
    }

    private void initView() {
        lin_1 = (LinearLayout) findViewById(R.id.lin_1);
        lin_2 = (LinearLayout) findViewById(R.id.lin_2);
        lin_1.setOnClickListener(this);
        lin_2.setOnClickListener(this);
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Returns null, so no tap-to-close view is given to the base class.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        // Inflates order_affirm_pop, which must provide lin_1, lin_2 and lin_anim.
        return createPopupById(R.layout.order_affirm_pop);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.lin_anim);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_1:
                // Neither choice calls dismiss(), so the popup stays showing until the caller
                // closes it after handling homeTrain() or consultOffline().
                reportShuntPopCallBack.homeTrain();
                break;
            case R.id.lin_2:
                reportShuntPopCallBack.consultOffline();
                break;
        }
    }

    public interface ReportShuntPopCallBack {
        void homeTrain();

        void consultOffline();
    }
}
