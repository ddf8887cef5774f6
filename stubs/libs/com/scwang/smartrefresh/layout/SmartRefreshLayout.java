// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content child. A child that implements RefreshHeader sits above the content and one
 * that implements RefreshFooter below it; pulling the content down (when it cannot scroll up)
 * refreshes, pulling it up (when it cannot scroll down) loads more. Both can also be started in
 * code with autoRefresh / autoLoadMore, and end with finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int SPRING_DURATION = 250;

    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private int headerHeight;
    private int footerHeight;
    private final int defaultSpinnerHeight;
    private final int touchSlop;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private RefreshState state = RefreshState.None;
    /** Offset of the content: above 0 the header is pulled into view, below 0 the footer. */
    private int spinner;
    private ValueAnimator springAnimator;
    private float downX;
    private float downY;
    private float dragStartY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragDirection;
    /**
     * The kernel handed to headers and footers has no methods in this stub, so they can't move the
     * spinner or change the state through it, as the library's kernel lets them.
     */
    private final RefreshKernel kernel = new RefreshKernel() {
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultSpinnerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- children ----

    @Override
    public void onViewAdded(View child) {
        // Header, footer and content are picked only from the children as they are added, so with
        // no header child nothing is shown above the content while it moves, whereas the library
        // adds its default header when none is given.
        super.onViewAdded(child);
        if (header == null && child instanceof RefreshHeader) {
            header = (RefreshHeader) child;
        } else if (footer == null && child instanceof RefreshFooter) {
            footer = (RefreshFooter) child;
        } else if (content == null) {
            content = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == header) {
            header = null;
            headerHeight = 0;
        } else if (child == footer) {
            footer = null;
            footerHeight = 0;
        } else if (child == content) {
            content = null;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (child == content) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                LayoutParams lp = child.getLayoutParams();
                child.measure(
                        getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                        getChildMeasureSpec(unspecified, 0, lp.height));
            }
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));

        if (header != null && header.getView().getMeasuredHeight() != headerHeight) {
            headerHeight = header.getView().getMeasuredHeight();
            header.onInitialized(kernel, headerHeight, maxDragHeight(headerHeight));
        }
        if (footer != null && footer.getView().getMeasuredHeight() != footerHeight) {
            footerHeight = footer.getView().getMeasuredHeight();
            footer.onInitialized(kernel, footerHeight, maxDragHeight(footerHeight));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == content) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + w, ct + h);
            } else if (header != null && child == header.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (footer != null && child == footer.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
        moveSpinner(spinner);
    }

    // ---- settings ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        // Unlike the library, where giving a load-more listener also turns load more on unless
        // setEnableLoadMore was called, this only stores the listener, so load more stays off
        // until setEnableLoadMore(true).
        loadMoreListener = listener;
        return this;
    }

    // ---- refresh / load more ----

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) return false;
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || state != RefreshState.None) return false;
        startLoadMore();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            int delay = header != null ? header.onFinish(this, true) : 0;
            setState(RefreshState.RefreshFinish);
            postDelayed(() -> {
                if (state == RefreshState.RefreshFinish) {
                    springTo(0, () -> setState(RefreshState.None));
                }
            }, Math.max(delay, 0));
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            int delay = footer != null ? footer.onFinish(this, true) : 0;
            setState(RefreshState.LoadFinish);
            postDelayed(() -> {
                if (state == RefreshState.LoadFinish) {
                    springTo(0, () -> setState(RefreshState.None));
                }
            }, Math.max(delay, 0));
        }
        return this;
    }

    /**
     * Unlike the library, which calls onRefresh once the header has sprung into place, this stub
     * calls the listener at once while the spring animation is still running; startLoadMore does
     * the same with onLoadMore.
     */
    private void startRefresh() {
        int h = spinnerHeight(headerHeight);
        setState(RefreshState.RefreshReleased);
        if (header != null) header.onReleased(this, h, maxDragHeight(h));
        springTo(h, null);
        setState(RefreshState.Refreshing);
        if (header != null) header.onStartAnimator(this, h, maxDragHeight(h));
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        int h = spinnerHeight(footerHeight);
        setState(RefreshState.LoadReleased);
        if (footer != null) footer.onReleased(this, h, maxDragHeight(h));
        springTo(-h, null);
        setState(RefreshState.Loading);
        if (footer != null) footer.onStartAnimator(this, h, maxDragHeight(h));
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    private void setState(RefreshState newState) {
        if (state == newState) return;
        RefreshState oldState = state;
        state = newState;
        if (header != null) header.onStateChanged(this, oldState, newState);
        if (footer != null) footer.onStateChanged(this, oldState, newState);
    }

    private int spinnerHeight(int measured) {
        return measured > 0 ? measured : defaultSpinnerHeight;
    }

    private static int maxDragHeight(int height) {
        return (int) (height * (MAX_DRAG_RATE - 1));
    }

    private void moveSpinner(int value) {
        spinner = value;
        if (content != null) content.setTranslationY(value);
        if (header != null) header.getView().setTranslationY(Math.max(value, 0));
        if (footer != null) footer.getView().setTranslationY(Math.min(value, 0));
    }

    private void springTo(int target, Runnable onEnd) {
        if (springAnimator != null) {
            springAnimator.cancel();
            springAnimator = null;
        }
        if (spinner == target) {
            if (onEnd != null) onEnd.run();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(SPRING_DURATION);
        animator.addUpdateListener(a -> {
            int value = (int) a.getAnimatedValue();
            moveSpinner(value);
            RefreshInternal moving = value > 0 ? header : footer;
            int h = spinnerHeight(value > 0 ? headerHeight : footerHeight);
            if (moving != null && value != 0) {
                moving.onReleasing(Math.abs(value) / (float) h, Math.abs(value), h, maxDragHeight(h));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (springAnimator == animation) springAnimator = null;
                if (!cancelled && onEnd != null) onEnd.run();
            }
        });
        springAnimator = animator;
        animator.start();
    }

    // ---- dragging ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Drags are caught only by intercepting touches here; this stub takes no part in nested
        // scrolling and has no over-scroll bounce, both of which the library supports.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && state == RefreshState.None) {
                    float dy = ev.getY() - downY;
                    if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                        if (dy > 0 && enableRefresh && !canContentScroll(-1)) {
                            startDrag(1, ev.getY());
                        } else if (dy < 0 && enableLoadMore && !canContentScroll(1)
                                && (enableLoadMoreWhenContentNotFull || canContentScroll(-1))) {
                            startDrag(-1, ev.getY());
                        }
                    }
                }
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return enableRefresh || enableLoadMore;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) onInterceptTouchEvent(ev);
                if (dragDirection != 0) drag(ev);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) release();
                dragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private void startDrag(int direction, float y) {
        dragDirection = direction;
        dragStartY = y;
        if (springAnimator != null) {
            springAnimator.cancel();
            springAnimator = null;
        }
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
    }

    private void drag(MotionEvent ev) {
        float offset = (ev.getY() - dragStartY) * DRAG_RATE * dragDirection;
        RefreshInternal pulled = dragDirection > 0 ? header : footer;
        int h = spinnerHeight(dragDirection > 0 ? headerHeight : footerHeight);
        int limit = (int) (h * MAX_DRAG_RATE);
        int value = (int) Math.max(0, Math.min(offset, limit));
        moveSpinner(value * dragDirection);
        if (dragDirection > 0) {
            setState(value >= h ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            setState(value >= h ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
        if (pulled != null) {
            pulled.onPulling(value / (float) h, value, h, maxDragHeight(h));
            if (pulled.isSupportHorizontalDrag() && getWidth() > 0) {
                pulled.onHorizontalDrag(ev.getX() / getWidth(), (int) ev.getX(), getWidth());
            }
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            setState(dragDirection > 0 ? RefreshState.PullDownCanceled : RefreshState.PullUpCanceled);
            springTo(0, () -> setState(RefreshState.None));
        }
    }

    private boolean canContentScroll(int direction) {
        return content != null && canScroll(content, direction);
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (springAnimator != null) {
            springAnimator.cancel();
            springAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
