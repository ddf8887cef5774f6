/*
 * Binds the login activity layout, whose root is a FrameLayout, without looking up any child
 * views.
 */
package com.quanorio.biz_change_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_change_mobile.R;

public final class BizChangeMobileActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Same object as rootLayout, exposed as a public field.
   */
  @NonNull
  public final FrameLayout rootView;

  private BizChangeMobileActivityLoginBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout rootView) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static BizChangeMobileActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizChangeMobileActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; when attachToParent is true the root is added to
    // parent afterwards, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.biz_change_mobile_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizChangeMobileActivityLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a FrameLayout, and both fields then
    // hold that same view.
    FrameLayout rootView1 = (FrameLayout) rootView;

    return new BizChangeMobileActivityLoginBinding((FrameLayout) rootView, rootView1);
  }
}
