/*
 * Shows a popup built from the train_2_count_pop layout with a button labelled 去填写. A tap closes
 * the popup and then calls the caller's WriteQuestionnairePopupCallBack.click(). The constructor
 * wires the button once, and initBody can be called afterwards to set the tv_content text. The
 * overrides return null for the show animation and for the tap-to-dismiss view.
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
 * Asks the patient to fill in questionnaires; initBody sets the text, the button calls click().
 */
public class WriteQuestionnairePopupWindow extends BasePopupWindow {
    public WriteQuestionnairePopupWindow(Context context, final WriteQuestionnairePopupCallBack writeQuestionnairePopupCallBack) {
        super(context);
        Button button = (Button) findViewById(R.id.button);
        button.setText("去填写");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before click() runs, so it is already closing when the
                // callback starts its own work.
                dismiss();
                writeQuestionnairePopupCallBack.click();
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
        return createPopupById(R.layout.train_2_count_pop);
    }

    @Override
    public View initAnimaView() {
        // The lin_anim view is handed to the base popup as the part of the layout it animates.
        return findViewById(R.id.lin_anim);
    }

    public void initBody(String body) {
        ((TextView) findViewById(R.id.tv_content)).setText(body);
    }

    /**
     * The only callback the popup makes, after a button tap.
     */
    public interface WriteQuestionnairePopupCallBack {
        void click();
    }
}
