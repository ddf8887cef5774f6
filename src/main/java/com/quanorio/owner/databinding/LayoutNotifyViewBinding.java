/*
 * Binds the notify layout's views to typed fields. Either inflate overload builds
 * R.layout.layout_notify_view and passes the tree to bind. bind looks up the close icon and both
 * text views by ID and throws NullPointerException naming the first one it cannot find. No lookup
 * is made for rootLayout: it is the root view cast to LinearLayout, so rootLayout and getRoot
 * return the same object.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class LayoutNotifyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private LayoutNotifyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull LinearLayout rootLayout, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.rootLayout = rootLayout;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotifyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false holds off
    // attaching so the addView below does it once. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_notify_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotifyViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID that came back null and the
    // message names that view.
    int id;
    missingId: {
      // This ID comes from com.quanorio.base_ocr.R, so the layout must declare the close view under
      // that ID.
      id = com.quanorio.base_ocr.R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(com.quanorio.base_ocr.R.id.iv_close);
      if (closeIcon == null) {
        break missingId;
      }

      // The top element of the layout must be a LinearLayout, or this cast throws
      // ClassCastException after the close icon was found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Both title IDs come from another module's R class, so the layout has to use those exact
      // IDs.
      id = com.jay.base_video.R.id.tv_sub_title;
      TextView subTitle = rootView.findViewById(com.jay.base_video.R.id.tv_sub_title);
      if (subTitle == null) {
        break missingId;
      }

      id = com.jay.base_video.R.id.tv_title;
      TextView title = rootView.findViewById(com.jay.base_video.R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      return new LayoutNotifyViewBinding((LinearLayout) rootView, closeIcon, rootLayout, subTitle,
          title);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
