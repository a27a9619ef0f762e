// Stand-in for cn.qqtheme.framework's DatePicker: year, month and day wheels within a range; the
// listener gets them as zero-padded strings (see WheelPicker).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends WheelPicker {
    private final int[] rangeStart = {2000, 1, 1};
    private final int[] rangeEnd = {2050, 12, 31};
    private final int[] selected = {2000, 1, 1};
    private final int[] lows = new int[3];
    private String[] labels = {"", "", ""};
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setLabel(String year, String month, String day) {
        labels = new String[]{year, month, day};
    }

    public void setRangeStart(int year, int month, int day) {
        set(rangeStart, year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        set(rangeEnd, year, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        set(selected, year, month, day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    private static void set(int[] date, int year, int month, int day) {
        date[0] = year;
        date[1] = month;
        date[2] = day;
    }

    @Override
    protected void initWheels() {
        wheels = new NumberPicker[]{newWheel(), newWheel(), newWheel()};
        NumberPicker.OnValueChangeListener refresh = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                read();
                refill();
            }
        };
        wheels[0].setOnValueChangedListener(refresh);
        wheels[1].setOnValueChangedListener(refresh);
        refill();
    }

    /** The first and last value of a column, given the columns before it in selected. */
    private int[] bounds(int column) {
        int low = column == 1 ? 1 : column == 2 ? 1 : rangeStart[0];
        int high = column == 1 ? 12 : column == 2 ? daysOf(selected[0], selected[1]) : rangeEnd[0];
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < column; i++) {
            atStart &= selected[i] == rangeStart[i];
            atEnd &= selected[i] == rangeEnd[i];
        }
        if (column > 0 && atStart) {
            low = rangeStart[column];
        }
        if (column > 0 && atEnd) {
            high = Math.min(high, rangeEnd[column]);
        }
        return new int[]{low, high};
    }

    private static int daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void refill() {
        for (int column = 0; column < 3; column++) {
            int[] bounds = bounds(column);
            selected[column] = Math.max(bounds[0], Math.min(selected[column], bounds[1]));
            lows[column] = bounds[0];
            String[] texts = new String[bounds[1] - bounds[0] + 1];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = pad(bounds[0] + i) + labels[column];
            }
            fill(wheels[column], texts, selected[column] - bounds[0]);
        }
    }

    private void read() {
        for (int column = 0; column < 3; column++) {
            selected[column] = lows[column] + wheels[column].getValue();
        }
    }

    private static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    @Override
    protected void onConfirm() {
        read();
        if (listener != null) {
            listener.onDatePicked(String.valueOf(selected[0]), pad(selected[1]), pad(selected[2]));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
