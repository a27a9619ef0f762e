// Stand-in for razerdp's BasePopupWindow (the served 3.x line has another API): a plain dialog
// that shows the view of onCreatePopupView over the current activity. Written from its callers.
package razerdp.basepopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;

public abstract class BasePopupWindow {
    private final Context context;
    private final View popupView;
    private Dialog dialog;
    private boolean fullScreen;

    public BasePopupWindow(Context context) {
        this.context = context;
        this.popupView = onCreatePopupView();
    }

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    protected abstract Animation initShowAnimation();

    public abstract View getClickToDismissView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public View findViewById(int id) {
        return popupView.findViewById(id);
    }

    public void setPopupWindowFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void showPopupWindow() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(popupView);
            View dismissView = getClickToDismissView();
            if (dismissView != null) {
                dismissView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }
        if (fullScreen) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x80000000));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
        Animation animation = initShowAnimation();
        View animaView = initAnimaView();
        if (animation != null && animaView != null) {
            animaView.startAnimation(animation);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
