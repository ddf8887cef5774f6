/*
 * Gives typed access to the views of one approval-process step row. The row is either inflated
 * through an inflate method or passed in already inflated, and both paths end in bind. bind finds
 * the eleven required child views by ID and keeps them in final fields. It either returns a fully
 * populated instance or throws NullPointerException naming the first absent ID, so code holding an
 * instance can use every field without null checks.
 */
package com.quanorio.biz_leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_leave.R;

public final class BizLeaveIteamApprovalProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cyDateTime;

  @NonNull
  public final ConstraintLayout cyStepMask;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvLeaveState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  /**
   * Private, so the only way to get an instance is through bind after all eleven lookups succeed.
   * Arguments are positional and must stay in the order bind passes them.
   */
  private BizLeaveIteamApprovalProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cyDateTime, @NonNull ConstraintLayout cyStepMask,
      @NonNull ImageView ivState, @NonNull TextView tvDate, @NonNull TextView tvHeader,
      @NonNull TextView tvLeaveState, @NonNull TextView tvName, @NonNull TextView tvReason,
      @NonNull TextView tvTime, @NonNull View viewBottom, @NonNull View viewTop) {
    this.rootView = rootView;
    this.cyDateTime = cyDateTime;
    this.cyStepMask = cyStepMask;
    this.ivState = ivState;
    this.tvDate = tvDate;
    this.tvHeader = tvHeader;
    this.tvLeaveState = tvLeaveState;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is inflated without container-derived layout params.
   */
  @NonNull
  public static BizLeaveIteamApprovalProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLeaveIteamApprovalProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater returns the row root and not the parent. That root is
    // what bind needs.
    View root = inflater.inflate(R.layout.biz_leave_iteam_approval_process, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLeaveIteamApprovalProcessBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the error code below. id then holds the ID from the
    // failed lookup, because it is assigned before each findViewById.
    missingId: {
      id = R.id.cy_date_time;
      ConstraintLayout cyDateTime = rootView.findViewById(id);
      if (cyDateTime == null) {
        break missingId;
      }

      id = R.id.cy_step_mask;
      ConstraintLayout cyStepMask = rootView.findViewById(id);
      if (cyStepMask == null) {
        break missingId;
      }

      // IDs such as iv_state and tv_reason are also looked up by other bindings. Here the search
      // stays inside this rootView, so it finds only this row's view.
      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_leave_state;
      TextView tvLeaveState = rootView.findViewById(id);
      if (tvLeaveState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      return new BizLeaveIteamApprovalProcessBinding((ConstraintLayout) rootView, cyDateTime,
          cyStepMask, ivState, tvDate, tvHeader, tvLeaveState, tvName, tvReason, tvTime, viewBottom,
          viewTop);
    }
    // Turns the failing numeric ID into its resource name so the exception names the missing view,
    // for example one ending in id/view_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
