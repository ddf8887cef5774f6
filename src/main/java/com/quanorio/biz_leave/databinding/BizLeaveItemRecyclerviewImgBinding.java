/*
 * Gives typed access to an image item's three ImageViews and its root ConstraintLayout. Both
 * inflate methods pass the inflated root to bind. bind looks up iv_img, iv_img_close and iv_play
 * in that order and either returns a complete instance or throws NullPointerException naming the
 * first one it could not find.
 */
package com.quanorio.biz_leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_leave.R;

public final class BizLeaveItemRecyclerviewImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgClose;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Private, so every instance passes through bind's lookups first. The three ImageView arguments
   * share a type, so their order must match bind's call.
   */
  private BizLeaveItemRecyclerviewImgBinding(@NonNull ConstraintLayout rootView,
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
  public static BizLeaveItemRecyclerviewImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so no layout params from any container
    // are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLeaveItemRecyclerviewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps LayoutInflater's return value as the item root instead of the parent.
    View root = inflater.inflate(R.layout.biz_leave_item_recyclerview_img, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLeaveItemRecyclerviewImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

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

      return new BizLeaveItemRecyclerviewImgBinding((ConstraintLayout) rootView, ivImg, ivImgClose,
          ivPlay);
    }
    // Converts the numeric ID to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
