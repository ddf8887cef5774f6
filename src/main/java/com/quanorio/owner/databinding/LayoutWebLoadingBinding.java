/*
 * Wraps the web loading layout, whose root is a LinearLayout and which has no child lookups. bind
 * casts the root and stores it twice, as rootView behind getRoot and as the public rootLayout.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class LayoutWebLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout instance as the root, exposed publicly.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private LayoutWebLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the explicit addView attaches the view when
    // asked. That needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_web_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebLoadingBinding bind(@NonNull View rootView) {
    // No lookups dereference rootView here, so this check is what rejects null with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here, after the null check
    // passed.
    LinearLayout rootLayout = (LinearLayout) rootView;

    return new LayoutWebLoadingBinding((LinearLayout) rootView, rootLayout);
  }
}
