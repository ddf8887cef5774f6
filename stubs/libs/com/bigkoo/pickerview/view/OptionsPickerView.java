// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/** A one-level options picker: the items go on the wheel with id options1. */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = findWheel("options1");
        if (wheel1 != null) style(wheel1);
        for (String unused : new String[]{"options2", "options3"}) {
            WheelView wheel = findWheel(unused);
            if (wheel != null) wheel.setVisibility(View.GONE);
        }
    }

    public void setPicker(List<T> optionsItems) {
        if (wheel1 != null) {
            wheel1.setAdapter(new ArrayWheelAdapter<>(optionsItems));
            wheel1.setCurrentItem(0);
        }
    }

    /** Hands the selected position to the listener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int selected = wheel1 != null ? wheel1.getCurrentItem() : 0;
            // The view argument is always null here; the library passes the view that was clicked
            // to confirm.
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected, 0, 0, null);
        }
    }
}
