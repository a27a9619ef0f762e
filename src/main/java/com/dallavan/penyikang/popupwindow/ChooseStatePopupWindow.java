/*
 * Reuses the two-count popup layout, fills in its text and button label in code, and routes the
 * single button through dismiss and then the callback. Returning null turns off both the show
 * animation and outside-tap dismissal.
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
 * Shown after the first profile save: the button calls sure(), which opens the main screen.
 */
public class ChooseStatePopupWindow extends BasePopupWindow {
    public ChooseStatePopupWindow(Context context, final ChooseStatePopupCallBack chooseStatePopupCallBack) {
        super(context);
        ((TextView) findViewById(R.id.tv_content)).setText("您的资料已完善，请在首页按提示完成问卷与评估。");
        Button button = (Button) findViewById(R.id.button);
        button.setText("进入首页");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before calling back, so the popup is already closed when the callback
                // opens another screen.
                dismiss();
                chooseStatePopupCallBack.sure();
            }
        });
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Null means no view of the popup closes it on tap, which leaves the button as the only
        // way out by touch.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.train_2_count_pop);
    }

    @Override
    public View initAnimaView() {
        // The animated view is the layout's lin_anim container, found in the layout inflated by
        // onCreatePopupView.
        return findViewById(R.id.lin_anim);
    }

    public interface ChooseStatePopupCallBack {
        void sure();
    }
}
