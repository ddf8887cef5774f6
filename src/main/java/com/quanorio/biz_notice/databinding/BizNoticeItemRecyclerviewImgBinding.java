/*
 * Binds the image list item, a ConstraintLayout root with three image views. Either inflate
 * overload loads biz_notice_item_recyclerview_img and calls bind. bind looks up iv_img,
 * iv_img_close and iv_play in that order and throws for the first one absent. getRoot hands back
 * the same root the binding was built from, which is the view to place in a container.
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
 * A view Binding class for the layout: biz_notice_item_recyclerview_img.xml
 */
public final class BizNoticeItemRecyclerviewImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgClose;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Private, so bind is the only way in, and it passes only views already checked for null.
   */
  private BizNoticeItemRecyclerviewImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImg, @NonNull ImageView ivImgClose, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivImgClose = ivImgClose;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizNoticeItemRecyclerviewImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizNoticeItemRecyclerviewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the add below happens only when the caller asks for it; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.biz_notice_item_recyclerview_img, parent, false);
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizNoticeItemRecyclerviewImgBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // On a failed lookup, control leaves this block with id set to the resource that was sought,
    // so the constructor is never reached.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // For example, a layout with iv_img but no iv_img_close stops here, and the message names
      // iv_img_close; iv_play is then not checked at all.
      id = R.id.iv_img_close;
      ImageView ivImgClose = rootView.findViewById(id);
      if (ivImgClose == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // ClassCastException here if the layout's root is not a ConstraintLayout.
      return new BizNoticeItemRecyclerviewImgBinding((ConstraintLayout) rootView, ivImg, ivImgClose,
          ivPlay);
    }
    // Gives the id's package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
