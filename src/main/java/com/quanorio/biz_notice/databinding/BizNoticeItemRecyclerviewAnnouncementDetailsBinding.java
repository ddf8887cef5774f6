/*
 * Binds the announcement details item, whose ConstraintLayout root holds two image views. inflate
 * loads the layout and passes it to bind. bind finds iv_img and then iv_play, and throws a
 * NullPointerException naming the first one it cannot find. The private constructor only stores
 * what bind found.
 */
package com.quanorio.biz_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_notice.R;

/**
 * A view Binding class for the layout: biz_notice_item_recyclerview_announcement_details.xml
 */
public final class BizNoticeItemRecyclerviewAnnouncementDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private BizNoticeItemRecyclerviewAnnouncementDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImg, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizNoticeItemRecyclerviewAnnouncementDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizNoticeItemRecyclerviewAnnouncementDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params; adding the view is left to
    // attachToParent, so callers such as list adapters can attach it themselves.
    View root = inflater.inflate(R.layout.biz_notice_item_recyclerview_announcement_details, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizNoticeItemRecyclerviewAnnouncementDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // Reached only if iv_img was found; if iv_play is absent, id now holds R.id.iv_play and that
      // name goes into the message.
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if this layout's root is not a ConstraintLayout.
      return new BizNoticeItemRecyclerviewAnnouncementDetailsBinding((ConstraintLayout) rootView,
          ivImg, ivPlay);
    }
    // Turns the id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
