/*
 * Shows a plain message popup from the train_2_count_pop layout with the given content and a
 * button that only closes it, with no callback to the caller.
 */
package com.dallavan.penyikang.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.dallavan.penyikang.R;

import razerdp.basepopup.BasePopupWindow;

public class Train2CountPopupWindow extends BasePopupWindow {
    private String content;
    private Button button;
    private TextView tv_content;

    public Train2CountPopupWindow(Context context, String content) {
        super(context);
        this.content = content;
        // The views are looked up directly in the constructor, which works because the base
        // constructor has already built the view. content is only read here, to fill tv_content.
        button = (Button) findViewById(R.id.button);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content.setText(content);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        return createPopupById(R.layout.train_2_count_pop);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.lin_anim);
    }
}
