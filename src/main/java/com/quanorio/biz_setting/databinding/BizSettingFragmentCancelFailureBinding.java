/*
 * Wraps the cancel-failure fragment layout and exposes its reapply button, reason text and title.
 * inflate builds the views and passes the root to bind. bind looks the three children up by id in
 * order. If one is absent, bind stops and throws with that view's name.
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

public final class BizSettingFragmentCancelFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReapply;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTitle;

  private BizSettingFragmentCancelFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReapply, @NonNull TextView tvReason, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReapply = btnReapply;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizSettingFragmentCancelFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSettingFragmentCancelFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is left to addView, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.biz_setting_fragment_cancel_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSettingFragmentCancelFailureBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block with the id of the first one missing.
    int id;
    missingId: {
      // Lookup order is btn_reapply, tv_reason, then tv_title. That order decides which id the
      // error reports when several are absent.
      id = R.id.btn_reapply;
      Button btnReapply = rootView.findViewById(id);
      if (btnReapply == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BizSettingFragmentCancelFailureBinding((ConstraintLayout) rootView, btnReapply,
          tvReason, tvTitle);
    }
    // id was set just before the failed lookup, so the message gives that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
