/*
 * Binds a team list item whose LinearLayout root holds a card, a dot image, five text views and a
 * line view. inflate loads biz_notice_item_team_assistent_list and hands the tree to bind. bind
 * looks up eight ids in order, throws for the first missing one, and otherwise stores all of them
 * through the private constructor. getRoot returns the root that bind received.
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
 * A view Binding class for the layout: biz_notice_item_team_assistent_list.xml
 */
public final class BizNoticeItemTeamAssistentListBinding implements ViewBinding {
  /**
   * Holds the root after bind's LinearLayout cast.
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
  public final TextView tvMsgDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTeamName;

  /**
   * A plain View field, so the lookup accepts any widget type with id view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; every argument has already passed bind's null check.
   */
  private BizNoticeItemTeamAssistentListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivDot, @NonNull TextView tvDetail,
      @NonNull TextView tvMsgDate, @NonNull TextView tvStatus, @NonNull TextView tvSummary,
      @NonNull TextView tvTeamName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivDot = ivDot;
    this.tvDetail = tvDetail;
    this.tvMsgDate = tvMsgDate;
    this.tvStatus = tvStatus;
    this.tvSummary = tvSummary;
    this.tvTeamName = tvTeamName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizNoticeItemTeamAssistentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent, so the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizNoticeItemTeamAssistentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields layout params for that parent without
    // adding the view yet.
    View root = inflater.inflate(R.layout.biz_notice_item_team_assistent_list, parent, false);
    // parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizNoticeItemTeamAssistentListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // A missing view breaks out here with id left at the id being sought, and the constructor is
    // skipped.
    missingId: {
      // Order matters only for the report: if card_view and tv_team_name were both missing, the
      // message would name card_view.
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

      id = R.id.tv_msg_date;
      TextView tvMsgDate = rootView.findViewById(id);
      if (tvMsgDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      // Required like the rest, so a layout variant without tv_team_name cannot be bound by this
      // class.
      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BizNoticeItemTeamAssistentListBinding((LinearLayout) rootView, cardView, ivDot,
          tvDetail, tvMsgDate, tvStatus, tvSummary, tvTeamName, viewLine);
    }
    // Builds the package:type/name string that the exception text shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
