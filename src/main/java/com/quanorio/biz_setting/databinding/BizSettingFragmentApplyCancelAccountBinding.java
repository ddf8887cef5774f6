/*
 * Wraps the apply-to-cancel fragment layout. It exposes the apply button, the reason input and its
 * container, two tip texts and a title as typed fields. inflate builds the views and passes the
 * root to bind. bind checks six ids in a fixed order and throws on the first one absent. No
 * included layout is bound here, so every field is a plain view.
 */
package com.quanorio.biz_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_setting.R;

public final class BizSettingFragmentApplyCancelAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyCancel;

  @NonNull
  public final EditText etCancelReason;

  /**
   * Typed as the appcompat LinearLayoutCompat, so the layout must declare this class for the
   * lookup's assignment to succeed.
   */
  @NonNull
  public final LinearLayoutCompat llCancelReason;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTitle;

  private BizSettingFragmentApplyCancelAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyCancel, @NonNull EditText etCancelReason,
      @NonNull LinearLayoutCompat llCancelReason, @NonNull TextView tvTips1,
      @NonNull TextView tvTips2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApplyCancel = btnApplyCancel;
    this.etCancelReason = etCancelReason;
    this.llCancelReason = llCancelReason;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizSettingFragmentApplyCancelAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSettingFragmentApplyCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView attaches the root afterwards, and parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.biz_setting_fragment_apply_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSettingFragmentApplyCancelAccountBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block with the id of the first one missing.
    int id;
    missingId: {
      // The button is checked first and tv_title last. This order decides which id the error names
      // when more than one is missing.
      id = R.id.btn_apply_cancel;
      Button btnApplyCancel = rootView.findViewById(id);
      if (btnApplyCancel == null) {
        break missingId;
      }

      id = R.id.et_cancel_reason;
      EditText etCancelReason = rootView.findViewById(id);
      if (etCancelReason == null) {
        break missingId;
      }

      id = R.id.ll_cancel_reason;
      LinearLayoutCompat llCancelReason = rootView.findViewById(id);
      if (llCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_tips_1;
      TextView tvTips1 = rootView.findViewById(id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_2;
      TextView tvTips2 = rootView.findViewById(id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other root throws
      // ClassCastException.
      return new BizSettingFragmentApplyCancelAccountBinding((ConstraintLayout) rootView,
          btnApplyCancel, etCancelReason, llCancelReason, tvTips1, tvTips2, tvTitle);
    }
    // Resolves the name of the id that was being looked up when the block was left, so the
    // exception points at that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
