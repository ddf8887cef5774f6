/*
 * Wraps a load-more footer whose root is itself a CommonLoadMoreFooterView and exposes the single
 * image view inside it. With only one child to find, bind skips the labeled block and throws at
 * once when the lookup fails, naming the missing id.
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
import com.quanorio.owner.view.refresh.footer.CommonLoadMoreFooterView;

public final class LayoutFooterBinding implements ViewBinding {
  @NonNull
  private final CommonLoadMoreFooterView rootView;

  @NonNull
  public final ImageView ivFooter;

  private LayoutFooterBinding(@NonNull CommonLoadMoreFooterView rootView,
      @NonNull ImageView ivFooter) {
    this.rootView = rootView;
    this.ivFooter = ivFooter;
  }

  @Override
  @NonNull
  public CommonLoadMoreFooterView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later lets the inflater give the root layout params
    // suited to that parent. A null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.layout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterBinding bind(@NonNull View rootView) {
    int id = R.id.iv_footer;
    ImageView ivFooter = rootView.findViewById(id);
    if (ivFooter == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root element to be a CommonLoadMoreFooterView. Any other root
    // type throws ClassCastException here, after the image lookup has already succeeded.
    return new LayoutFooterBinding((CommonLoadMoreFooterView) rootView, ivFooter);
  }
}
