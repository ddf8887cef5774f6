/*
 * Binds a footer layout whose root is a CommonLoadMoreFooterView holding one image. inflate
 * creates the view and passes it to bind, which requires iv_footer and otherwise throws a
 * NullPointerException naming that id.
 */
package com.quanorio.base_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_widget.R;
import com.quanorio.base_widget.view.refresh.footer.CommonLoadMoreFooterView;

public final class BaseComponentLayoutFooterBinding implements ViewBinding {
  @NonNull
  private final CommonLoadMoreFooterView rootView;

  @NonNull
  public final ImageView ivFooter;

  private BaseComponentLayoutFooterBinding(@NonNull CommonLoadMoreFooterView rootView,
      @NonNull ImageView ivFooter) {
    this.rootView = rootView;
    this.ivFooter = ivFooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same footer view as getRootView, typed only as View.
    return getRootView();
  }

  @NonNull
  public CommonLoadMoreFooterView getRootView() {
    return rootView;
  }

  @NonNull
  public static BaseComponentLayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseComponentLayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added to it by hand.
    View root = inflater.inflate(R.layout.base_component_layout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseComponentLayoutFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_footer;
      ImageView ivFooter = rootView.findViewById(id);
      if (ivFooter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CommonLoadMoreFooterView, which lets getRootView
      // return that type directly.
      return new BaseComponentLayoutFooterBinding((CommonLoadMoreFooterView) rootView, ivFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
