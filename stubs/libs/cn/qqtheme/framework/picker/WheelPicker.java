// Stand-in for AndroidPicker (cn.qqtheme.framework, not served): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

/**
 * A picker shown at the bottom of the activity over a dimmed backdrop: a top bar (cancel, title,
 * submit; or the header view given) above a row of wheels. A tap on the backdrop cancels it when
 * setCanceledOnTouchOutside(true) was given.
 */
public abstract class WheelPicker {
    protected final Activity activity;
    private final FrameLayout backdrop;
    private final LinearLayout content;
    private View headerView;
    private boolean canceledOnTouchOutside;
    private boolean topLineVisible = true;
    private int topLineColor = 0xFFDDDDDD;
    private int topHeight = 40;
    private int topBackgroundColor = Color.WHITE;
    private CharSequence titleText = "";
    private int titleTextSize = 14;
    private int titleTextColor = Color.BLACK;
    private int cancelTextColor = 0xFF0288CE;
    private int submitTextColor = 0xFF0288CE;
    protected int textSize = 16;
    protected int dividerColor = 0xFF83CDE6;
    private int paddingHorizontal;
    private int paddingVertical;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
        backdrop = new FrameLayout(activity);
        backdrop.setBackgroundColor(0x60000000);
        backdrop.setOnClickListener(v -> {
            if (canceledOnTouchOutside) dismiss();
        });
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true); // taps on the picker itself do not reach the backdrop
        backdrop.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** The wheels, left to right. */
    protected abstract View makeWheels();

    /** Called by the top bar's submit. */
    protected abstract void onSubmit();

    public void setCanceledOnTouchOutside(boolean cancel) { canceledOnTouchOutside = cancel; }
    public void setUseWeight(boolean useWeight) { /* the wheels always share the width */ }
    public void setTopLineVisible(boolean visible) { topLineVisible = visible; }
    public void setTopLineColor(int color) { topLineColor = color; }
    public void setTopHeight(int dp) { topHeight = dp; }
    public void setTopBackgroundColor(int color) { topBackgroundColor = color; }
    public void setTitleText(int textRes) { titleText = activity.getString(textRes); }
    public void setTitleTextSize(int sp) { titleTextSize = sp; }
    public void setTitleTextColor(int color) { titleTextColor = color; }
    public void setCancelTextColor(int color) { cancelTextColor = color; }
    public void setSubmitTextColor(int color) { submitTextColor = color; }
    public void setTextColor(int focusColor, int normalColor) { /* the wheels draw their own colours */ }
    public void setTextSize(int sp) { textSize = sp; }
    /**
     * This stub ignores the colour, and setDividerRatio and setOffset below ignore their arguments
     * too, while AndroidPicker applies them to the label text, the divider length and the number
     * of rows shown.
     */
    public void setLabelTextColor(int color) { }
    public void setDividerColor(int color) { dividerColor = color; }
    public void setDividerRatio(float ratio) { }
    public void setOffset(int offset) { }
    public void setContentPadding(int leftAndRight, int topAndBottom) {
        paddingHorizontal = leftAndRight;
        paddingVertical = topAndBottom;
    }
    /** Replaces the top bar (cancel, title, submit). */
    public void setHeaderView(View view) { headerView = view; }

    /** The picker's panel (top bar and wheels). */
    public View getRootView() { return content; }

    public void show() {
        if (backdrop.getParent() != null) return;
        content.removeAllViews();
        content.addView(headerView != null ? headerView : makeTopBar());
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(topLineColor);
            content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));
        }
        View wheels = makeWheels();
        wheels.setPadding(dp(paddingHorizontal), dp(paddingVertical), dp(paddingHorizontal), dp(paddingVertical));
        content.addView(wheels);
        // The picker is added as a view over the activity's content frame, while AndroidPicker
        // shows its popup in a separate Dialog window.
        ViewGroup root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        root.addView(backdrop, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) backdrop.getParent();
        if (parent != null) parent.removeView(backdrop);
    }

    private View makeTopBar() {
        LinearLayout bar = new LinearLayout(activity);
        bar.setBackgroundColor(topBackgroundColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setMinimumHeight(dp(topHeight));
        bar.addView(button("取消", cancelTextColor, v -> dismiss()));
        TextView title = new TextView(activity);
        title.setText(titleText);
        title.setTextSize(titleTextSize);
        title.setTextColor(titleTextColor);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("确定", submitTextColor, v -> {
            dismiss();
            onSubmit();
        }));
        return bar;
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(color);
        button.setPadding(dp(16), dp(8), dp(16), dp(8));
        button.setOnClickListener(listener);
        return button;
    }

    /** A wheel of the whole numbers min..max, two digits at least, on value; it reports the new value. */
    protected WheelView wheel(int min, int max, int value, String label, ValueListener listener) {
        WheelView wheel = new WheelView(activity);
        wheel.setTextSize(textSize);
        wheel.setDividerColor(dividerColor);
        wheel.setLabel(label);
        fill(wheel, min, max, value);
        wheel.setOnItemSelectedListener(index -> listener.onValue(index, min(wheel) + index));
        return wheel;
    }

    /** Gives the wheel the range min..max, on value (moved into the range). */
    protected static void fill(WheelView wheel, int min, int max, int value) {
        int high = Math.max(min, max);
        wheel.setAdapter(new WheelAdapter<String>() {
            @Override
            public int getItemsCount() { return high - min + 1; }

            @Override
            public String getItem(int index) {
                return index >= 0 && index <= high - min ? pad(min + index) : null;
            }
        });
        wheel.setCurrentItem(Math.max(min, Math.min(value, high)) - min);
    }

    /** The lowest value the wheel holds. */
    protected static int min(WheelView wheel) {
        return Integer.parseInt((String) wheel.getAdapter().getItem(0));
    }

    protected static String pad(int value) { return value < 10 ? "0" + value : String.valueOf(value); }

    protected int dp(int dp) { return Math.round(dp * activity.getResources().getDisplayMetrics().density); }

    protected interface ValueListener {
        void onValue(int index, int value);
    }
}
