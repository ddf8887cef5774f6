/*
 * Binds the base_component_popup_photo layout to its RelativeLayout root and two TextViews,
 * tv_photo_album and tv_take_photo. Callers inflate through either inflate method or pass an
 * existing view to bind. bind verifies both ids and throws NullPointerException naming the first
 * absent one.
 */
package com.quanorio.base_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_widget.R;

public final class BaseComponentPopupPhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same instance as the public root field.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvPhotoAlbum;

  @NonNull
  public final TextView tvTakePhoto;

  private BaseComponentPopupPhotoBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout root, @NonNull TextView tvPhotoAlbum, @NonNull TextView tvTakePhoto) {
    this.rootLayout = rootLayout;
    this.root = root;
    this.tvPhotoAlbum = tvPhotoAlbum;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BaseComponentPopupPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseComponentPopupPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching only happens through addView when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.base_component_popup_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseComponentPopupPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // The cast runs first, so a root of the wrong type fails with ClassCastException before any
      // id is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_photo_album;
      TextView tvPhotoAlbum = rootView.findViewById(id);
      if (tvPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = rootView.findViewById(id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      return new BaseComponentPopupPhotoBinding((RelativeLayout) rootView, root, tvPhotoAlbum,
          tvTakePhoto);
    }
    // Example: with tv_photo_album present and tv_take_photo absent, id is R.id.tv_take_photo when
    // the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
