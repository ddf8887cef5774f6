/*
 * Binds a register-list item whose root is a LinearLayout holding a card, a dot image, seven text
 * views and a line view. inflate loads biz_notice_item_register_list and passes the tree to bind.
 * bind resolves ten ids in a fixed order and builds the binding only if all are present. Otherwise
 * it throws a NullPointerException naming the first absent id. Callers use the public fields to
 * fill the item and getRoot to place it.
 */
package com.quanorio.biz_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_notice.R;

/**
 * A view Binding class for the layout: biz_notice_item_register_list.xml
 */
public final class BizNoticeItemRegisterListBinding implements ViewBinding {
  /**
   * bind casts the layout root to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.card_view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFailureReason;

  @NonNull
  public final TextView tvMsgDate;

  @NonNull
  public final TextView tvReviewDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubmitDate;

  @NonNull
  public final TextView tvSummary;

  /**
   * Declared as a plain View, so any widget carrying view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only stores the references bind found; it is private so that no instance can hold an unchecked
   * view.
   */
  private BizNoticeItemRegisterListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivDot, @NonNull TextView tvDetail,
      @NonNull TextView tvFailureReason, @NonNull TextView tvMsgDate, @NonNull TextView tvReviewDate,
      @NonNull TextView tvStatus, @NonNull TextView tvSubmitDate, @NonNull TextView tvSummary,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivDot = ivDot;
    this.tvDetail = tvDetail;
    this.tvFailureReason = tvFailureReason;
    this.tvMsgDate = tvMsgDate;
    this.tvReviewDate = tvReviewDate;
    this.tvStatus = tvStatus;
    this.tvSubmitDate = tvSubmitDate;
    this.tvSummary = tvSummary;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizNoticeItemRegisterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no parent after this returns.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizNoticeItemRegisterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false defers the add to the flag
    // below.
    View root = inflater.inflate(R.layout.biz_notice_item_register_list, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizNoticeItemRegisterListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Any failed lookup jumps past the constructor to the throw, with id still naming the view
    // being sought.
    missingId: {
      // Ten lookups follow in this order; with both tv_status and view_line absent, only tv_status
      // is reported because it comes first.
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      // Required like the rest: a layout without tv_failure_reason fails binding even if that text
      // is never set.
      id = R.id.tv_failure_reason;
      TextView tvFailureReason = rootView.findViewById(id);
      if (tvFailureReason == null) {
        break missingId;
      }

      id = R.id.tv_msg_date;
      TextView tvMsgDate = rootView.findViewById(id);
      if (tvMsgDate == null) {
        break missingId;
      }

      id = R.id.tv_review_date;
      TextView tvReviewDate = rootView.findViewById(id);
      if (tvReviewDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_submit_date;
      TextView tvSubmitDate = rootView.findViewById(id);
      if (tvSubmitDate == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // ClassCastException here if the layout's root element is not a LinearLayout.
      return new BizNoticeItemRegisterListBinding((LinearLayout) rootView, cardView, ivDot, tvDetail,
          tvFailureReason, tvMsgDate, tvReviewDate, tvStatus, tvSubmitDate, tvSummary, viewLine);
    }
    // Resolves the id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
