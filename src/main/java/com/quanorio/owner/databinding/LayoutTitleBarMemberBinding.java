/*
 * Binds the member title bar layout, whose root is a RelativeLayout. bind casts the root first,
 * then finds the back icon, the title and the subtitle by ID, and throws NullPointerException
 * naming the first one that is missing. rootLayout and getRoot return the same object.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class LayoutTitleBarMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, cast in bind, not a child found by ID.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subTitleText;

  private LayoutTitleBarMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView backIcon, @NonNull TextView titleText,
      @NonNull TextView subTitleText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.subTitleText = subTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching is done below when requested.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_title_bar_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarMemberBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error after a break names the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before the ID checks.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(R.id.iv_back);
      if (backIcon == null) {
        break missingId;
      }

      // The title ID comes from another module's R class, while the back icon and subtitle IDs
      // come from com.quanorio.owner.R.
      id = com.jay.base_video.R.id.tv_title;
      TextView titleText = rootView.findViewById(com.jay.base_video.R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title_sub;
      // The subtitle is checked last, so when the title is also absent the title's ID is the one
      // reported.
      TextView subTitleText = rootView.findViewById(R.id.tv_title_sub);
      if (subTitleText == null) {
        break missingId;
      }

      return new LayoutTitleBarMemberBinding((RelativeLayout) rootView, rootLayout, backIcon,
          titleText, subTitleText);
    }
    // Reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
