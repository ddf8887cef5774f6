/*
 * View binding for the gallery screen. inflate builds the layout, and bind finds each required
 * child by id and returns a holder with typed fields. A missing child makes bind throw a
 * NullPointerException naming that id, so a layout that drops or renames iv_delete or view_pager
 * fails at once on inflation.
 */
package com.quanorio.base_gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quanorio.base_gallery.R;

/**
 * Binds the gallery activity layout (base_gallery_activity_gallery): the pager of pictures and the
 * delete button over it.
 */
public final class BaseGalleryActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ViewPager viewPager;

  private BaseGalleryActivityGalleryBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseGalleryActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseGalleryActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.base_gallery_activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseGalleryActivityGalleryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the missing
    // view's id, which the exception message then names.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new BaseGalleryActivityGalleryBinding((FrameLayout) rootView, ivDelete, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
