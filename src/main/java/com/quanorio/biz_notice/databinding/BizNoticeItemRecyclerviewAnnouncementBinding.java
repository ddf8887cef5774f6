/*
 * Wraps one inflated announcement list item and exposes its fourteen child views as final fields,
 * so callers reach them without repeated lookups. Either inflate overload loads the layout and
 * hands the resulting tree to bind. bind resolves each child by id and stops at the first one it
 * cannot find; when all are found, it builds the binding through the private constructor. The root
 * must be a ConstraintLayout because bind casts it, and getRoot returns that same object for the
 * caller to attach.
 */
package com.quanorio.biz_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_notice.R;

/**
 * A view Binding class for the layout: biz_notice_item_recyclerview_announcement.xml
 */
public final class BizNoticeItemRecyclerviewAnnouncementBinding implements ViewBinding {
  /**
   * Root of the inflated item, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind looks this up by R.id.cv, so the layout must keep that exact id or bind throws for it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final View dividerSpace;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivLeftAvatar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRightAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMeetingLabel;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null; the constructor only stores the references.
   */
  private BizNoticeItemRecyclerviewAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull View dividerSpace, @NonNull ImageView ivImg,
      @NonNull ImageView ivLeftAvatar, @NonNull ImageView ivPlay, @NonNull ImageView ivRightAvatar,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llMeetingLabel,
      @NonNull ProgressBar progress, @NonNull TextView tvBottom, @NonNull TextView tvContent,
      @NonNull TextView tvLeftText, @NonNull TextView tvRightText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dividerSpace = dividerSpace;
    this.ivImg = ivImg;
    this.ivLeftAvatar = ivLeftAvatar;
    this.ivPlay = ivPlay;
    this.ivRightAvatar = ivRightAvatar;
    this.llContent = llContent;
    this.llMeetingLabel = llMeetingLabel;
    this.progress = progress;
    this.tvBottom = tvBottom;
    this.tvContent = tvContent;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizNoticeItemRecyclerviewAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizNoticeItemRecyclerviewAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params that fit
    // that parent, while the add itself is left to the flag below; this is the form a RecyclerView
    // adapter needs, since the RecyclerView attaches item views itself.
    View root = inflater.inflate(R.layout.biz_notice_item_recyclerview_announcement, parent, false);
    // When attachToParent is true, parent must be non-null or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizNoticeItemRecyclerviewAnnouncementBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call, with id
    // still holding the id it was seeking.
    missingId: {
      // The fourteen lookups run in this fixed order, and findViewById searches the root and its
      // descendants; if the layout lacked both iv_play and tv_title, only iv_play would be
      // reported because it is tried first.
      id = R.id.cv;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.divider_space;
      View dividerSpace = rootView.findViewById(id);
      if (dividerSpace == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_left_avatar;
      ImageView ivLeftAvatar = rootView.findViewById(id);
      if (ivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_right_avatar;
      ImageView ivRightAvatar = rootView.findViewById(id);
      if (ivRightAvatar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_meeting_label;
      LinearLayout llMeetingLabel = rootView.findViewById(id);
      if (llMeetingLabel == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = rootView.findViewById(id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = rootView.findViewById(id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new BizNoticeItemRecyclerviewAnnouncementBinding((ConstraintLayout) rootView, cardView,
          dividerSpace, ivImg, ivLeftAvatar, ivPlay, ivRightAvatar, llContent, llMeetingLabel,
          progress, tvBottom, tvContent, tvLeftText, tvRightText, tvTitle);
    }
    // Converts the numeric id into its package:type/name resource string, so the exception message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
