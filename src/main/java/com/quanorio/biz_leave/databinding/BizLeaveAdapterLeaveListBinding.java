/*
 * Gives typed access to the views of one leave-list row, so callers use fields instead of repeated
 * ID lookups. Callers either inflate the row layout through an inflate method or pass an already
 * inflated view to bind. Both paths end in bind, which finds the twenty-two required child views
 * and hands them to the private constructor. The root and all children are held in final fields
 * for the life of the instance, and getRoot returns the row's top-level ConstraintLayout.
 */
package com.quanorio.biz_leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_leave.R;

public final class BizLeaveAdapterLeaveListBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor to a view that bind found, so callers can use
   * it without a null check.
   */
  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnApplyBack;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnRevoke;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final TextView tvApplyBackTip;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvDateDivider;

  @NonNull
  public final TextView tvEndDateDay;

  @NonNull
  public final TextView tvEndDateMonth;

  @NonNull
  public final TextView tvLeaveType;

  @NonNull
  public final TextView tvLeaveTypeHead;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStartDateDay;

  @NonNull
  public final TextView tvStartDateMonth;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. Arguments are
   * positional, so swapping two of the same type would still compile but bind views to the wrong
   * fields.
   */
  private BizLeaveAdapterLeaveListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnApplyBack, @NonNull Button btnReject, @NonNull Button btnRevoke,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clCover,
      @NonNull ConstraintLayout clTop, @NonNull View divider, @NonNull ImageView ivDown,
      @NonNull ImageView ivState, @NonNull LinearLayout llEndDate,
      @NonNull LinearLayout llStartDate, @NonNull TextView tvApplyBackTip,
      @NonNull TextView tvCreateDate, @NonNull TextView tvDateDivider, @NonNull TextView tvEndDateDay,
      @NonNull TextView tvEndDateMonth, @NonNull TextView tvLeaveType,
      @NonNull TextView tvLeaveTypeHead, @NonNull TextView tvReason, @NonNull TextView tvStartDateDay,
      @NonNull TextView tvStartDateMonth) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnApplyBack = btnApplyBack;
    this.btnReject = btnReject;
    this.btnRevoke = btnRevoke;
    this.clContent = clContent;
    this.clCover = clCover;
    this.clTop = clTop;
    this.divider = divider;
    this.ivDown = ivDown;
    this.ivState = ivState;
    this.llEndDate = llEndDate;
    this.llStartDate = llStartDate;
    this.tvApplyBackTip = tvApplyBackTip;
    this.tvCreateDate = tvCreateDate;
    this.tvDateDivider = tvDateDivider;
    this.tvEndDateDay = tvEndDateDay;
    this.tvEndDateMonth = tvEndDateMonth;
    this.tvLeaveType = tvLeaveType;
    this.tvLeaveTypeHead = tvLeaveTypeHead;
    this.tvReason = tvReason;
    this.tvStartDateDay = tvStartDateDay;
    this.tvStartDateMonth = tvStartDateMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from any container until
   * something adds it to one.
   */
  @NonNull
  public static BizLeaveAdapterLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by LayoutInflater to build layout params for the root. When attachToParent
   * is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static BizLeaveAdapterLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that LayoutInflater returns the row root itself rather than the
    // parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.biz_leave_adapter_leave_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so a layout that lacks any required ID fails here
    // rather than later.
    return bind(root);
  }

  /**
   * Looks up each required child within rootView's subtree in a fixed order, and builds the
   * binding only if all of them are found. The first missing view stops the search, and only its
   * ID is reported.
   */
  @NonNull
  public static BizLeaveAdapterLeaveListBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the ID that was not
    // found.
    int id;
    // Any break skips the return and lands on the error code below the block, so reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.btn_agree;
      // findViewById checks rootView itself and all of its descendants.
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_apply_back;
      Button btnApplyBack = rootView.findViewById(id);
      if (btnApplyBack == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_revoke;
      Button btnRevoke = rootView.findViewById(id);
      if (btnRevoke == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_cover;
      ConstraintLayout clCover = rootView.findViewById(id);
      if (clCover == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ll_end_date;
      LinearLayout llEndDate = rootView.findViewById(id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.ll_start_date;
      LinearLayout llStartDate = rootView.findViewById(id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.tv_apply_back_tip;
      TextView tvApplyBackTip = rootView.findViewById(id);
      if (tvApplyBackTip == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_date_divider;
      TextView tvDateDivider = rootView.findViewById(id);
      if (tvDateDivider == null) {
        break missingId;
      }

      id = R.id.tv_end_date_day;
      TextView tvEndDateDay = rootView.findViewById(id);
      if (tvEndDateDay == null) {
        break missingId;
      }

      id = R.id.tv_end_date_month;
      TextView tvEndDateMonth = rootView.findViewById(id);
      if (tvEndDateMonth == null) {
        break missingId;
      }

      id = R.id.tv_leave_type;
      TextView tvLeaveType = rootView.findViewById(id);
      if (tvLeaveType == null) {
        break missingId;
      }

      id = R.id.tv_leave_type_head;
      TextView tvLeaveTypeHead = rootView.findViewById(id);
      if (tvLeaveTypeHead == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_start_date_day;
      TextView tvStartDateDay = rootView.findViewById(id);
      if (tvStartDateDay == null) {
        break missingId;
      }

      id = R.id.tv_start_date_month;
      TextView tvStartDateMonth = rootView.findViewById(id);
      if (tvStartDateMonth == null) {
        break missingId;
      }

      // The cast assumes the row layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BizLeaveAdapterLeaveListBinding((ConstraintLayout) rootView, btnAgree, btnApplyBack,
          btnReject, btnRevoke, clContent, clCover, clTop, divider, ivDown, ivState, llEndDate,
          llStartDate, tvApplyBackTip, tvCreateDate, tvDateDivider, tvEndDateDay, tvEndDateMonth,
          tvLeaveType, tvLeaveTypeHead, tvReason, tvStartDateDay, tvStartDateMonth);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, a missing
    // btn_agree gives a message ending in id/btn_agree.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
