// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Date/time picker over six wheels (ids year, month, day, hour, min, second; month shown 1-12).
 * Months and days are limited to the range given with setRangDate.
 */
public class TimePickerView extends BasePickerView {
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};

    private final WheelView[] wheels = new WheelView[6];
    /** Selected year, month (1-12), day, hour, minute, second. */
    private final int[] values = new int[6];
    /** Lowest value of each wheel's adapter. */
    private final int[] mins = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 6; i++) {
            WheelView wheel = findWheel(IDS[i]);
            wheels[i] = wheel;
            if (wheel == null) continue;
            style(wheel);
            wheel.setLabel(options.labels[i]);
            wheel.setTextXOffset(options.xOffsets[i]);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> {
                values[field] = mins[field] + index;
                if (field == YEAR || field == MONTH) fillWheels();
            });
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    /** Shows this date, moved into the range if it lies outside. */
    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (mPickerOptions.startDate != null && c.before(mPickerOptions.startDate)) {
            c = (Calendar) mPickerOptions.startDate.clone();
        }
        if (mPickerOptions.endDate != null && c.after(mPickerOptions.endDate)) {
            c = (Calendar) mPickerOptions.endDate.clone();
        }
        values[YEAR] = c.get(Calendar.YEAR);
        values[MONTH] = c.get(Calendar.MONTH) + 1;
        values[DAY] = c.get(Calendar.DAY_OF_MONTH);
        values[HOUR] = c.get(Calendar.HOUR_OF_DAY);
        values[MINUTE] = c.get(Calendar.MINUTE);
        values[SECOND] = c.get(Calendar.SECOND);
        fillWheels();
    }

    /** Hands the selected date to the listener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[YEAR], values[MONTH] - 1, values[DAY], values[HOUR], values[MINUTE], values[SECOND]);
        // The view argument is always null here, while the library hands over the view that was
        // clicked to confirm.
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
    }

    /** Recomputes each wheel's range from the selected year and month, keeping values inside. */
    private void fillWheels() {
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        int startYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int endYear = end != null ? end.get(Calendar.YEAR) : 2100;
        fill(YEAR, startYear, endYear);

        boolean atStartYear = start != null && values[YEAR] == startYear;
        boolean atEndYear = end != null && values[YEAR] == endYear;
        fill(MONTH, atStartYear ? start.get(Calendar.MONTH) + 1 : 1,
                atEndYear ? end.get(Calendar.MONTH) + 1 : 12);

        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(values[YEAR], values[MONTH] - 1, 1);
        int lastDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean atStartMonth = atStartYear && values[MONTH] == start.get(Calendar.MONTH) + 1;
        boolean atEndMonth = atEndYear && values[MONTH] == end.get(Calendar.MONTH) + 1;
        fill(DAY, atStartMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                atEndMonth ? Math.min(lastDay, end.get(Calendar.DAY_OF_MONTH)) : lastDay);

        fill(HOUR, 0, 23);
        fill(MINUTE, 0, 59);
        fill(SECOND, 0, 59);
    }

    private void fill(int field, int min, int max) {
        if (max < min) max = min;
        values[field] = Math.max(min, Math.min(values[field], max));
        mins[field] = min;
        WheelView wheel = wheels[field];
        if (wheel != null) {
            wheel.setAdapter(new NumericWheelAdapter(min, max));
            wheel.setCurrentItem(values[field] - min);
        }
    }
}
