/*
 * Binds the views of the leave-detail layout to typed fields for callers. inflate inflates the
 * layout, optionally adds it to a parent, and hands the root to bind; callers that already hold a
 * root can call bind directly. bind looks up sixteen views by id in a fixed order and turns the
 * included title bar into its own binding type. It constructs the instance only if all of them are
 * found; otherwise it throws a NullPointerException that names the first id that was missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_leave.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * non-null once one exists.
 */
public final class BizLeaveActivityLeaveDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout found by id cl_leave_back, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout clLeaveBack;

  /**
   * Holds the binding built by the title bar's own bind over the view with id include_title.
   */
  @NonNull
  public final BaseResourcesLayoutTitleBarBinding includeTitle;

  @NonNull
  public final ImageView ivLeaveState;

  @NonNull
  public final RecyclerView rvApprovalProcess;

  @NonNull
  public final RecyclerView rvAttachment;

  @NonNull
  public final TextView tvApprovalOrderId;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvBackTime;

  /**
   * Filled from the view with id tv_back_time_lable.
   */
  @NonNull
  public final TextView tvBackTimeLabel;

  @NonNull
  public final TextView tvEndTime;

  /**
   * Filled from the view with id tv_end_time_lable.
   */
  @NonNull
  public final TextView tvEndTimeLabel;

  @NonNull
  public final TextView tvLeaveReason;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Filled from the view with id tv_start_time_lable.
   */
  @NonNull
  public final TextView tvStartTimeLabel;

  @NonNull
  public final TextView tvSubmitTime;

  private BizLeaveActivityLeaveDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeaveBack,
      @NonNull BaseResourcesLayoutTitleBarBinding includeTitle, @NonNull ImageView ivLeaveState,
      @NonNull RecyclerView rvApprovalProcess, @NonNull RecyclerView rvAttachment,
      @NonNull TextView tvApprovalOrderId, @NonNull TextView tvAttachment,
      @NonNull TextView tvBackTime, @NonNull TextView tvBackTimeLabel, @NonNull TextView tvEndTime,
      @NonNull TextView tvEndTimeLabel, @NonNull TextView tvLeaveReason, @NonNull TextView tvName,
      @NonNull TextView tvStartTime, @NonNull TextView tvStartTimeLabel,
      @NonNull TextView tvSubmitTime) {
    this.rootView = rootView;
    this.clLeaveBack = clLeaveBack;
    this.includeTitle = includeTitle;
    this.ivLeaveState = ivLeaveState;
    this.rvApprovalProcess = rvApprovalProcess;
    this.rvAttachment = rvAttachment;
    this.tvApprovalOrderId = tvApprovalOrderId;
    this.tvAttachment = tvAttachment;
    this.tvBackTime = tvBackTime;
    this.tvBackTimeLabel = tvBackTimeLabel;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeLabel = tvEndTimeLabel;
    this.tvLeaveReason = tvLeaveReason;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeLabel = tvStartTimeLabel;
    this.tvSubmitTime = tvSubmitTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLeaveActivityLeaveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLeaveActivityLeaveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the layout params, and addView below
    // does the attaching. A true flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.biz_leave_activity_leave_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLeaveActivityLeaveDetailBinding bind(@NonNull View rootView) {
    // This is assigned just before each lookup, so when a lookup fails it holds the id of the view
    // that was not found.
    int id;
    // Any null result breaks out of this block and skips the return, leaving the exception after
    // the block as the only other way out.
    missingId: {
      id = R.id.cl_leave_back;
      ConstraintLayout clLeaveBack = rootView.findViewById(id);
      if (clLeaveBack == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is wrapped only once its own null check has passed, so its absence is reported
      // as include_title and not as a failure inside the title bar binding.
      BaseResourcesLayoutTitleBarBinding binding_includeTitle = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.iv_leave_state;
      ImageView ivLeaveState = rootView.findViewById(id);
      if (ivLeaveState == null) {
        break missingId;
      }

      id = R.id.rv_approval_process;
      RecyclerView rvApprovalProcess = rootView.findViewById(id);
      if (rvApprovalProcess == null) {
        break missingId;
      }

      id = R.id.rv_attachment;
      RecyclerView rvAttachment = rootView.findViewById(id);
      if (rvAttachment == null) {
        break missingId;
      }

      id = R.id.tv_approval_order_id;
      TextView tvApprovalOrderId = rootView.findViewById(id);
      if (tvApprovalOrderId == null) {
        break missingId;
      }

      id = R.id.tv_attachment;
      TextView tvAttachment = rootView.findViewById(id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tv_back_time;
      TextView tvBackTime = rootView.findViewById(id);
      if (tvBackTime == null) {
        break missingId;
      }

      id = R.id.tv_back_time_lable;
      TextView tvBackTimeLabel = rootView.findViewById(id);
      if (tvBackTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_lable;
      TextView tvEndTimeLabel = rootView.findViewById(id);
      if (tvEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_leave_reason;
      TextView tvLeaveReason = rootView.findViewById(id);
      if (tvLeaveReason == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_lable;
      TextView tvStartTimeLabel = rootView.findViewById(id);
      if (tvStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = rootView.findViewById(id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here after
      // all the lookups have passed.
      return new BizLeaveActivityLeaveDetailBinding((ConstraintLayout) rootView, clLeaveBack,
          binding_includeTitle, ivLeaveState, rvApprovalProcess, rvAttachment, tvApprovalOrderId,
          tvAttachment, tvBackTime, tvBackTimeLabel, tvEndTime, tvEndTimeLabel, tvLeaveReason,
          tvName, tvStartTime, tvStartTimeLabel, tvSubmitTime);
    }
    // The message reports the full resource name, e.g. "com.quanorio.biz_leave:id/cl_leave_back" for
    // the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
