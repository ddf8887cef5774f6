/*
 * Builds a row of single-character boxes for entering a code, each box a ZanyEditText created in
 * the constructor from styled attributes and laid out by hand with equal gaps. The view registers
 * itself as every box's text, key, focus, click and long-click listener: typing moves focus to the
 * first empty box, delete clears the last filled box, and a click or long click opens an
 * action-mode menu whose paste item spreads clipboard text across the boxes. After each non-empty
 * edit the boxes are checked, and once all hold a character the joined code goes to the
 * OnCompleteListener. onMeasure recomputes childHorizontalPadding, which onLayout then uses to
 * place the boxes.
 */
package com.quanorio.code;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordebex.util.DensityUtils;
import com.lordebex.util.ScreenUtils;
import com.lordebex.util.ToastUtils;
import com.quanorio.code.actionmode.ActionModeController;
import com.quanorio.code.actionmode.ActionModeMenu;
import com.quanorio.code.actionmode.OnActionItemClickListener;
import com.quanorio.code.view.ZanyEditText;

import java.lang.reflect.Field;

public class VerificationCodeInput extends ViewGroup implements TextWatcher,
        View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener, View.OnLongClickListener, OnActionItemClickListener {

    private static final String TAG = "VerificationCodeInput";

    private static final String TYPE_NUMBER = "number";
    private static final String TYPE_TEXT = "text";
    private static final String TYPE_PASSWORD = "password";
    private static final String TYPE_PHONE = "phone";

    /**
     * Number of boxes, default 4; it sets how many children addChildViews creates and how many
     * checkComplete reads.
     */
    private int boxCount = 4;
    private int childWidth = 120;
    private int childHeight = 120;
    /**
     * Gap between boxes; the constructor reads it from attributes, but onMeasure overwrites it
     * before each layout.
     */
    private int childHorizontalPadding = 14;
    private int childVerticalPadding = 14;
    private Drawable focusBackground;
    private Drawable normalBackground;
    private OnCompleteListener listener;
    /**
     * If the inputType attribute is absent, getString returns null and replaces this default; then
     * none of the branches in addChildViews matches and the boxes keep ZanyEditText's own input
     * type.
     */
    private String inputType = TYPE_PASSWORD;
    private Context context = null;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeInput);
        boxCount = typedArray.getInt(R.styleable.vericationCodeInput_box, boxCount);
        childHorizontalPadding = (int) typedArray.getDimension(R.styleable.vericationCodeInput_child_h_padding, 0f);
        childVerticalPadding = (int) typedArray.getDimension(R.styleable.vericationCodeInput_child_v_padding, 0);

        focusBackground = typedArray.getDrawable(R.styleable.vericationCodeInput_box_bg_focus);
        normalBackground = typedArray.getDrawable(R.styleable.vericationCodeInput_box_bg_normal);
        inputType = typedArray.getString(R.styleable.vericationCodeInput_inputType);

        // Caps a box so the row fits the screen: for example, on a 1080 px screen where dip2px
        // gives 120 for 40 and 30 for 10, with 4 boxes this is (1080 - 120) / 4 - 30 = 210.
        int textWidth = (ScreenUtils.getScreenWidth(context) - DensityUtils.dip2px(40)) / boxCount - DensityUtils.dip2px(10);
        childWidth = (int) typedArray.getDimension(R.styleable.vericationCodeInput_child_width, childWidth);
        childHeight = (int) typedArray.getDimension(R.styleable.vericationCodeInput_child_height, childHeight);
        // Only shrinks: when the configured width exceeds the fitted width, both sides become the
        // fitted width, so the boxes stay square.
        if (textWidth < childWidth) {
            childWidth = textWidth;
            childHeight = textWidth;
        }

        // Boxes are built last because they read the size, padding, backgrounds and input type
        // read from attributes above.
        addChildViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Passes the enabled state on to each box as well as this group.
        super.setEnabled(enabled);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returns LinearLayout params so children declared in XML carry margins and gravity, the
        // same kind addChildViews sets.
        return new LinearLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
            width = getScreenWidth();
        }

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Each box is measured from its own layout params, which hold childWidth and
            // childHeight from the constructor.
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }

        if (count > 0) {
            View child = getChildAt(0);
            int childWidth = child.getMeasuredWidth();
            if (width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                // Spreads the leftover width over count + 1 equal gaps, one before each box and
                // one after the last: width 1000, box 200 and 4 boxes give (1000 - 800) / 5 = 40.
                childHorizontalPadding = (width - childWidth * count) / (count + 1);
            }

            int height = child.getMeasuredHeight() + childVerticalPadding * 2;
            // With the gap above this adds back up to the available width; resolveSize then bounds
            // it by the parent's spec.
            int totalWidth = childWidth * count + childHorizontalPadding * (count + 1);
            final int measuredWidth = resolveSize(totalWidth, widthMeasureSpec);
            final int measuredHeight = resolveSize(height, heightMeasureSpec);
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.setVisibility(View.VISIBLE);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Places box i after i gaps and i boxes plus the leading gap: with gap 40 and box 200,
            // box 2 starts at 40 + 2 * 240 = 520. Margins from the layout params play no part
            // here.
            l = childHorizontalPadding + i * (childHorizontalPadding + childWidth);
            t = childVerticalPadding;
            int childRealWidth = childWidth;
            int childRealHeight = childHeight;
            int left = l;
            int top = t;
            child.layout(left, top, left + childRealWidth, top + childRealHeight);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing a box fires this with empty text; returning early keeps deleteLast, setPaste
        // and clear from moving focus or reporting completion.
        if (s.length() == 0) {
            return;
        }
        focusFirstEmpty();
        refreshBackgrounds();
        checkComplete();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Whatever box is tapped, focus is pushed to the first empty one, so characters always
            // fill from the left.
            focusFirstEmpty();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the key-down of delete, so one press clears one box.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            deleteLast();
            refreshBackgrounds();
        }
        // Returning false leaves the event unconsumed, so the box still gets its normal key
        // handling.
        return false;
    }

    @Override
    public void onClick(View v) {
        // On API 23 and above the menu comes from ActionModeMenu, below that from
        // ActionModeController; both get the same menu and item callback, with false as the third
        // argument here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActionModeMenu actionModeMenu = new ActionModeMenu();
            actionModeMenu.startActionMode(v, R.menu.lib_verification_code_action_mode_menu, false, this::onActionItemClick);
        } else {
            ActionModeController actionMode = new ActionModeController();
            actionMode.startActionMode(v, R.menu.lib_verification_code_action_mode_menu, false, this::onActionItemClick);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // A long click on a box without focus is consumed without opening the menu.
        if (!v.isFocused()) {
            return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActionModeMenu actionModeMenu = new ActionModeMenu();
            // Same menu as onClick, but started with true as the third argument.
            actionModeMenu.startActionMode(v, R.menu.lib_verification_code_action_mode_menu, true, this::onActionItemClick);
        } else {
            ActionModeController actionMode = new ActionModeController();
            actionMode.startActionMode(v, R.menu.lib_verification_code_action_mode_menu, true, this::onActionItemClick);
        }

        return true;
    }

    @Override
    public void onActionItemClick(MenuItem item) {
        // Only the paste item is handled; any other item is ignored.
        if (item.getItemId() == R.id.ver_code_menu_past) {
            setPaste(getClipboardText());
        }
    }

    private void addChildViews() {
        ZanyEditText child;
        LinearLayout.LayoutParams layoutParams;
        for (int i = 0; i < boxCount; i++) {
            child = new ZanyEditText(getContext());
            // Each box gets a fixed size of childWidth by childHeight, which onMeasure later uses
            // to measure it.
            layoutParams = new LinearLayout.LayoutParams(childWidth, childHeight);
            layoutParams.bottomMargin = childVerticalPadding;
            layoutParams.topMargin = childVerticalPadding;
            layoutParams.leftMargin = childHorizontalPadding;
            layoutParams.rightMargin = childHorizontalPadding;
            layoutParams.gravity = Gravity.CENTER;
            child.setTextColor(Color.BLACK);

            child.setLayoutParams(layoutParams);
            child.setGravity(Gravity.CENTER);
            // Each box holds at most one character; setText is filtered too, which is why setPaste
            // feeds characters one at a time.
            child.setFilters(new InputFilter[] { new InputFilter.LengthFilter(1) });
            child.setPadding(0, 0, 0, 0);
            if (TYPE_NUMBER.equals(inputType)) {
                child.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (TYPE_PASSWORD.equals(inputType)) {
                child.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else if (TYPE_TEXT.equals(inputType)) {
                child.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (TYPE_PHONE.equals(inputType)) {
                child.setInputType(InputType.TYPE_CLASS_PHONE);
            }

            // Box ids run from 0 to boxCount - 1, matching their child index.
            child.setId(i);
            child.setEms(1);

            // This group is every box's listener, so one set of handlers serves all boxes.
            child.setOnKeyListener(this);
            child.addTextChangedListener(this);
            child.setOnFocusChangeListener(this);
            child.setOnLongClickListener(this);
            child.setOnClickListener(this);

            child.setCursorVisible(false);
            try {
                // Sets a private TextView field by reflection; if that fails, the exception is
                // only logged and the box keeps its default cursor.
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(child, R.drawable.lib_verification_code_edit_cursor);//设置新的光标图标
            } catch (Exception e) {
                Log.d(TAG, "edit text cursor exception:" + e.getLocalizedMessage());
            }

            addView(child, i);
            // Only the first box starts with the focused background; all others get the normal
            // one.
            if (i == 0) {
                child.setFocusable(true);
                updateBackground(child, true);
            } else {
                updateBackground(child, false);
            }
        }
    }

    private String getClipboardText() {
        String content = "";
        ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(
                Context.CLIPBOARD_SERVICE);
        // Reads the clip only when its description reports plain text, and then only the first
        // item; in any other case it returns the empty string, which setPaste answers with a
        // toast.
        if (clipboard != null && clipboard.hasPrimaryClip()
                && (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null) {
                content = clipData.getItemAt(0).getText().toString();
            }
        }

        return content;
    }

    private int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    private void focusFirstEmpty() {
        int count = getChildCount();
        EditText e;
        for (int i = 0; i < count; i++) {
            e = (EditText) getChildAt(i);
            // Stops at the lowest-index box with no character; if every box is filled, focus stays
            // where it is.
            if (e.getText().length() < 1) {
                e.requestFocus();
                break;
            }
        }
    }

    private void deleteLast() {
        int count = getChildCount();
        EditText e;
        // Scans from the end, so delete always clears the rightmost filled box whichever box had
        // focus: with 1, 2, empty, empty, box 1 is cleared and focused.
        for (int i = count - 1; i >= 0; i--) {
            e = (EditText) getChildAt(i);
            if (e.getText().length() == 1) {
                e.setText("");
                e.requestFocus();
                break;
            }
        }
    }

    private void updateBackground(EditText v, boolean focus) {
        // A null drawable for the requested state leaves the box's current background unchanged.
        if (normalBackground != null && !focus) {
            v.setBackground(normalBackground);
        } else if (focusBackground != null && focus) {
            v.setBackground(focusBackground);
        }
    }

    private void refreshBackgrounds() {
        EditText e;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            e = (EditText) getChildAt(i);
            // The focused box gets the focus drawable and every other box the normal one.
            if (e.isFocused()) {
                updateBackground(e, true);
            } else {
                updateBackground(e, false);
            }
        }
    }

    private void setPaste(String content) {
        if (content == null || content.isEmpty()) {
            ToastUtils.showShort(R.string.lib_verification_code_past_content_empty);
            return;
        }

        EditText e;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ((EditText) getChildAt(i)).setText("");
        }
        for (int i = 0; i < count; i++) {
            e = (EditText) getChildAt(i);
            // One character per box in order; extra characters are dropped, so pasting 123456 into
            // 4 boxes fills 1234, and each setText fires afterTextChanged, which reports
            // completion once the last box is filled.
            if (content.length() > i) {
                e.setText(String.valueOf(content.charAt(i)));
            } else {
                e.setText("");
            }
        }

        // A short paste such as 12 into 4 boxes leaves focus on box 2, the first empty one.
        focusFirstEmpty();
        refreshBackgrounds();
    }

    private void checkComplete() {
        EditText e;
        StringBuilder codeBuilder = new StringBuilder();
        boolean complete = true;
        String verCode;
        // Reads boxCount boxes and stops at the first empty one, so the listener fires only when
        // every box holds a character.
        for (int i = 0; i < boxCount; i++) {
            e = (EditText) getChildAt(i);
            verCode = e.getText().toString();
            if (verCode.length() == 0) {
                complete = false;
                break;
            }
            codeBuilder.append(verCode);
        }
        if (complete) {
            // On completion the last box is switched to the normal background.
            e = (EditText) getChildAt(boxCount - 1);
            updateBackground(e, false);
            if (listener != null) {
                listener.onComplete(codeBuilder.toString());
            }
        }
    }

    public void clear() {
        EditText e;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            e = (EditText) getChildAt(i);
            e.setText("");
            // Each requestFocus fires onFocusChange, which sends focus back to the first empty
            // box, so after the loop focus rests on box 0.
            e.requestFocus();
        }
        refreshBackgrounds();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null stops the
     * reports.
     */
    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    public interface OnCompleteListener {
        void onComplete(String verCode);
    }
}
