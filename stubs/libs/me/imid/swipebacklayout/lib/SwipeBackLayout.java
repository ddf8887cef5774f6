// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib): only the members this app calls.
package me.imid.swipebacklayout.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the activity's content. A drag that starts at the left edge moves the content to the
 * right; released past the threshold it slides out and the activity finishes, otherwise it slides
 * back.
 */
public class SwipeBackLayout extends FrameLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_SETTLING = 2;
    /**
     * Only the left edge here; the library also tracks the right and bottom edges.
     */
    private static final int EDGE_LEFT = 1;
    /**
     * Fixed here; the library can change it with setScrollThresHold.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;
    private static final int SETTLE_DURATION = 250;

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int edgeSize;
    private final int touchSlop;
    private Activity activity;
    private View content;
    private boolean enable = true;

    private float downX;
    private float downY;
    private boolean tracking;
    private boolean dragging;
    private boolean overThreshold;
    private float scrollPercent;
    private ValueAnimator settleAnimator;

    public SwipeBackLayout(Context context) {
        super(context);
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density + 0.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /** Moves the window's content into this layout and puts this layout in its place. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                return tracking;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                if (dragging) moveContent(Math.max(0, ev.getX() - downX));
                return tracking;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Only the distance counts here, so a quick fling under 30% slides back; the
                    // library's release also finishes on a rightward fling.
                    boolean finish = ev.getActionMasked() == MotionEvent.ACTION_UP && scrollPercent >= SCROLL_THRESHOLD;
                    settle(finish);
                }
                tracking = false;
                dragging = false;
                return true;
            default:
                return tracking;
        }
    }

    private void onDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        tracking = enable && content != null && settleAnimator == null && downX <= edgeSize;
        if (tracking) {
            for (SwipeListener l : new ArrayList<>(listeners)) l.onEdgeTouch(EDGE_LEFT);
        }
    }

    private void checkDragStart(MotionEvent ev) {
        if (!tracking || dragging) return;
        float dx = ev.getX() - downX;
        if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            dragging = true;
            overThreshold = false;
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            notifyState(STATE_DRAGGING);
        }
    }

    /**
     * Only the content moves; unlike the library, no edge shadow or dimming scrim is painted
     * behind it.
     */
    private void moveContent(float left) {
        content.setTranslationX(left);
        scrollPercent = getWidth() > 0 ? left / getWidth() : 0;
        notifyState(settleAnimator != null ? STATE_SETTLING : STATE_DRAGGING);
        if (!overThreshold && scrollPercent >= SCROLL_THRESHOLD && settleAnimator == null) {
            overThreshold = true;
            for (SwipeListener l : new ArrayList<>(listeners)) l.onScrollOverThreshold();
        }
    }

    private void settle(boolean finish) {
        ValueAnimator animator = ValueAnimator.ofFloat(content.getTranslationX(), finish ? getWidth() : 0);
        animator.setDuration(SETTLE_DURATION);
        animator.addUpdateListener(a -> moveContent((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                settleAnimator = null;
                notifyState(STATE_IDLE);
                if (finish && activity != null && !activity.isFinishing()) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        });
        settleAnimator = animator;
        animator.start();
    }

    private void notifyState(int state) {
        for (SwipeListener l : new ArrayList<>(listeners)) l.onScrollStateChange(state, scrollPercent);
    }
}
