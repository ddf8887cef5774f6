/*
 * Binds the base_video_layout_video_loading layout, whose root LinearLayout is itself the loading
 * layout, so no child lookups are needed.
 */
package com.jay.base_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.jay.base_video.R;

public final class BaseVideoLayoutVideoLoadingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout loadingLayout;

  private BaseVideoLayoutVideoLoadingBinding(LinearLayout rootView, LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BaseVideoLayoutVideoLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseVideoLayoutVideoLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that bind gets the root; attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.base_video_layout_video_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseVideoLayoutVideoLoadingBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and loadingLayout fields refer to the same view; a root of any other type fails
    // this cast with ClassCastException.
    LinearLayout loadingLayout = (LinearLayout) rootView;

    return new BaseVideoLayoutVideoLoadingBinding((LinearLayout) rootView, loadingLayout);
  }
}
