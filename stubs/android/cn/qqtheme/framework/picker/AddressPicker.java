// Stand-in for cn.qqtheme.framework's AddressPicker: province, city and county wheels, each
// refilled when the one before it turns (see WheelPicker).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends WheelPicker {
    private final ArrayList<Province> provinces;
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initWheels() {
        wheels = new NumberPicker[]{newWheel(), newWheel(), newWheel()};
        NumberPicker.OnValueChangeListener refresh = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refill(picker == wheels[0] ? 1 : 2);
            }
        };
        wheels[0].setOnValueChangedListener(refresh);
        wheels[1].setOnValueChangedListener(refresh);
        fill(wheels[0], names(provinces), 0);
        refill(1);
    }

    /** Refills the wheels from the given column on, at their first item. */
    private void refill(int from) {
        if (from <= 1) {
            fill(wheels[1], names(province().getCities()), 0);
        }
        fill(wheels[2], names(city().getCounties()), 0);
    }

    private Province province() {
        return provinces.get(wheels[0].getValue());
    }

    private City city() {
        return province().getCities().get(wheels[1].getValue());
    }

    private static String[] names(List<?> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            Object item = items.get(i);
            names[i] = item instanceof Province ? ((Province) item).getName()
                    : item instanceof City ? ((City) item).getName() : ((County) item).getName();
        }
        return names;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onAddressPicked(province(), city(), city().getCounties().get(wheels[2].getValue()));
        }
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
