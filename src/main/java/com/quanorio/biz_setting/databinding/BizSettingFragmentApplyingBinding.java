/*
 * Wraps the applying-state fragment layout and exposes its button and title. inflate creates the
 * views and hands them to bind. bind looks up both children and throws, naming the first id not
 * found.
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

public final class BizSettingFragmentApplyingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyCancel;

  @NonNull
  public final TextView tvTitle;

  private BizSettingFragmentApplyingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApplyCancel = btnApplyCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizSettingFragmentApplyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSettingFragmentApplyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the root is attached only through addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.biz_setting_fragment_applying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSettingFragmentApplyingBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block with the id of the first one missing.
    int id;
    missingId: {
      // The button is looked up before the title, so if both are missing btn_apply_cancel is the
      // one named.
      id = R.id.btn_apply_cancel;
      Button btnApplyCancel = rootView.findViewById(id);
      if (btnApplyCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BizSettingFragmentApplyingBinding((ConstraintLayout) rootView, btnApplyCancel,
          tvTitle);
    }
    // Turns the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
