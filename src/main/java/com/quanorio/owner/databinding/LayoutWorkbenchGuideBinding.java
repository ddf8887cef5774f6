/*
 * Gives typed access to the image and text view of one layout rooted in a FrameLayout. Both
 * inflate overloads inflate the layout unattached, optionally add it to the parent, and pass the
 * root to bind. bind resolves each child by id and builds the instance, and it can also be called
 * on a view that is already inflated.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class LayoutWorkbenchGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final TextView knowText;

  private LayoutWorkbenchGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView guideImage,
      @NonNull TextView knowText) {
    this.rootView = rootView;
    this.guideImage = guideImage;
    this.knowText = knowText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkbenchGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkbenchGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does it afterwards, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_workbench_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkbenchGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_guide;
      ImageView guideImage = rootView.findViewById(id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView knowText = rootView.findViewById(id);
      if (knowText == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, else this cast throws ClassCastException.
      return new LayoutWorkbenchGuideBinding((FrameLayout) rootView, guideImage, knowText);
    }
    // id still holds the lookup that failed, e.g. R.id.tv_know when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
