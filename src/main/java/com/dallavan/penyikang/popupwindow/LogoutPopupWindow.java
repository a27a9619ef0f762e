/*
 * Borrows the home_train_pop layout with its two buttons and replaces the text with a sign-out
 * question. No is wired to dismiss, and yes to dismiss followed by logout(). The callback is
 * captured as a final parameter instead of a field.
 */
package com.dallavan.penyikang.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.dallavan.penyikang.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Asks before signing out: confirming calls logout(), cancelling closes the popup.
 */
public class LogoutPopupWindow extends BasePopupWindow {
    public LogoutPopupWindow(Context context, final LogoutPopCallBack logoutPopCallBack) {
        super(context);
        ((TextView) findViewById(R.id.tv_content)).setText("确定要退出登录吗？");
        findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Runs after dismiss, so sign-out work that leaves the screen starts with the
                // popup already closed.
                logoutPopCallBack.logout();
            }
        });
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // With no tap-to-dismiss view, only the two buttons close the popup by touch.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.home_train_pop);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.lin_anim);
    }

    public interface LogoutPopCallBack {
        void logout();
    }
}
