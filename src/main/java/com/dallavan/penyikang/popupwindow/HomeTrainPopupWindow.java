/*
 * Uses the home_train_pop layout with a no button and a yes button, and keeps the callback in a
 * field for the yes handler. No only dismisses; yes dismisses and then calls sure(). The show
 * animation and the tap-to-dismiss view are both null, so only the buttons close the popup by
 * touch.
 */
package com.dallavan.penyikang.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import com.dallavan.penyikang.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Asks whether to leave a training shorter than two minutes: confirming calls sure(), cancelling
 * closes the popup.
 */
public class HomeTrainPopupWindow extends BasePopupWindow {
    private HomeTrainPopCallback homeTrainPopCallback;

    public HomeTrainPopupWindow(Context context, HomeTrainPopCallback homeTrainPopCallback) {
        super(context);
        // Stored before the listeners are set, and the yes handler reads it through
        // HomeTrainPopupWindow.this at click time.
        this.homeTrainPopCallback = homeTrainPopCallback;
        Button btn_no = (Button) findViewById(R.id.btn_no);
        Button btn_yes = (Button) findViewById(R.id.btn_yes);
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal comes first, so sure() runs with the popup already closed.
                dismiss();
                HomeTrainPopupWindow.this.homeTrainPopCallback.sure();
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
        // LogoutPopupWindow uses the same layout; here the layout's text line is not changed.
        return createPopupById(R.layout.home_train_pop);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.lin_anim);
    }

    public interface HomeTrainPopCallback {
        void sure();
    }
}
