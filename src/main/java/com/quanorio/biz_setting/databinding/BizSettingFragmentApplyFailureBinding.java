/*
 * Wraps the failure fragment layout and exposes its confirm button, reason texts and title.
 * inflate creates the view tree and passes it to bind. bind finds the four children in turn by id
 * and throws on the first missing one.
 */
package com.quanorio.biz_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_setting.R;

public final class BizSettingFragmentApplyFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonTips;

  @NonNull
  public final TextView tvTitle;

  private BizSettingFragmentApplyFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView tvReason, @NonNull TextView tvReasonTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvReason = tvReason;
    this.tvReasonTips = tvReasonTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizSettingFragmentApplyFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSettingFragmentApplyFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root detached while still using the parent's layout params.
    // addView attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.biz_setting_fragment_apply_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSettingFragmentApplyFailureBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block with the id of the first one missing.
    int id;
    missingId: {
      // Checked in the order btn_confirm, tv_reason, tv_reason_tips, tv_title. Only the first
      // absent id is ever reported.
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_tips;
      TextView tvReasonTips = rootView.findViewById(id);
      if (tvReasonTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new BizSettingFragmentApplyFailureBinding((ConstraintLayout) rootView, btnConfirm,
          tvReason, tvReasonTips, tvTitle);
    }
    // id keeps the value set before the failed lookup. So if tv_reason is found but tv_reason_tips
    // is not, the message names tv_reason_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
