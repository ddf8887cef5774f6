/*
 * ViewDragHelper drags the surface horizontally. The callback keeps it between its closed left and
 * that left minus the bottom view's width, and every move goes to onSurfaceMoved. That method
 * moves the bottom view by the same dx, records surfaceOffset and sends the start, update and
 * open/close events. On release the surface settles open or closed, animated frame by frame
 * through computeScroll. open() and close() take the same path through slideTo, and onLayout
 * re-applies surfaceOffset because FrameLayout puts the surface back at its closed place.
 */
package com.quanorio.base_widget.view.swipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe-to-reveal row. The last child is the surface; the first child (the bottom view, e.g. a
 * delete button) sits just past the surface's right edge and is pulled in as the surface is swiped
 * left. Released past half of the bottom view's width (or flung left) it opens, else it closes.
 */
public class SwipeLayout extends FrameLayout {

  public enum Status {
    Open, Close, Middle
  }

  /** How the bottom view shows: pulled out beside the surface as it slides (the one mode this layout draws). */
  public enum ShowMode {
    PullOut
  }

  public interface SwipeListener {
    void onStartOpen(SwipeLayout layout);

    void onOpen(SwipeLayout layout);

    void onStartClose(SwipeLayout layout);

    void onClose(SwipeLayout layout);

    /**
     * The surface moved; the offsets are relative to its closed position.
     */
    void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

    void onHandRelease(SwipeLayout layout, float xvel, float yvel);
  }

  private final ViewDragHelper dragHelper;
  private final List<SwipeListener> swipeListeners = new ArrayList<>();
  /**
   * When this is false, touches are neither intercepted nor dragged and fall through to
   * FrameLayout handling.
   */
  private boolean swipeEnabled = true;
  /**
   * Surface position relative to closed: 0 is closed, minus the bottom view's width is open.
   */
  private int surfaceOffset = 0;
  /**
   * True between the start event of a movement and the open/close event that ends it.
   */
  private boolean moving = false;

  public SwipeLayout(Context context) {
    this(context, null);
  }

