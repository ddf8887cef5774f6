/*
 * Wraps the inflated base_web_activity_base_bridge_web layout, whose root must be a
 * ConstraintLayout, and exposes only that root. Both inflate overloads build the view tree and
 * hand it to bind, which does the cast and constructs the binding.
 */
package com.quanorio.base_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_web.R;

public final class BaseWebActivityBaseBridgeWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BaseWebActivityBaseBridgeWebBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWebActivityBaseBridgeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWebActivityBaseBridgeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so it only supplies layout params for the
    // root; adding the view to the parent is left to the explicit step below.
    View root = inflater.inflate(R.layout.base_web_activity_base_bridge_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWebActivityBaseBridgeWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new BaseWebActivityBaseBridgeWebBinding((ConstraintLayout) rootView);
  }
}
