/*
 * Holds typed references to a contact-list row variant whose avatar is a TextView rather than an
 * ImageView: a LinearLayout root, two divider Views, arrow and checkbox ImageViews, and avatar and
 * name TextViews. inflate builds the row and hands it to bind, which resolves divider,
 * divider_space, iv_arrow, iv_checkbox, tv_avatar and tv_name in that order. A missing view stops
 * the lookups and raises a NullPointerException with its resource name.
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

public final class BizContactItemRecyclerviewContactListCustomerAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerSpace;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvName;

  /**
   * Private; reached only through bind, with all six views found.
   */
  private BizContactItemRecyclerviewContactListCustomerAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull View dividerSpace, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCheckbox, @NonNull TextView tvAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerSpace = dividerSpace;
    this.ivArrow = ivArrow;
    this.ivCheckbox = ivCheckbox;
    this.tvAvatar = tvAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizContactItemRecyclerviewContactListCustomerAvatarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizContactItemRecyclerviewContactListCustomerAvatarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, addView below adds the row, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.biz_contact_item_recyclerview_contact_list_customer_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizContactItemRecyclerviewContactListCustomerAvatarBinding bind(
      @NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      // iv_checkbox is checked before tv_avatar, so with both missing the error names iv_checkbox.
      id = R.id.iv_checkbox;
      ImageView ivCheckbox = rootView.findViewById(id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = rootView.findViewById(id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new BizContactItemRecyclerviewContactListCustomerAvatarBinding((LinearLayout) rootView,
          divider, dividerSpace, ivArrow, ivCheckbox, tvAvatar, tvName);
    }
    // id holds the id of the failed lookup; getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
