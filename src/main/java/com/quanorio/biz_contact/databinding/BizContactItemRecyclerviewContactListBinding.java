/*
 * Holds typed references to one contact-list row: a LinearLayout root, two plain divider Views,
 * arrow, avatar and checkbox ImageViews, and a name TextView. inflate builds the row from its
 * layout and passes it to bind, which resolves divider, divider_space, iv_arrow, iv_avatar,
 * iv_checkbox and tv_name in that order. All six must be present; the first absent one is named in
 * a NullPointerException and no binding is returned.
 */
package com.quanorio.biz_contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_contact.R;

public final class BizContactItemRecyclerviewContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerSpace;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final TextView tvName;

  /**
   * Private; only bind constructs it, with each view already confirmed present.
   */
  private BizContactItemRecyclerviewContactListBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull View dividerSpace, @NonNull ImageView ivArrow,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCheckbox, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerSpace = dividerSpace;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivCheckbox = ivCheckbox;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizContactItemRecyclerviewContactListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizContactItemRecyclerviewContactListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the parent still supplies layout params but the row
    // is not added to it. If attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_contact_item_recyclerview_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizContactItemRecyclerviewContactListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups use findViewById on the root, so an id may sit at any depth in the row, and the
      // root itself matches if it carries that id.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_space;
      View dividerSpace = rootView.findViewById(id);
      if (dividerSpace == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_checkbox;
      ImageView ivCheckbox = rootView.findViewById(id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new BizContactItemRecyclerviewContactListBinding((LinearLayout) rootView, divider,
          dividerSpace, ivArrow, ivAvatar, ivCheckbox, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
