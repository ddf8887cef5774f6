/*
 * Binds the base_component_popup_photo_pushu layout to its RelativeLayout root and three
 * TextViews: tv_cancel, tv_photo_album and tv_take_photo. Both inflate methods create the view and
 * delegate to bind, and bind also accepts a view inflated elsewhere. Each id is checked in that
 * order, and the first one not found ends the lookups with a NullPointerException naming it.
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

public final class BaseComponentPopupPhotoPushuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Holds the same RelativeLayout as rootLayout, exposed publicly.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhotoAlbum;

  @NonNull
  public final TextView tvTakePhoto;

  private BaseComponentPopupPhotoPushuBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout root, @NonNull TextView tvCancel, @NonNull TextView tvPhotoAlbum,
      @NonNull TextView tvTakePhoto) {
    this.rootLayout = rootLayout;
    this.root = root;
    this.tvCancel = tvCancel;
    this.tvPhotoAlbum = tvPhotoAlbum;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BaseComponentPopupPhotoPushuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseComponentPopupPhotoPushuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater does not attach. When attachToParent is true, addView does it
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.base_component_popup_photo_pushu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseComponentPopupPhotoPushuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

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

      return new BaseComponentPopupPhotoPushuBinding((RelativeLayout) rootView, root, tvCancel,
          tvPhotoAlbum, tvTakePhoto);
    }
    // Example: if tv_cancel is absent, id is R.id.tv_cancel and neither photo view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
