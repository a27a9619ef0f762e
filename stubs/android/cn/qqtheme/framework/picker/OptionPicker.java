// Stand-in for cn.qqtheme.framework's OptionPicker: one wheel of texts (see WheelPicker).
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.List;

public class OptionPicker extends WheelPicker {
    private final String[] items;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    public OptionPicker(Activity activity, List<String> items) {
        this(activity, items.toArray(new String[0]));
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initWheels() {
        wheels = new android.widget.NumberPicker[]{newWheel()};
        fill(wheels[0], items, 0);
    }

    @Override
    protected void onConfirm() {
        int index = wheels[0].getValue();
        if (listener != null && index < items.length) {
            listener.onOptionPicked(index, items[index]);
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
