/*
 * Wraps the page-show layout in an object with typed fields: a FrameLayout root holding a back
 * ImageView and a PhotoView. inflate inflates the layout unattached and passes its root to bind.
 * bind looks up each child by id and throws if any is absent, so once an instance exists every
 * field is non-null.
 */
package com.quanorio.biz_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.quanorio.biz_sign.R;

public final class BizSignActivityPageShowBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PhotoView ivPhoto;

  private BizSignActivityPageShowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBack, @NonNull PhotoView ivPhoto) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizSignActivityPageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSignActivityPageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent, so
    // bind always receives the FrameLayout; any attaching is done separately below.
    View root = inflater.inflate(R.layout.biz_sign_activity_page_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSignActivityPageShowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves the id of the first
    // missing view for the error message after the block.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      PhotoView ivPhoto = (PhotoView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new BizSignActivityPageShowBinding((FrameLayout) rootView, ivBack, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
