/*
 * Wraps a header layout whose root is a CommonRefreshHeaderView and exposes its one image view.
 * Either inflate overload ends in bind, which checks for the image by id and builds the holder
 * only if it is present.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;
import com.quanorio.owner.view.refresh.header.CommonRefreshHeaderView;

public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final CommonRefreshHeaderView rootView;

  @NonNull
  public final ImageView ivHeader;

  private LayoutHeaderBinding(@NonNull CommonRefreshHeaderView rootView,
      @NonNull ImageView ivHeader) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
  }

  @Override
  @NonNull
  public CommonRefreshHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // The single lookup throws at once when the image is absent, naming it by its resource name.
    int id = R.id.iv_header;
    ImageView ivHeader = rootView.findViewById(id);
    if (ivHeader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutHeaderBinding((CommonRefreshHeaderView) rootView, ivHeader);
  }
}
