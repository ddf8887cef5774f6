/*
 * A non-cancelable modal dialog with a main message, an optional subtitle and sub-message, and
 * confirm and cancel buttons whose taps go to a caller-supplied listener. The layout is inflated
 * in the constructor, but its child views are looked up only in onCreate. The setters write
 * straight to those views, so they work only after the dialog has been created, normally by
 * show(). The subtitle and sub-message become visible when text is set for them. The buttons do
 * not dismiss the dialog themselves; closing it is left to the listener.
 */
package com.quanorio.owner.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quanorio.owner.R;

/**
 * 带确认、取消按钮的提示弹框
 */

public class BossAlterDialog extends Dialog implements View.OnClickListener {

  private static final String TAG = BossAlterDialog.class.getSimpleName();

  private View contentView = null;
  private TextView contentText = null;
  private TextView subContentText = null;
  private TextView confirmButton = null;
  private TextView cancelButton = null;
  private TextView subTitleText = null;
  private Context context = null;
  /**
   * Must be set before either button is tapped, because onClick calls it without checking for
   * null.
   */
  private OnButtonClickListener listener = null;

  /**
   * 使用默认样式时使用
   *
   * @param context 上下文
   */
  public BossAlterDialog(Context context) {
    super(context, R.style.BossAlterDialogStyle);
    this.context = context;
    contentView = LayoutInflater.from(context).inflate(R.layout.dialog_boss_alter, null);
    // Back presses and outside taps cannot close the dialog, so a button handler has to.
    setCancelable(false);
    // Keeps the soft keyboard hidden when the window appears.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(contentView);
    subContentText = (TextView) contentView.findViewById(R.id.tv_sub_content);

    contentText = (TextView) contentView.findViewById(R.id.tv_content);
    confirmButton = (TextView) contentView.findViewById(R.id.btn_confirm);
    cancelButton = (TextView) contentView.findViewById(R.id.btn_cancel);

    // The subtitle id comes from com.jay.base_video.R, unlike the other ids, so dialog_boss_alter
    // must contain a view with that id.
    subTitleText = (TextView) contentView.findViewById(com.jay.base_video.R.id.tv_sub_title);

    // The dialog handles both clicks itself and tells them apart by view id in onClick.
    confirmButton.setOnClickListener(this);
    cancelButton.setOnClickListener(this);
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  /**
   * 获取ContentView
   *
   * @return ContentView
   */
  public View getContentView() {
    return contentView;
  }

  /**
   * Sets the text and also shows the subtitle view; no method here hides it again.
   */
  public void setSubTitle(String subTitle) {
    subTitleText.setText(subTitle);
    subTitleText.setVisibility(View.VISIBLE);
  }

  /**
   * 设置内容的居中方式
   *
   * @param gravity Gravity
   */
  public void setContentGravity(int gravity) {
    contentText.setGravity(gravity);
  }

  /**
   * 设置内容Text
   *
   * @param text Content的text
   */
  public void setContent(String text) {
    contentText.setText(text);
  }

  public void setContentSpannable(SpannableStringBuilder spanBuilder) {
    contentText.setText(spanBuilder);
  }

  /**
   * 设置内容Text
   *
   * @param id Content的text，String资源id
   */
  public void setContentRes(int id) {
    contentText.setText(id);
  }

  /**
   * Each sub-content text setter also makes the view visible, while the gravity and line-spacing
   * setters leave visibility unchanged.
   */
  public void setSubContent(String content) {
    subContentText.setVisibility(View.VISIBLE);
    subContentText.setText(content);
  }

  public void setSubContentSpannable(SpannableStringBuilder content) {
    subContentText.setVisibility(View.VISIBLE);
    subContentText.setText(content);
  }

  public void setSubContentGravity(int gravity) {
    subContentText.setGravity(gravity);
  }

  /**
   * add is extra space between lines and multi scales the line height, as in
   * TextView.setLineSpacing.
   */
  public void setSubContentLineSpacing(float add, float multi) {
    subContentText.setLineSpacing(add, multi);
  }

  public void setSubContentRes(int id) {
    subContentText.setVisibility(View.VISIBLE);
    subContentText.setText(id);
  }

  /**
   * 设置确定按钮的Text
   *
   * @param text Button text
   */
  public void setConfirmText(String text) {
    confirmButton.setText(text);
  }

  /**
   * 设置确定按钮的Text
   *
   * @param id Button text id
   */
  public void setConfirmTextRes(int id) {
    confirmButton.setText(id);
  }

  /**
   * 设置取消按钮的显隐
   */
  public void setCancelVisibility(int visibility) {
    // Takes a View visibility constant; View.GONE hides the cancel button and frees its space.
    cancelButton.setVisibility(visibility);
  }

  /**
   * 设置确定按钮的Text颜色
   *
   * @param colour text 颜色
   */
  public void setConfirmTextColor(int colour) {
    // Expects a color resource id, not a color value, because it is resolved through
    // ContextCompat.getColor.
    confirmButton.setTextColor(ContextCompat.getColor(getContext(), colour));
  }

  /**
   * 设置取消按钮的Text
   *
   * @param text Button text
   */
  public void setCancelText(String text) {
    cancelButton.setText(text);
  }

  /**
   * 设置取消按钮的Text
   *
   * @param id Button text id
   */
  public void setCancelTextRes(int id) {
    cancelButton.setText(id);
  }

  /**
   * 设置按钮点击监听
   * @param listener 按钮点击监听
   */
  public void setOnButtonClickListener(OnButtonClickListener listener) {
    this.listener = listener;
  }


  @Override
  public void onClick(View v) {
    int id = v.getId();
    // Taps on any other view that uses this listener fall through both branches and are ignored.
    if (id == R.id.btn_cancel) {
      listener.onCancel();
    } else if (id == R.id.btn_confirm) {
      listener.onConfirm();
    }
  }

  public interface OnButtonClickListener {

    /**
     * 确认按钮的点击监听
     */
    void onConfirm();


    void onCancel();
  }

}
