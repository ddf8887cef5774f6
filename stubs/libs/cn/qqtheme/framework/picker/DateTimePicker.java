// Stand-in for AndroidPicker (cn.qqtheme.framework, not served): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Year, month, day (and, in mode HOUR_24, hour and minute) wheels inside the date and time
 * ranges given; months and days follow the year and month chosen. Submit hands the chosen values
 * to the pick listener, each as text of two digits at least.
 */
public class DateTimePicker extends WheelPicker {
    public static final int NONE = -1;
    public static final int HOUR_24 = 3;
    protected static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4;
    private static final String[] LABELS = {"年", "月", "日", "时", "分"};

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);
        void onMonthWheeled(int index, String month);
        void onDayWheeled(int index, String day);
        void onHourWheeled(int index, String hour);
        void onMinuteWheeled(int index, String minute);
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private final int timeMode;
    private final int[] dateStart = {2010, 1, 1};
    private final int[] dateEnd = {2050, 12, 31};
    private final int[] timeStart = {0, 0};
    private final int[] timeEnd = {23, 59};
    /** Year, month (1-12), day, hour, minute. */
    protected final int[] values = new int[5];
    private final WheelView[] wheels = new WheelView[5];
    private OnWheelListener wheelListener;
    private OnYearMonthDayTimePickListener pickListener;

    public DateTimePicker(Activity activity, int timeMode) {
        super(activity);
        this.timeMode = timeMode;
        Calendar now = Calendar.getInstance();
        setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    public void setDateRangeStart(int year, int month, int day) { set(dateStart, year, month, day); }
    public void setDateRangeEnd(int year, int month, int day) { set(dateEnd, year, month, day); }
    public void setTimeRangeStart(int hour, int minute) { set(timeStart, hour, minute); }
    public void setTimeRangeEnd(int hour, int minute) { set(timeEnd, hour, minute); }
    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        set(values, year, month, day, hour, minute);
    }
    /** Kept: a wheel moved keeps the others' values where they still fit. */
    public void setResetWhileWheel(boolean reset) { }

    public void setOnWheelListener(OnWheelListener listener) { wheelListener = listener; }
    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) { pickListener = listener; }

    public String getSelectedYear() { return pad(values[YEAR]); }
    public String getSelectedMonth() { return pad(values[MONTH]); }
    public String getSelectedDay() { return pad(values[DAY]); }

    @Override
    protected View makeWheels() {
        LinearLayout row = new LinearLayout(activity);
        int columns = timeMode == NONE ? 3 : 5;
        for (int field = 0; field < columns; field++) {
            final int f = field;
            wheels[field] = wheel(0, 0, 0, LABELS[field], (index, value) -> {
                values[f] = value;
                refill();
                wheeled(f, index, pad(value));
            });
            row.addView(wheels[field], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        refill();
        return row;
    }

    @Override
    protected void onSubmit() {
        if (pickListener != null) {
            pickListener.onDateTimePicked(pad(values[YEAR]), pad(values[MONTH]), pad(values[DAY]),
                    pad(values[HOUR]), pad(values[MINUTE]));
        }
    }

    /** Tells the wheel listener which wheel moved to what. */
    protected void wheeled(int field, int index, String value) {
        if (wheelListener == null) return;
        switch (field) {
            case YEAR: wheelListener.onYearWheeled(index, value); break;
            case MONTH: wheelListener.onMonthWheeled(index, value); break;
            case DAY: wheelListener.onDayWheeled(index, value); break;
            case HOUR: wheelListener.onHourWheeled(index, value); break;
            default: wheelListener.onMinuteWheeled(index, value);
        }
    }

    /** Recomputes each wheel's range from the values above it, keeping every value inside. */
    private void refill() {
        fill(YEAR, dateStart[0], dateEnd[0]);
        boolean firstYear = values[YEAR] == dateStart[0], lastYear = values[YEAR] == dateEnd[0];
        fill(MONTH, firstYear ? dateStart[1] : 1, lastYear ? dateEnd[1] : 12);
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(values[YEAR], values[MONTH] - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean firstMonth = firstYear && values[MONTH] == dateStart[1], lastMonth = lastYear && values[MONTH] == dateEnd[1];
        fill(DAY, firstMonth ? dateStart[2] : 1, lastMonth ? Math.min(days, dateEnd[2]) : days);
        fill(HOUR, timeStart[0], timeEnd[0]);
        fill(MINUTE, values[HOUR] == timeStart[0] ? timeStart[1] : 0, values[HOUR] == timeEnd[0] ? timeEnd[1] : 59);
    }

    private void fill(int field, int min, int max) {
        values[field] = Math.max(min, Math.min(values[field], Math.max(min, max)));
        if (wheels[field] != null) fill(wheels[field], min, max, values[field]);
    }

    private static void set(int[] target, int... parts) {
        System.arraycopy(parts, 0, target, 0, parts.length);
    }
}
