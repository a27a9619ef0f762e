/*
 * Shows a one-button advice popup whose text ends with a clinic name in red followed by a call for
 * further diagnosis and treatment. The button press is forwarded to the caller's buttonClick().
 */
package com.dallavan.penyikang.popupwindow;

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

import razerdp.basepopup.BasePopupWindow;

public class ShuntNormalPopupWindow extends BasePopupWindow {
    private ShuntNormalCallBack shuntNormalCallBack;
    private TextView tv_content;
    private Button button;

    public ShuntNormalPopupWindow(Context context, ShuntNormalCallBack shuntNormalCallBack) {
        super(context);
        this.shuntNormalCallBack = shuntNormalCallBack;
        initView();
    }

    private void initView() {
        tv_content = (TextView) findViewById(R.id.tv_content);
        // The bracketed text names a pelvic floor specialty clinic. It is colored red across its
        // full length and appended after whatever text shunt_normal_pop gives tv_content, and the
        // closing phrase is then added uncolored.
        SpannableString redSp = new SpannableString("【盆底专科门诊】");
        redSp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2400")), 0, redSp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.append(redSp);
        tv_content.append("进一步诊治！");

        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss() follows, so closing the popup is left to the caller.
                shuntNormalCallBack.buttonClick();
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
        return createPopupById(R.layout.shunt_normal_pop);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.lin_anim);
    }

    public interface ShuntNormalCallBack {
        void buttonClick();
    }
}
