// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/**
 * Shows the custom layout at the bottom of the activity, over a dimmed backdrop; a tap on the
 * backdrop dismisses it.
 */
public class BasePickerView {
    protected final Context context;
    protected final PickerOptions mPickerOptions;
    private final FrameLayout rootView;
    protected final View contentView;

    protected BasePickerView(PickerOptions options) {
        // A layout resource of 0 throws here, while the library falls back to its own built-in
        // picker layout.
        if (options.layoutRes == 0) {
            throw new IllegalStateException("This PickerView stand-in needs setLayoutRes(...)");
        }
        context = options.context;
        mPickerOptions = options;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> dismiss());
        contentView = LayoutInflater.from(context).inflate(options.layoutRes, rootView, false);
        contentView.setClickable(true); // taps on the picker itself do not reach the backdrop
        rootView.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.customListener != null) options.customListener.customLayout(contentView);
    }

    /** The WheelView with this id name in the layout, or null. */
    protected WheelView findWheel(String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        if (id == 0) return null;
        View view = contentView.findViewById(id);
        return view instanceof WheelView ? (WheelView) view : null;
    }

    protected void style(WheelView wheel) {
        wheel.setTextSize(mPickerOptions.textSizeContent);
        wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        wheel.isCenterLabel(mPickerOptions.isCenterLabel);
    }

    public void show() {
        if (rootView.getParent() != null) return;
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("PickerView needs an Activity context");
        }
        ViewGroup decor = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        decor.addView(rootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the picker at once, with no slide-out animation; the library animates the picker out
     * before removing it.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) parent.removeView(rootView);
    }
}
