/*
 * Binds the announcement details header, a LinearLayout root with a sender-info ConstraintLayout,
 * an avatar image, an HttpTextView for the content and four text views. inflate loads the layout
 * and passes it to bind. bind resolves seven ids in order and throws for the first one absent. A
 * view of the wrong class at tv_content also fails binding, through the typed assignment. The
 * fields then give callers direct access to each part of the header.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_widget.view.text.HttpTextView;
import com.quanorio.biz_notice.R;

/**
 * A view Binding class for the layout: biz_notice_layout_announcement_details_header.xml
 */
public final class BizNoticeLayoutAnnouncementDetailsHeaderBinding implements ViewBinding {
  /**
   * bind casts the layout root to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout nested under the root, looked up by id like any leaf view.
   */
  @NonNull
  public final ConstraintLayout clSenderInfo;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as HttpTextView from the base widget package, so the view at tv_content must be that
   * class or a subclass.
   */
  @NonNull
  public final HttpTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopTime;

  /**
   * Private; bind calls it only once all seven views are found.
   */
  private BizNoticeLayoutAnnouncementDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSenderInfo, @NonNull ImageView ivAvatar,
      @NonNull HttpTextView tvContent, @NonNull TextView tvName, @NonNull TextView tvNewsTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTopTime) {
    this.rootView = rootView;
    this.clSenderInfo = clSenderInfo;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTime = tvTime;
    this.tvTopTime = tvTopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizNoticeLayoutAnnouncementDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizNoticeLayoutAnnouncementDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the add waits on attachToParent.
    View root = inflater.inflate(R.layout.biz_notice_layout_announcement_details_header, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizNoticeLayoutAnnouncementDetailsHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Leaving this block early means a lookup returned null, and id still identifies it.
    missingId: {
      id = R.id.cl_sender_info;
      ConstraintLayout clSenderInfo = rootView.findViewById(id);
      if (clSenderInfo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // findViewById infers the HttpTextView type from this assignment, so a plain TextView at
      // tv_content passes the lookup but then throws ClassCastException here rather than the
      // missing-view error.
      HttpTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top_time;
      TextView tvTopTime = rootView.findViewById(id);
      if (tvTopTime == null) {
        break missingId;
      }

      // ClassCastException here if the root element is not a LinearLayout.
      return new BizNoticeLayoutAnnouncementDetailsHeaderBinding((LinearLayout) rootView, clSenderInfo,
          ivAvatar, tvContent, tvName, tvNewsTitle, tvTime, tvTopTime);
    }
    // Resolves the id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
