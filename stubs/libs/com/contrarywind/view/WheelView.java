// Stand-in for contrarywind WheelView (com.contrarywind, part of Android-PickerView): only the members this app calls.
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel: shows the items of its adapter with the current one in the middle row between
 * two divider lines. Dragging moves the list; on release it settles on the nearest item, and a tap
 * above or below the middle selects the item tapped.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;
    private static final int SETTLE_DURATION = 200;

    private WheelAdapter<?> adapter;
    private int currentIndex;
    private String label;
    private boolean centerLabel = true;
    private float lineSpacingMultiplier = 1.6f;
    private int textXOffset;
    private OnItemSelectedListener onItemSelectedListener;

    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;

    /** Pixels the items are dragged by; positive moves earlier items towards the middle. */
    private float scrollOffset;
    private float downY;
    private float lastY;
    private boolean moved;
    private ValueAnimator settleAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outerPaint.setColor(0xFFA8A8A8);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        setTextSize(20);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentIndex = clampIndex(currentIndex);
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        stopSettling();
        currentIndex = clampIndex(index);
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentIndex;
    }

    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    /** true: the label is drawn once, beside the middle row; false: every item carries it. */
    public void isCenterLabel(boolean isCenterLabel) {
        centerLabel = isCenterLabel;
        invalidate();
    }

    /** Size in sp. */
    public final void setTextSize(float size) {
        // Converts with the user's font scale (sp) and takes any size, while the library
        // multiplies by the display density alone and ignores sizes of 0 or less, so text sizes
        // differ when the font scale is not 1.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getContext().getResources().getDisplayMetrics());
        outerPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        dividerPaint.setColor(dividerColor);
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Any value above 0 is kept as given, while the library clamps the multiplier to the range
        // 1.0 to 4.0.
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
            invalidate();
        }
    }

    /** Moves the text right (positive) or left (negative) by this many pixels. */
    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    // ---- drawing ----

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clampIndex(int index) {
        int count = itemCount();
        if (count == 0) return 0;
        return Math.max(0, Math.min(index, count - 1));
    }

    private float itemHeight() {
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    private String itemText(int index) {
        Object item = adapter.getItem(index);
        String text;
        if (item == null) {
            text = "";
        } else if (item instanceof IPickerViewData) {
            text = ((IPickerViewData) item).getPickerViewText();
        } else if (item instanceof Integer && (Integer) item >= 0 && (Integer) item < 10) {
            text = "0" + item;
        } else {
            text = item.toString();
        }
        if (!centerLabel && label != null) text += label;
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < itemCount(); i++) {
            widest = Math.max(widest, centerPaint.measureText(itemText(i)));
        }
        if (centerLabel && label != null) widest += 2 * centerPaint.measureText(label);
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f + textXOffset;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        int count = itemCount();
        if (count == 0) return;

        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        float position = currentIndex - scrollOffset / itemHeight;
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        int last = (int) Math.ceil(position) + VISIBLE_ITEMS / 2 + 1;
        for (int i = Math.max(first, 0); i <= Math.min(last, count - 1); i++) {
            float y = centerY + (i - position) * itemHeight;
            boolean middle = Math.abs(i - position) < 0.5f;
            canvas.drawText(itemText(i), centerX, y + baselineShift, middle ? centerPaint : outerPaint);
        }
        if (centerLabel && label != null) {
            float textWidth = centerPaint.measureText(itemText(Math.round(Math.max(0, Math.min(position, count - 1)))));
            float labelX = centerX + textWidth / 2 + centerPaint.measureText(label) / 2;
            canvas.drawText(label, labelX, centerY + baselineShift, centerPaint);
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = itemCount();
        if (count == 0) return false;
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                downY = event.getY();
                lastY = downY;
                moved = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) moved = true;
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                float maxOffset = currentIndex * itemHeight;
                float minOffset = (currentIndex - (count - 1)) * itemHeight;
                scrollOffset = Math.max(minOffset, Math.min(scrollOffset, maxOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float position = currentIndex - scrollOffset / itemHeight;
                if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    position += (event.getY() - getHeight() / 2f) / itemHeight;
                }
                settleOn(clampIndex(Math.round(position)));
                return true;
            default:
                return true;
        }
    }

    /**
     * Settles on the nearest item with no fling, whereas the library's wheel keeps scrolling with
     * the finger's speed after release.
     */
    private void settleOn(int target) {
        float from = scrollOffset;
        float to = (currentIndex - target) * itemHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(SETTLE_DURATION);
        animator.addUpdateListener(a -> {
            scrollOffset = (float) a.getAnimatedValue();
            invalidate();
            if (a.getAnimatedFraction() >= 1f && settleAnimator == a) {
                settleAnimator = null;
                select(target);
            }
        });
        settleAnimator = animator;
        animator.start();
    }

    private void stopSettling() {
        if (settleAnimator != null) {
            ValueAnimator animator = settleAnimator;
            settleAnimator = null;
            animator.cancel();
            // keep what the finger sees: fold the partial offset into the index
            int target = clampIndex(Math.round(currentIndex - scrollOffset / itemHeight()));
            float leftover = scrollOffset - (currentIndex - target) * itemHeight();
            select(target);
            scrollOffset = leftover;
        }
    }

    private void select(int index) {
        boolean changed = index != currentIndex;
        scrollOffset = 0;
        currentIndex = index;
        invalidate();
        if (changed && onItemSelectedListener != null) onItemSelectedListener.onItemSelected(index);
    }
}
