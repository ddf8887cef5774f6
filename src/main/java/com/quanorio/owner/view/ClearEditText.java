/*
 * An EditText that shows a clear icon at its right end while it has focus and holds text, and
 * empties its text when a touch is released over that icon. The icon is the right compound
 * drawable from the layout, or a default mipmap if none is set, and it starts hidden. The view
 * listens to its own focus and text changes to show or hide the icon. The overridden clickable
 * flag decides only whether tapping the icon clears the text, and it is stored here without being
 * passed to the base class.
 */
package com.quanorio.owner.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.quanorio.owner.R;

/**
 * 带有取消功能的EditText,点击后，清空EditText
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

  /**
   * Cached icon that is put into or taken out of the right drawable slot; hiding it stores null in
   * that slot, not in this field.
   */
  private Drawable clearDrawable;

  private static final int DRAWABLE_LEFT = 0;
  private static final int DRAWABLE_TOP = 1;
  private static final int DRAWABLE_RIGHT = 2;
  private static final int DRAWABLE_BOTTOM = 3;

  private boolean clickable = true; // 默认为true

  /**
   * XML布局文件中使用时自动调用
   */
  public ClearEditText(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.editTextStyle);
  }

  public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initClearIcon();
  }

  public ClearEditText(Context context) {
    this(context, null);
  }

  private void initClearIcon() {
    // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
    clearDrawable = getCompoundDrawables()[DRAWABLE_RIGHT];
    if (clearDrawable == null) {
      clearDrawable = ResourcesCompat
          .getDrawable(getResources(), R.mipmap.ic_clear, null);
    }
    // setCompoundDrawables draws with each drawable's own bounds, so without these bounds the icon
    // would have zero size.
    if (clearDrawable != null) {
      clearDrawable
          .setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
    }
    // 默认设置隐藏图标
    setClearIconVisible(false);
    // 设置焦点改变的监听
    setOnFocusChangeListener(this);
    // 添加TextChangedListener监听
    addTextChangedListener(this);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // Checked against the current drawables, so a release over that area does nothing while the
      // icon is hidden.
      if (getCompoundDrawables()[DRAWABLE_RIGHT] != null) {
        // The hit area is the column between where the total right padding (which includes the
        // drawable) starts and where the plain right padding starts; e.g. width 400, total right
        // padding 60 and padding 10 accept x between 340 and 390.
        boolean touchable =
            event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth()
                - getPaddingRight())));
        if (touchable && clickable)
          setText("");
      }
    }
    // The event still reaches the base class so cursor placement and focus handling keep working.
    return super.onTouchEvent(event);
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (!hasFocus && length() <= 0) {
      setGravity(Gravity.START | Gravity.CENTER);
    } else {
      setGravity(Gravity.START | Gravity.CENTER);
    }
    // Losing focus always hides the icon; gaining focus shows it only if there is text.
    if (hasFocus) {
      setClearIconVisible(length() > 0);
    } else {
      setClearIconVisible(false);
    }
  }

  /**
   * 设置删除图标是否可见
   */
  public void setClearIconVisible(boolean visible) {
    // Only the right slot changes; the other three compound drawables are read back and passed
    // through as they are.
    Drawable right = visible ? clearDrawable : null;
    setCompoundDrawables(getCompoundDrawables()[0],
        getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
  }


  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Runs on every edit, including setText("") from an icon tap, which leaves length 0 and so
    // hides the icon.
    setClearIconVisible(hasFocus() && s.length() > 0);
  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  /**
   * 点击删除图标是否清空内容
   */
  @Override
  public boolean isClickable() {
    return clickable;
  }

  @Override
  public void setClickable(boolean clickable) {
    this.clickable = clickable;
  }
}
