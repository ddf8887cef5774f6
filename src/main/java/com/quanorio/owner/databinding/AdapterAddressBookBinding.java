/*
 * Binds one address book row: a LinearLayout root with two divider views, three ImageViews and a
 * name TextView. bind looks up the six children in the order they are declared and exits the
 * labeled block on the first one absent, throwing a NullPointerException that names it. Only when
 * all are found does it build the instance. The inflate overloads create the row and route it
 * through the same bind call.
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

public final class AdapterAddressBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * divider and dividerSpace are kept as plain View, so no cast is applied and any view class is
   * accepted for those ids.
   */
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

  private AdapterAddressBookBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull View dividerSpace, @NonNull ImageView ivArrow, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCheckbox, @NonNull TextView tvName) {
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
  public static AdapterAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards means the returned binding always wraps the row
    // itself. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddressBookBinding bind(@NonNull View rootView) {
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
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_checkbox;
      ImageView ivCheckbox = (ImageView) rootView.findViewById(id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterAddressBookBinding((LinearLayout) rootView, divider, dividerSpace, ivArrow,
          ivAvatar, ivCheckbox, tvName);
    }
    // id still holds the lookup that failed. For example, if iv_checkbox is missing after divider,
    // divider_space, iv_arrow and iv_avatar were found, the message names iv_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
