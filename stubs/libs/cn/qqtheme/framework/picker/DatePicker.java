// Stand-in for AndroidPicker (cn.qqtheme.framework, not served): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;

/** Year, month and day wheels; the chosen date is read with getSelectedYear/Month/Day. */
public class DatePicker extends DateTimePicker {

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);
        void onMonthWheeled(int index, String month);
        void onDayWheeled(int index, String day);
    }

    private OnWheelListener wheelListener;

    public DatePicker(Activity activity) {
        super(activity, NONE);
    }

    public void setRangeStart(int year, int month, int day) { setDateRangeStart(year, month, day); }
    public void setRangeEnd(int year, int month, int day) { setDateRangeEnd(year, month, day); }
    public void setSelectedItem(int year, int month, int day) { setSelectedItem(year, month, day, 0, 0); }
    public void setOnWheelListener(OnWheelListener listener) { wheelListener = listener; }

    @Override
    protected void wheeled(int field, int index, String value) {
        if (wheelListener == null) return;
        if (field == YEAR) wheelListener.onYearWheeled(index, value);
        else if (field == MONTH) wheelListener.onMonthWheeled(index, value);
        else wheelListener.onDayWheeled(index, value);
    }
}
