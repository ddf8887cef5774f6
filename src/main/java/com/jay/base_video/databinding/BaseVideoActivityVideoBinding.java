/*
 * Holds typed references to the close button and video player in the base_video_activity_video
 * layout. The binding is built either by inflating that layout or by binding an existing view
 * whose root is a ConstraintLayout.
 */
package com.jay.base_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jay.base_video.R;
import com.jay.base_video.video.BossGSYVideoPlayer;

public final class BaseVideoActivityVideoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivClose;

  public final BossGSYVideoPlayer plVideo;

  private BaseVideoActivityVideoBinding(ConstraintLayout rootView, ImageView ivClose,
      BossGSYVideoPlayer plVideo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.plVideo = plVideo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BaseVideoActivityVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseVideoActivityVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root itself. When attachToParent
    // is true, parent must be non-null because the root is then added to it by hand.
    View root = inflater.inflate(R.layout.base_video_activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseVideoActivityVideoBinding bind(View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out of the block leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pl_video;
      BossGSYVideoPlayer plVideo = rootView.findViewById(id);
      if (plVideo == null) {
        break missingId;
      }

      return new BaseVideoActivityVideoBinding((ConstraintLayout) rootView, ivClose, plVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