  public SwipeLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    dragHelper = ViewDragHelper.create(this, new DragCallback());
  }

  public void addSwipeListener(SwipeListener listener) {
    swipeListeners.add(listener);
  }

  public void removeSwipeListener(SwipeListener listener) {
    swipeListeners.remove(listener);
  }

  private ShowMode showMode = ShowMode.PullOut;

  public ShowMode getShowMode() {
    return showMode;
  }

  public void setShowMode(ShowMode mode) {
    showMode = mode;
    requestLayout();
  }

  public boolean isSwipeEnabled() {
    return swipeEnabled;
  }

  public void setSwipeEnabled(boolean enabled) {
    swipeEnabled = enabled;
  }

  public Status getOpenStatus() {
    int distance = getDragDistance();
    // A layout with no bottom view, or one not yet measured, counts as closed. Example with a 150
    // px bottom view: offset 0 is Close, -150 is Open and -60 is Middle.
    if (surfaceOffset == 0 || distance == 0) {
      return Status.Close;
    }
    return surfaceOffset == -distance ? Status.Open : Status.Middle;
  }

  public void open() {
    open(true);
  }

  public void open(boolean smooth) {
    slideTo(-getDragDistance(), smooth);
  }

  public void close() {
    close(true);
  }

  public void close(boolean smooth) {
    slideTo(0, smooth);
  }

  private View getSurfaceView() {
    return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
  }

  private View getBottomView() {
    return getChildCount() < 2 ? null : getChildAt(0);
  }

  private int getDragDistance() {
    View bottom = getBottomView();
    return bottom == null ? 0 : bottom.getMeasuredWidth();
  }

  private void slideTo(int offset, boolean smooth) {
    View surface = getSurfaceView();
    if (surface == null) {
      return;
    }
    int targetLeft = getPaddingLeft() + offset;
    // Animation needs a laid-out view. smoothSlideViewTo returns true while movement remains, and
    // the posted frame lets computeScroll keep settling, each step reporting through
    // onViewPositionChanged.
    if (smooth && ViewCompat.isLaidOut(this)) {
      if (dragHelper.smoothSlideViewTo(surface, targetLeft, surface.getTop())) {
        ViewCompat.postInvalidateOnAnimation(this);
      }
    } else {
      // The jump path stops any running settle and calls onSurfaceMoved itself, because the drag
      // helper reports nothing for a direct offset.
      dragHelper.abort();
      int dx = targetLeft - surface.getLeft();
      if (dx != 0) {
        surface.offsetLeftAndRight(dx);
        onSurfaceMoved(surface.getLeft(), surface.getTop(), dx);
      }
    }
  }

  private void onSurfaceMoved(int left, int top, int dx) {
    View bottom = getBottomView();
    if (bottom != null) {
      // This keeps the bottom view attached to the surface's right edge.
      bottom.offsetLeftAndRight(dx);
    }
    surfaceOffset = left - getPaddingLeft();
    Status status = getOpenStatus();
    // The first move of a movement picks the start event by direction: dx below zero (moving left)
    // means opening. Example with bottom width 150: dragging from 0 by -10 sends onStartOpen, then
    // onUpdate(-10, 0). No end event follows until the offset reaches -150 or 0. A jump straight
    // to an end sends both the start and the end event in the same call.
    if (!moving) {
      moving = true;
      for (SwipeListener l : swipeListeners) {
        if (dx < 0) {
          l.onStartOpen(this);
        } else {
          l.onStartClose(this);
        }
      }
    }
    for (SwipeListener l : swipeListeners) {
      l.onUpdate(this, surfaceOffset, top - getPaddingTop());
    }
    if (status != Status.Middle) {
      moving = false;
      for (SwipeListener l : swipeListeners) {
        if (status == Status.Open) {
          l.onOpen(this);
        } else {
          l.onClose(this);
        }
      }
    }
    invalidate();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    View surface = getSurfaceView();
    if (surface == null) {
      return;
    }
    // Keeps the current swipe position across layouts.
    surfaceOffset = Math.max(-getDragDistance(), Math.min(0, surfaceOffset));
    // The offset was clamped first so it never goes past the current drag distance; for example,
    // -150 becomes -100 when the bottom view is now 100 px wide.
    surface.offsetLeftAndRight(surfaceOffset);
    View bottomView = getBottomView();
    if (bottomView != null) {
      // The bottom view is placed to the right of the surface at its measured size, so it lies
      // beyond the surface's right edge until it is swiped in.
      bottomView.layout(surface.getRight(), surface.getTop(),
          surface.getRight() + bottomView.getMeasuredWidth(), surface.getTop() + bottomView.getMeasuredHeight());
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (!swipeEnabled) {
      return false;
    }
    // The helper intercepts only once a drag on the surface passes the touch slop, so taps still
    // reach the children.
    return dragHelper.shouldInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!swipeEnabled) {
      return super.onTouchEvent(event);
    }
    dragHelper.processTouchEvent(event);
    return true;
  }

  @Override
  public void computeScroll() {
    if (dragHelper.continueSettling(true)) {
      ViewCompat.postInvalidateOnAnimation(this);
    }
  }

  private class DragCallback extends ViewDragHelper.Callback {

    @Override
    public boolean tryCaptureView(@NonNull View child, int pointerId) {
      // Only the surface can be dragged, and only when there is a bottom view with width to
      // reveal.
      return swipeEnabled && child == getSurfaceView() && getDragDistance() > 0;
    }

    @Override
    public int getViewHorizontalDragRange(@NonNull View child) {
      // A non-zero range lets the helper treat a horizontal move over a clickable child as a drag.
      return getDragDistance();
    }

    @Override
    public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
      int closedLeft = getPaddingLeft();
      // Example with padding 0 and distance 150: left -200 becomes -150 and left 30 becomes 0.
      return Math.max(closedLeft - getDragDistance(), Math.min(closedLeft, left));
    }

    @Override
    public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
      return child.getTop();
    }

    @Override
    public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
      // Keeps a scrolling parent (a list) from taking the gesture once the swipe has started.
      ViewParent parent = getParent();
      if (parent != null) {
        parent.requestDisallowInterceptTouchEvent(true);
      }
    }

    @Override
    public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
      if (dx != 0) {
        onSurfaceMoved(left, top, dx);
      }
    }

    @Override
    public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
      for (SwipeListener l : swipeListeners) {
        l.onHandRelease(SwipeLayout.this, xvel, yvel);
      }
      int distance = getDragDistance();
      boolean open;
      // A leftward fling faster than the minimum velocity opens and a rightward one closes.
      // Otherwise the half rule applies, with integer halving. Example with distance 150: offset
      // -80 opens (80 > 75), while offset -75 closes.
      if (xvel < -dragHelper.getMinVelocity()) {
        open = true;
      } else if (xvel > dragHelper.getMinVelocity()) {
        open = false;
      } else {
        open = -surfaceOffset > distance / 2;
      }
      int targetLeft = getPaddingLeft() - (open ? distance : 0);
      // Settling must start here, during the release callback. A true result means frames remain,
      // and computeScroll drives them.
      if (dragHelper.settleCapturedViewAt(targetLeft, releasedChild.getTop())) {
        ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
      }
    }
  }
}
