/*
 * Binds the three text views of a pop-up title bar layout (close, config and title) to fields of
 * one holder whose root is a ConstraintLayout. Callers either inflate through one of the inflate
 * methods or pass an already inflated root to bind, and both paths end in bind. bind finds each
 * child by id in the order close, config, title. The first lookup that yields null ends the
 * labeled block, and its id is turned into a resource name for the exception message.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class LayoutCommonTitleBarPopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPopClose;

  @NonNull
  public final TextView tvPopConfig;

  @NonNull
  public final TextView tvPopTitle;

  private LayoutCommonTitleBarPopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPopClose, @NonNull TextView tvPopConfig, @NonNull TextView tvPopTitle) {
    this.rootView = rootView;
    this.tvPopClose = tvPopClose;
    this.tvPopConfig = tvPopConfig;
    this.tvPopTitle = tvPopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTitleBarPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTitleBarPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_title_bar_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTitleBarPopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_pop_close;
      TextView tvPopClose = rootView.findViewById(id);
      if (tvPopClose == null) {
        break missingId;
      }

      id = R.id.tv_pop_config;
      TextView tvPopConfig = rootView.findViewById(id);
      if (tvPopConfig == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = rootView.findViewById(id);
      if (tvPopTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, so binding
      // assumes the layout's root element has that type.
      return new LayoutCommonTitleBarPopLayoutBinding((ConstraintLayout) rootView, tvPopClose,
          tvPopConfig, tvPopTitle);
    }
    // getResourceName yields a full name of the form package:type/entry, which makes the message
    // point at the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
