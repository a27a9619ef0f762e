// Stand-in for the cn.qqtheme.framework pickers (not served in the form the app uses): the base of
// the pickers below, a dialog with a title, one wheel per column and a confirm button.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class WheelPicker {
    protected final Activity activity;
    private String titleText = "";
    private int textColor = 0xFF000000;
    protected NumberPicker[] wheels;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** Fills a wheel with the given texts and selects the item at index. */
    protected static void fill(NumberPicker wheel, String[] texts, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(texts.length - 1, 0));
        wheel.setDisplayedValues(texts.length == 0 ? new String[]{""} : texts);
        wheel.setValue(Math.max(0, Math.min(index, texts.length - 1)));
    }

    /** Makes the wheels and fills them with the current selection. */
    protected abstract void initWheels();

    /** Calls the listener with what the wheels show. */
    protected abstract void onConfirm();

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText(titleText);
        title.setTextColor(textColor);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        LinearLayout row = new LinearLayout(activity);
        initWheels();
        for (NumberPicker wheel : wheels) {
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        // Only a confirm button here, whereas the library's picker also shows a cancel button.
        Button confirm = new Button(activity);
        confirm.setText("确定");
        confirm.setTextColor(textColor);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onConfirm();
            }
        });
        root.addView(confirm);
        dialog.setContentView(root);
        dialog.show();
    }

    protected NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setWrapSelectorWheel(false);
        return wheel;
    }
}
