/*
 * Holds typed references to the QR scan activity layout: a content frame and an included
 * transparent title bar. inflate builds the view tree and hands it to bind. bind looks up each
 * required child by id, wraps the included title bar in that layout's own binding class, and
 * throws if a view is missing. getRoot returns the layout root as a ConstraintLayout.
 */
package com.quanorio.base_qrcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_qrcode.R;
import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarTransparentBinding;

public final class BaseQrcodeActivityQrcodeScanBinding implements ViewBinding {
  /**
   * This is the layout root; bind casts it, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * This is the binding of the included layout, not a view; its root is the view found under
   * layout_title.
   */
  @NonNull
  public final BaseResourcesLayoutTitleBarTransparentBinding titleBar;

  private BaseQrcodeActivityQrcodeScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame,
      @NonNull BaseResourcesLayoutTitleBarTransparentBinding titleBar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseQrcodeActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseQrcodeActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it, while
    // attaching is done below. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.base_qrcode_activity_qrcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseQrcodeActivityQrcodeScanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        // The break skips the return and reaches the throw, with id still naming content_frame.
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included layout is bound by its own class, which throws for any of its own missing
      // children.
      BaseResourcesLayoutTitleBarTransparentBinding titleBar = BaseResourcesLayoutTitleBarTransparentBinding.bind(layoutTitle);

      return new BaseQrcodeActivityQrcodeScanBinding((ConstraintLayout) rootView, contentFrame,
          titleBar);
    }
    // getResourceName gives the full name, package:id/entry, so a missing layout_title yields
    // "Missing required view with ID: com.quanorio.base_qrcode:id/layout_title" or the name of the
    // package that owns the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
