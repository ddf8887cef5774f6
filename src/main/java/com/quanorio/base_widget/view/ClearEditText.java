/*
 * Keeps a clear icon in the right-hand compound drawable slot and shows it only while the field is
 * focused and not empty. This is checked again on every focus change and every text change,
 * through listeners the view registers on itself. A touch released over that slot empties the
 * text, and the text change that follows hides the icon. Because the view is its own focus
 * listener, the public setOnFocusChangeListener only records the caller's listener, and
 * onFocusChange forwards to it.
 */
package com.quanorio.base_widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.quanorio.base_widget.R;

/**
 * EditText with a clear icon at its right end, shown only while it has focus and text. Tapping the
 * icon empties the field.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

  private Drawable clearDrawable;

  /**
   * A focus listener set by the caller; it is called after the icon is updated.
   */
  private OnFocusChangeListener outerFocusListener;

  public ClearEditText(Context context) {
    this(context, null);
  }

  public ClearEditText(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.editTextStyle);
  }

  public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // A drawableRight/End from the layout is used as the icon; otherwise the default one.
    clearDrawable = getCompoundDrawablesRelative()[2];
    if (clearDrawable == null) {
      clearDrawable = getCompoundDrawables()[2];
    }
    if (clearDrawable == null) {
      clearDrawable = ContextCompat.getDrawable(context, R.drawable.base_widget_ic_clear);
    }
    if (clearDrawable != null) {
      // Bounds are needed because setCompoundDrawables draws a drawable at the bounds it already
      // has; without them the icon would have zero size.
      clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
    }
    setClearIconVisible(false);
    // This goes to super because the override below would only store this view as the outer
    // listener and never register it.
    super.setOnFocusChangeListener(this);
    addTextChangedListener(this);
  }

  public void setClearIconVisible(boolean visible) {
    Drawable[] drawables = getCompoundDrawables();
    setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The icon area is checked only while the right drawable is set, that is, while the icon is
    // shown. Example: width 600, right padding 20 and total right padding 80 (icon plus its
    // drawable padding) count an x strictly between 520 and 580 as a tap on the icon.
    if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
      // The icon area lies between the text area and the right padding.
      boolean onIcon = event.getX() > getWidth() - getTotalPaddingRight()
          && event.getX() < getWidth() - getPaddingRight();
      if (onIcon) {
        setText("");
      }
    }
    // The event still reaches super, so focus and cursor handling go on as usual after the text is
    // cleared.
    return super.onTouchEvent(event);
  }

  @Override
  public void setOnFocusChangeListener(OnFocusChangeListener listener) {
    outerFocusListener = listener;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    setClearIconVisible(hasFocus && length() > 0);
    if (outerFocusListener != null) {
      outerFocusListener.onFocusChange(v, hasFocus);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    setClearIconVisible(hasFocus() && s.length() > 0);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
