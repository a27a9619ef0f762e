/*
 * Shows a one-button message popup whose text is fully replaced by the given content. Pressing the
 * button closes the popup and then calls the caller's sure().
 */
package com.dallavan.penyikang.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.dallavan.penyikang.R;

import razerdp.basepopup.BasePopupWindow;

public class FuPingPopupWindow extends BasePopupWindow {
    private Button button;
    private TextView tv_content;
    private String content;
    private FuPingPopCallback fuPingPopCallback;

    public FuPingPopupWindow(Context context, String content, FuPingPopCallback fuPingPopCallback) {
        super(context);
        this.content = content;
        this.fuPingPopCallback = fuPingPopCallback;
        initView();
    }

    private void initView() {
        button = (Button) findViewById(R.id.button);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content.setText(content);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here dismiss() comes before the callback, the reverse of the phone popups.
                // sure() therefore runs after the close has been requested, which matters if the
                // caller shows another popup from it.
                dismiss();
                fuPingPopCallback.sure();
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
        // Inflates train_2_count_pop, the same layout Train2CountPopupWindow uses, so both rely on
        // its button, tv_content and lin_anim ids.
        return createPopupById(R.layout.train_2_count_pop);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.lin_anim);
    }

    public interface FuPingPopCallback {
        void sure();
    }
}
