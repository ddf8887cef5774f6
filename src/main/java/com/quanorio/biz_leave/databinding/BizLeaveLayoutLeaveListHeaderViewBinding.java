/*
 * Gives typed access to the header of the leave list: an apply button and a mask text view inside
 * a root ConstraintLayout. Callers inflate the layout or pass an inflated view, and both paths end
 * in bind. bind finds btn_apply and then tv_mask, and throws NullPointerException naming the first
 * one missing, so a returned instance always has both fields set.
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

public final class BizLeaveLayoutLeaveListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final TextView tvMask;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private BizLeaveLayoutLeaveListHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApply, @NonNull TextView tvMask) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.tvMask = tvMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLeaveLayoutLeaveListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the header root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLeaveLayoutLeaveListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, so it returns the header root. Manual attaching
    // follows and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.biz_leave_layout_leave_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLeaveLayoutLeaveListHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      TextView tvMask = rootView.findViewById(id);
      if (tvMask == null) {
        break missingId;
      }

      // The cast requires the header layout's root to be a ConstraintLayout.
      return new BizLeaveLayoutLeaveListHeaderViewBinding((ConstraintLayout) rootView, btnApply,
          tvMask);
    }
    // getResourceName turns the stored ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
