/*
 * Puts an upload prompt and a button label onto the shared two-count layout. The button forwards
 * to click() and does not dismiss, so closing the popup is up to the caller.
 */
package com.dallavan.penyikang.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.dallavan.penyikang.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Asks for the assessment report; the button calls click() and the popup stays until the report is in.
 */
public class UpdateReportPopupWindow extends BasePopupWindow {
    public UpdateReportPopupWindow(Context context, final UpdateReportPopCallBack updateReportPopCallBack) {
        super(context);
        ((TextView) findViewById(R.id.tv_content)).setText("请上传您的盆底肌肌电评估报告，以便医生了解您的情况。");
        Button button = (Button) findViewById(R.id.button);
        button.setText("去上传");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other popups' handlers, this one does not dismiss, so every tap calls
                // click() again.
                updateReportPopCallBack.click();
            }
        });
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // With no tap-to-dismiss view, tapping cannot close the popup, and the prompt stays up.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.train_2_count_pop);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.lin_anim);
    }

    public interface UpdateReportPopCallBack {
        void click();
    }
}
