package com.quanorio.base_widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClearEditTextTest {

  private static void tap(View view, float x) {
    long now = SystemClock.uptimeMillis();
    float y = view.getHeight() / 2f;
    MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    MotionEvent up = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0);
    view.onTouchEvent(down);
    view.onTouchEvent(up);
  }

  @Test
  public void clearIconFollowsFocusAndTextAndTapClears() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout root = new FrameLayout(activity);
    ClearEditText edit = new ClearEditText(activity);
    View other = new View(activity);
    other.setFocusableInTouchMode(true);
    root.addView(edit, new FrameLayout.LayoutParams(600, 120));
    root.addView(other, new FrameLayout.LayoutParams(10, 10));
    activity.setContentView(root);
    root.measure(0, 0);
    root.layout(0, 0, 600, 120);

    edit.setText("13800000000");
    assertNull("no icon without focus", edit.getCompoundDrawables()[2]);
    edit.requestFocus();
    assertNotNull("icon with focus and text", edit.getCompoundDrawables()[2]);

    tap(edit, 10);
    assertEquals("a tap on the text keeps it", "13800000000", edit.getText().toString());

    tap(edit, edit.getWidth() - edit.getPaddingRight() - 1);
    assertEquals("", edit.getText().toString());
    assertNull("icon hides once empty", edit.getCompoundDrawables()[2]);

    edit.setText("1");
    other.requestFocus();
    assertNull("icon hides on focus loss", edit.getCompoundDrawables()[2]);
  }
}
