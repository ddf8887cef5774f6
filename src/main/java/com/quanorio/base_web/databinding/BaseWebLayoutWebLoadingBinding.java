/*
 * Binds the base_web_layout_web_loading layout and exposes its root LinearLayout twice, through
 * getRoot() and as loadingContainer. Both inflate overloads lead into bind.
 */
package com.quanorio.base_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_web.R;

public final class BaseWebLayoutWebLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingContainer;

  private BaseWebLayoutWebLoadingBinding(@NonNull LinearLayout rootView,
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
  public static BaseWebLayoutWebLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWebLayoutWebLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent is used only for layout params, so adding the view is
    // left to the explicit addView step.
    View root = inflater.inflate(R.layout.base_web_layout_web_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWebLayoutWebLoadingBinding bind(@NonNull View rootView) {
    // The explicit null check gives a named NullPointerException instead of failing later at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root; a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout loadingContainer = (LinearLayout) rootView;

    return new BaseWebLayoutWebLoadingBinding((LinearLayout) rootView, loadingContainer);
  }
}
