/*
 * View binding for the popup_photo_pushu layout: a RelativeLayout root with three TextViews,
 * tv_cancel, tv_photo_album and tv_take_photo. inflate builds the tree unattached, optionally adds
 * it to a parent, and passes the root to bind. bind casts the root, then finds the three texts in
 * that fixed order. A missing text throws NullPointerException carrying its resource name, so a
 * returned binding always has all fields set.
 */
package com.quanorio.biz_insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_insurance.R;

public final class PopupPhotoPushuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView albumText;

  @NonNull
  public final TextView takePhotoText;

  private PopupPhotoPushuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView cancelText, @NonNull TextView albumText,
      @NonNull TextView takePhotoText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.cancelText = cancelText;
    this.albumText = albumText;
    this.takePhotoText = takePhotoText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PopupPhotoPushuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPhotoPushuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is this layout's root. With true, inflate would return
    // the parent and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.popup_photo_pushu, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPhotoPushuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as rootLayout, so both fields hold the same view. A non-RelativeLayout
      // root throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The lookup order decides which ID is reported when several are missing. The earliest
      // absent one in cancel, album, take-photo order wins.
      id = R.id.tv_cancel;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_photo_album;
      TextView albumText = (TextView) rootView.findViewById(id);
      if (albumText == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView takePhotoText = (TextView) rootView.findViewById(id);
      if (takePhotoText == null) {
        break missingId;
      }

      return new PopupPhotoPushuBinding((RelativeLayout) rootView, rootLayout, cancelText,
          albumText, takePhotoText);
    }
    // Example: if tv_cancel exists but tv_photo_album does not, id is R.id.tv_photo_album at the
    // break. getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
