/*
 * Wraps an inflated header layout, a ConstraintLayout root with an image view and two text views,
 * so callers reach each child through a typed field instead of repeated lookups. Either inflate
 * overload inflates the layout and passes the root to bind, which resolves each child by id and
 * either builds the binding or throws naming the first id not found.
 */
package com.quanorio.biz_archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_archive.R;

public final class LayoutWorkinfoListHeaderViewBinding implements ViewBinding {
  private final ConstraintLayout container;

  /**
   * Same object as container, because bind passes the cast root view for both.
   */
  public final ConstraintLayout rootLayout;

  public final ImageView icon;

  public final TextView name;

  public final TextView state;

  private LayoutWorkinfoListHeaderViewBinding(ConstraintLayout container,
      ConstraintLayout rootLayout, ImageView icon, TextView name,
      TextView state) {
    this.container = container;
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.name = name;
    this.state = state;
  }

  public ConstraintLayout getContainer() {
    return container;
  }

  @Override
  public View getRoot() {
    return getContainer();
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and stays detached.
   */
  public static LayoutWorkinfoListHeaderViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutWorkinfoListHeaderViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false and added by hand below, so bind receives the
    // layout's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(com.quanorio.biz_archive.R.layout.layout_workinfo_list_header_view, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutWorkinfoListHeaderViewBinding bind(View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      // Throws ClassCastException if the view passed in is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView state = (TextView) rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      return new LayoutWorkinfoListHeaderViewBinding(rootLayout, rootLayout, icon,
          name, state);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
