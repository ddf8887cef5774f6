/*
 * Binds the login code layout, a FrameLayout root with seven required children. Callers reach bind
 * either directly with an existing root or through inflate, which inflates without attaching and
 * adds the root to the parent only if asked. bind looks up the children by id in declaration
 * order, and each step stores the id before its lookup. When a lookup returns null, the break
 * leaves the labelled block and the shared tail reports that id in a NullPointerException. Every
 * field is therefore non-null in any instance that exists.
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

import com.quanorio.biz_user.R;
import com.quanorio.code.VerificationCodeInput;

/**
 * Holds the seven required views of biz_user_fragment_login_code, including a
 * VerificationCodeInput from com.quanorio.code.
 */
public final class BizUserFragmentLoginCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvSpeechCode;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final VerificationCodeInput vcCode;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view.
   */
  private BizUserFragmentLoginCodeBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSendCode, @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull TextView tvMobile, @NonNull TextView tvSpeechCode, @NonNull TextView tvTime,
      @NonNull VerificationCodeInput vcCode) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.tvMobile = tvMobile;
    this.tvSpeechCode = tvSpeechCode;
    this.tvTime = tvTime;
    this.vcCode = vcCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizUserFragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root is inflated standalone, without any parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizUserFragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_user_fragment_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizUserFragmentLoginCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_send_code;
      Button btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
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

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_speech_code;
      TextView tvSpeechCode = rootView.findViewById(id);
      if (tvSpeechCode == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vc_code;
      // findViewById casts to the declared type. An element with this id whose view type is
      // unrelated fails with ClassCastException rather than the missing-view error.
      VerificationCodeInput vcCode = rootView.findViewById(id);
      if (vcCode == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new BizUserFragmentLoginCodeBinding((FrameLayout) rootView, btnSendCode, ivBack,
          ivLogo, tvMobile, tvSpeechCode, tvTime, vcCode);
    }
    // For example, if tv_time is missing, the first five lookups pass, id holds R.id.tv_time, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
