/*
 * Binds the set-new-mobile-number fragment layout: a next button, a ClearEditText from the
 * base_widget module, a back image and a check text view. inflate builds the view tree without
 * attaching it, adds it to parent when asked, and defers to bind. bind finds the four views by id
 * in field order and throws a NullPointerException naming the first id not found, so a returned
 * binding never holds a null view.
 */
package com.quanorio.biz_change_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_widget.view.ClearEditText;
import com.quanorio.biz_change_mobile.R;

public final class BizChangeMobileFragmentSetNewMobleNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final Button btnNext;

  /**
   * Typed as ClearEditText, so the layout's et_mobile_code view must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditText etMobileCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvMobileCheck;

  private BizChangeMobileFragmentSetNewMobleNumberBinding(@NonNull FrameLayout rootLayout,
      @NonNull Button btnNext, @NonNull ClearEditText etMobileCode, @NonNull ImageView ivBack,
      @NonNull TextView tvMobileCheck) {
    this.rootLayout = rootLayout;
    this.btnNext = btnNext;
    this.etMobileCode = etMobileCode;
    this.ivBack = ivBack;
    this.tvMobileCheck = tvMobileCheck;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static BizChangeMobileFragmentSetNewMobleNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizChangeMobileFragmentSetNewMobleNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_change_mobile_fragment_set_new_moble_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizChangeMobileFragmentSetNewMobleNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the message: with et_mobile_code and tv_mobile_check both missing,
      // the error names et_mobile_code, the first one reached.
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_mobile_code;
      ClearEditText etMobileCode = rootView.findViewById(id);
      if (etMobileCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_mobile_check;
      TextView tvMobileCheck = rootView.findViewById(id);
      if (tvMobileCheck == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout, so this binding works only on a layout whose top
      // view is a FrameLayout.
      return new BizChangeMobileFragmentSetNewMobleNumberBinding((FrameLayout) rootView, btnNext,
          etMobileCode, ivBack, tvMobileCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
