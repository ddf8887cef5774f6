/*
 * Binds item_recyclerview_select_delegate, a FrameLayout root holding one ImageView and one
 * TextView. inflate creates the tree and passes it to bind, which finds both children and builds
 * the holder, throwing with the missing ID's name if either is absent.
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

public final class ItemRecyclerviewSelectDelegateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.tag_recycler_item_img; the field name differs from the ID.
   */
  @NonNull
  public final ImageView tagItemImage;

  /**
   * Found under R.id.tag_recycler_item_tv.
   */
  @NonNull
  public final TextView tagItemText;

  private ItemRecyclerviewSelectDelegateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tagItemImage, @NonNull TextView tagItemText) {
    this.rootView = rootView;
    this.tagItemImage = tagItemImage;
    this.tagItemText = tagItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewSelectDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewSelectDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_recyclerview_select_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewSelectDelegateBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.tag_recycler_item_img;
      ImageView tagItemImage = rootView.findViewById(id);
      if (tagItemImage == null) {
        break missingId;
      }

      // Reached only when the image was found; if both are missing, the message names
      // tag_recycler_item_img, the first one checked.
      id = R.id.tag_recycler_item_tv;
      TextView tagItemText = rootView.findViewById(id);
      if (tagItemText == null) {
        break missingId;
      }

      return new ItemRecyclerviewSelectDelegateBinding((FrameLayout) rootView, tagItemImage,
          tagItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
