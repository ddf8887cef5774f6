/*
 * Binds the contract-photo item layout, whose root is itself the ImageView, so getRoot and ivPhoto
 * return the same view. inflate inflates unattached, adds the view to the parent only when asked,
 * then passes the root to bind, which does no child lookup.
 */
package com.quanorio.biz_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_sign.R;

public final class BizSignAdapterContractPhotosBinding implements ViewBinding {

  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivPhoto;

  private BizSignAdapterContractPhotosBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BizSignAdapterContractPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSignAdapterContractPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_sign_adapter_contract_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSignAdapterContractPhotosBinding bind(@NonNull View rootView) {
    // The root is checked for null explicitly because no findViewById call would fail first; a
    // root that is not an ImageView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivPhoto = (ImageView) rootView;

    return new BizSignAdapterContractPhotosBinding((ImageView) rootView, ivPhoto);
  }
}
