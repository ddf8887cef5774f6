/*
 * Binds the login mobile layout, a FrameLayout root with seven required children, among them a
 * ClearEditText from the base widget module. inflate inflates without attaching, optionally adds
 * the root to a parent, and delegates to bind, so bind alone decides whether an instance can
 * exist. bind walks the seven ids in declaration order, recording each one before its lookup. It
 * stops at the first id that is not found and throws a NullPointerException that names it, so no
 * partial instance is ever built.
 */
package com.quanorio.biz_user.databinding;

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
import com.quanorio.biz_user.R;

public final class BizUserFragmentLoginMobileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ClearEditText etMobileCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvMobileCheck;

  @NonNull
  public final TextView tvMobileUnused;

  @NonNull
  public final TextView tvTerms;

  /**
   * The constructor is private and stores the references as given, so bind is the only place where
   * their presence is checked.
   */
  private BizUserFragmentLoginMobileBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnNext, @NonNull ClearEditText etMobileCode, @NonNull ImageView ivBack,
      @NonNull ImageView ivLogo, @NonNull TextView tvMobileCheck, @NonNull TextView tvMobileUnused,
      @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etMobileCode = etMobileCode;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.tvMobileCheck = tvMobileCheck;
    this.tvMobileUnused = tvMobileUnused;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizUserFragmentLoginMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizUserFragmentLoginMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. The addView below attaches it by hand,
    // and a null parent with a true flag fails there.
    View root = inflater.inflate(R.layout.biz_user_fragment_login_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizUserFragmentLoginMobileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_mobile_code;
      // The lookup is typed as ClearEditText, so the layout must use that widget for
      // et_mobile_code. A view of another class with this id fails on the cast.
      ClearEditText etMobileCode = rootView.findViewById(id);
      if (etMobileCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_mobile_check;
      TextView tvMobileCheck = rootView.findViewById(id);
      if (tvMobileCheck == null) {
        break missingId;
      }

      id = R.id.tv_mobile_unused;
      TextView tvMobileUnused = rootView.findViewById(id);
      if (tvMobileUnused == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      return new BizUserFragmentLoginMobileBinding((FrameLayout) rootView, btnNext, etMobileCode,
          ivBack, ivLogo, tvMobileCheck, tvMobileUnused, tvTerms);
    }
    // For example, with btn_next present and et_mobile_code absent, id holds R.id.et_mobile_code
    // when the break fires, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
