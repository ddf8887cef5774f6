/*
 * A ViewPager whose height follows the page registered for the current position, and whose swiping
 * can be switched off. Callers register page views by position with addPage and report the shown
 * page with setCurrentPosition. onMeasure measures that page with no height limit and forces the
 * pager to exactly that height. setCurrentPosition writes the last measured height into
 * LinearLayout parameters, so the pager is expected to sit inside a LinearLayout.
 */
package com.quanorio.owner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CustomViewPager extends ViewPager {

  private HashMap<Integer, View> pageViews;
  private int currentPosition;

  private int pageHeight = 0;

  private boolean scrollable = true;

  public CustomViewPager(Context context) {
    super(context);
    pageViews = new LinkedHashMap<>();
  }

  public CustomViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    pageViews = new LinkedHashMap<>();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The page is measured only when the map holds more entries than the position; otherwise the
    // last stored height, 0 at first, is reused.
    if (pageViews.size() > currentPosition) {
      View view = pageViews.get(currentPosition);
      view.measure(widthMeasureSpec,
          MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
      pageHeight = view.getMeasuredHeight();
    }
    // Passing EXACTLY with the page's height makes the pager as tall as that page; e.g. a page
    // measuring 300 px gives a 300 px pager.
    super
        .onMeasure(widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY));
  }

  public void setCurrentPosition(int pos) {
    this.currentPosition = pos;
    // pageHeight here is whatever the last measure pass stored, not yet the new page's height.
    if (pageViews.size() > currentPosition) {
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
      if (null == layoutParams) {
        layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, pageHeight);
      } else {
        layoutParams.height = pageHeight;
      }
      setLayoutParams(layoutParams);
    }
  }

  public void addPage(View view, int pos) {
    pageViews.put(pos, view);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!scrollable) {
      // Consuming the event without calling super blocks drags while scrolling is off.
      return true;
    } else {
      return super.onTouchEvent(event);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (!scrollable) {
      // Never intercepting leaves every touch to the child views.
      return false;
    }
    return super.onInterceptTouchEvent(event);
  }

  public boolean isScrollable() {
    return scrollable;
  }

  public void setScrollble(boolean scrollable) {
    this.scrollable = scrollable;
  }

}
