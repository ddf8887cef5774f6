/*
 * Binds the detected-number-failed layout: a ConstraintLayout root holding a button, a back
 * ImageView and two TextViews. inflate defers attaching, so the root it gets is always the
 * layout's own, and then passes that root to bind. bind finds each of the four children by id, one
 * after another. On the first miss it leaves the labelled block with id still set, so the code
 * after the block throws a NullPointerException naming that id. Any instance that is fully built
 * therefore has all four fields non-null.
 */
package com.quanorio.biz_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_user.R;

public final class BizUserFragmentDetectedNumberFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInputLogin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvFailureReason;

  @NonNull
  public final TextView tvTips1;

  private BizUserFragmentDetectedNumberFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnInputLogin, @NonNull ImageView ivBack,
      @NonNull TextView tvFailureReason, @NonNull TextView tvTips1) {
    this.rootView = rootView;
    this.btnInputLogin = btnInputLogin;
    this.ivBack = ivBack;
    this.tvFailureReason = tvFailureReason;
    this.tvTips1 = tvTips1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizUserFragmentDetectedNumberFailedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizUserFragmentDetectedNumberFailedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_user_fragment_detected_number_failed, parent, false);
    // A true flag needs a non-null parent. The one-argument overload passes false, so its null
    // parent is never used here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizUserFragmentDetectedNumberFailedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_input_login;
      Button btnInputLogin = rootView.findViewById(id);
      if (btnInputLogin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The field tvFailureReason is filled from the id tv_failure_reaseon, so the layout must
      // declare that exact id.
      id = R.id.tv_failure_reaseon;
      TextView tvFailureReason = rootView.findViewById(id);
      if (tvFailureReason == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = rootView.findViewById(id);
      if (tvTips1 == null) {
        break missingId;
      }

      return new BizUserFragmentDetectedNumberFailedBinding((ConstraintLayout) rootView,
          btnInputLogin, ivBack, tvFailureReason, tvTips1);
    }
    // For example, if iv_back is absent, id still holds R.id.iv_back, and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
