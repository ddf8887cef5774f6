/*
 * Gives typed access to a leave-list tip block: an apply-leave button, a tip container and a tip
 * title inside a root ConstraintLayout. The inflate methods create the view and always pass it to
 * bind. bind looks up the three children in order and returns an instance only if all exist;
 * otherwise it throws NullPointerException with the first missing ID's resource name. Every field
 * of a returned instance is therefore non-null and fixed.
 */
package com.quanorio.biz_leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_leave.R;

public final class BizLeaveLayoutLeaveListTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyLeave;

  /**
   * A ConstraintLayout nested inside the root, kept separately from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final TextView tvTipTitle;

  /**
   * Private; bind is the only caller and passes the views in field order.
   */
  private BizLeaveLayoutLeaveListTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyLeave, @NonNull ConstraintLayout clTip,
      @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.btnApplyLeave = btnApplyLeave;
    this.clTip = clTip;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLeaveLayoutLeaveListTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLeaveLayoutLeaveListTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the tip root rather than the parent. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.biz_leave_layout_leave_list_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLeaveLayoutLeaveListTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_apply_leave;
      Button btnApplyLeave = rootView.findViewById(id);
      if (btnApplyLeave == null) {
        break missingId;
      }

      id = R.id.cl_tip;
      ConstraintLayout clTip = rootView.findViewById(id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = rootView.findViewById(id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new BizLeaveLayoutLeaveListTipBinding((ConstraintLayout) rootView, btnApplyLeave,
          clTip, tvTipTitle);
    }
    // Names the missing view in the message; for example, an absent tip title gives a name ending
    // in id/tv_tip_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
