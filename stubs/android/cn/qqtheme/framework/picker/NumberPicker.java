// Stand-in for cn.qqtheme.framework's NumberPicker: one wheel of whole numbers with a label (see WheelPicker).
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class NumberPicker extends WheelPicker {
    private int start;
    private int end;
    private int selected;
    private String label = "";
    private OnNumberPickListener listener;

    public NumberPicker(Activity activity) {
        super(activity);
    }

    public void setRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public void setSelectedItem(int item) {
        this.selected = item;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOnNumberPickListener(OnNumberPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initWheels() {
        String[] texts = new String[end - start + 1];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (start + i) + label;
        }
        wheels = new android.widget.NumberPicker[]{newWheel()};
        fill(wheels[0], texts, selected - start);
    }

    @Override
    protected void onConfirm() {
        int index = wheels[0].getValue();
        selected = start + index;
        if (listener != null) {
            listener.onNumberPicked(index, selected);
        }
    }

    public interface OnNumberPickListener {
        void onNumberPicked(int index, Number item);
    }
}
