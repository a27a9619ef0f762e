/*
 * Shows an order confirmation popup listing the medical establishment, type, time and machine
 * name, with cancel and confirm actions. The constructor only finds the views, and the caller
 * fills them through initData. This class handles both clicks itself in onClick.
 */
package com.dallavan.penyikang.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.dallavan.penyikang.R;

import razerdp.basepopup.BasePopupWindow;

public class OrderAffirmPopupWindow extends BasePopupWindow implements View.OnClickListener {
    private TextView tv_medicalEstablishment;
    private TextView tv_type;
    private TextView tv_time;
    private TextView tv_machineName;
    private TextView tv_cancel;
    private TextView tv_affirm;
    private OrderAffirmCallBack orderAffirmCallBack;

    public OrderAffirmPopupWindow(Context context, OrderAffirmCallBack orderAffirmCallBack) {
        super(context);
        this.orderAffirmCallBack = orderAffirmCallBack;
        initView();
    }

    /**
     * Can be called at any time after construction, since the views are looked up in the
     * constructor. Each value replaces the text the layout held.
     */
    public void initData(String medicalEstablishment, String type, String time, String machineName) {
        tv_medicalEstablishment.setText(medicalEstablishment);
        tv_type.setText(type);
        tv_time.setText(time);
        tv_machineName.setText(machineName);
    }

    private void initView() {
        tv_medicalEstablishment = (TextView) findViewById(R.id.tv_medicalEstablishment);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_machineName = (TextView) findViewById(R.id.tv_machineName);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_affirm = (TextView) findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(this);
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
        // Inflates repor_shunt_pop, so that layout must contain every id initView looks up, plus
        // lin_anim.
        return createPopupById(R.layout.repor_shunt_pop);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.lin_anim);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_affirm:
                // Confirming only notifies the caller and leaves the popup open, so the caller has
                // to dismiss it. Cancel closes the popup without any callback.
                orderAffirmCallBack.affirm();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface OrderAffirmCallBack {
        void affirm();
    }
}
