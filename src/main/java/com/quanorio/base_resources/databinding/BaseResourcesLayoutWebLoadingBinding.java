/*
 * Binds the web-loading layout, which has no child views to look up. The root LinearLayout is
 * stored both as the root and as loadingContainer. bind only rejects a null root and casts it.
 */
package com.quanorio.base_resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.R;

public final class BaseResourcesLayoutWebLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, so loadingContainer and getRoot() always refer to one
   * view.
   */
  @NonNull
  public final LinearLayout loadingContainer;

  private BaseResourcesLayoutWebLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingContainer) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseResourcesLayoutWebLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseResourcesLayoutWebLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use its layout params while attaching is
    // done below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.base_resources_layout_web_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseResourcesLayoutWebLoadingBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would produce a binding with null
    // fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException at this cast.
    LinearLayout loadingContainer = (LinearLayout) rootView;

    return new BaseResourcesLayoutWebLoadingBinding((LinearLayout) rootView, loadingContainer);
  }
}
