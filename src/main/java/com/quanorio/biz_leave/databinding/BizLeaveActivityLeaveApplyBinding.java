/*
 * Binds the views of the leave-apply layout to typed fields, so callers reach them without doing
 * their own lookups. Callers either go through inflate, which inflates the layout and then
 * delegates to bind, or pass an already inflated root straight to bind. bind looks up each
 * required view by id in a fixed order and wraps the included title bar in its own binding type.
 * It builds an instance only when every lookup succeeds; the first missing view stops the search
 * with a NullPointerException that names that id.
 */
package com.quanorio.biz_leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Instances are created only by bind, so each field refers to a view that was present under the
 * root passed to it.
 */
public final class BizLeaveActivityLeaveApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etLeaveLength;

  @NonNull
  public final EditText etLeaveReason;

  /**
   * Holds a binding built over the view with id include_title, not a plain view reference.
   */
  @NonNull
  public final BaseResourcesLayoutTitleBarBinding includeTitle;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final ImageView sbType;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateLabel;

  @NonNull
  public final TextView tvInputLength;

  /**
   * Filled from the view with id tv_leave_length_lable.
   */
  @NonNull
  public final TextView tvLeaveLengthLabel;

  @NonNull
  public final TextView tvLeaveType;

  /**
   * Filled from the view with id tv_leave_type_lable.
   */
  @NonNull
  public final TextView tvLeaveTypeLabel;

  @NonNull
  public final TextView tvLeaveUnit;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateLabel;

  private BizLeaveActivityLeaveApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etLeaveLength, @NonNull EditText etLeaveReason,
      @NonNull BaseResourcesLayoutTitleBarBinding includeTitle, @NonNull RecyclerView rvImg,
      @NonNull ImageView sbType, @NonNull TextView tvEndDate, @NonNull TextView tvEndDateLabel,
      @NonNull TextView tvInputLength, @NonNull TextView tvLeaveLengthLabel,
      @NonNull TextView tvLeaveType, @NonNull TextView tvLeaveTypeLabel,
      @NonNull TextView tvLeaveUnit, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDateLabel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etLeaveLength = etLeaveLength;
    this.etLeaveReason = etLeaveReason;
    this.includeTitle = includeTitle;
    this.rvImg = rvImg;
    this.sbType = sbType;
    this.tvEndDate = tvEndDate;
    this.tvEndDateLabel = tvEndDateLabel;
    this.tvInputLength = tvInputLength;
    this.tvLeaveLengthLabel = tvLeaveLengthLabel;
    this.tvLeaveType = tvLeaveType;
    this.tvLeaveTypeLabel = tvLeaveTypeLabel;
    this.tvLeaveUnit = tvLeaveUnit;
    this.tvStartDate = tvStartDate;
    this.tvStartDateLabel = tvStartDateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLeaveActivityLeaveApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached and has no parent to supply its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLeaveActivityLeaveApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it uses parent only to build layout params,
    // and attaching happens through addView below. Passing true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.biz_leave_activity_leave_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLeaveActivityLeaveApplyBinding bind(@NonNull View rootView) {
    // This is set before each lookup, so after a break it still holds the id that was not found,
    // and the code after the block can name that id.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the exception.
    // Only a complete set of views reaches the return.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_leave_length;
      EditText etLeaveLength = rootView.findViewById(id);
      if (etLeaveLength == null) {
        break missingId;
      }

      id = R.id.et_leave_reason;
      EditText etLeaveReason = rootView.findViewById(id);
      if (etLeaveReason == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check, so a missing include is still
      // reported under include_title.
      BaseResourcesLayoutTitleBarBinding binding_includeTitle = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.rv_img;
      RecyclerView rvImg = rootView.findViewById(id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.sb_type;
      ImageView sbType = rootView.findViewById(id);
      if (sbType == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_date_label;
      TextView tvEndDateLabel = rootView.findViewById(id);
      if (tvEndDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_input_length;
      TextView tvInputLength = rootView.findViewById(id);
      if (tvInputLength == null) {
        break missingId;
      }

      id = R.id.tv_leave_length_lable;
      TextView tvLeaveLengthLabel = rootView.findViewById(id);
      if (tvLeaveLengthLabel == null) {
        break missingId;
      }

      id = R.id.tv_leave_type;
      TextView tvLeaveType = rootView.findViewById(id);
      if (tvLeaveType == null) {
        break missingId;
      }

      id = R.id.tv_leave_type_lable;
      TextView tvLeaveTypeLabel = rootView.findViewById(id);
      if (tvLeaveTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_leave_unit;
      TextView tvLeaveUnit = rootView.findViewById(id);
      if (tvLeaveUnit == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date_label;
      TextView tvStartDateLabel = rootView.findViewById(id);
      if (tvStartDateLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child view was found.
      return new BizLeaveActivityLeaveApplyBinding((ConstraintLayout) rootView, btnSubmit,
          etLeaveLength, etLeaveReason, binding_includeTitle, rvImg, sbType, tvEndDate,
          tvEndDateLabel, tvInputLength, tvLeaveLengthLabel, tvLeaveType, tvLeaveTypeLabel,
          tvLeaveUnit, tvStartDate, tvStartDateLabel);
    }
    // The message uses the full resource name, e.g. "Missing required view with ID:
    // com.quanorio.biz_leave:id/btn_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
