/*
 * Shows a fixed notice on the shared two-count popup layout, with a single button that only
 * dismisses. No callback reaches the caller. Show animation and tap-to-dismiss are turned off by
 * returning null.
 */
package com.dallavan.penyikang.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.dallavan.penyikang.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Tells that home training has run two months and the patient should come back for assessment.
 */
public class HomeTrain2MonthPopupWindow extends BasePopupWindow {
    public HomeTrain2MonthPopupWindow(Context context) {
        super(context);
        ((TextView) findViewById(R.id.tv_content)).setText("您已居家训练满两个月，请回医院进行盆底功能复评。");
        // Only the text line is replaced, so the button keeps the label the layout gives it.
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected Animation initShowAnimation() {
        // With a null show animation, the popup appears without animating.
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
        // Points at the layout's lin_anim container as the animated view.
        return findViewById(R.id.lin_anim);
    }
}
