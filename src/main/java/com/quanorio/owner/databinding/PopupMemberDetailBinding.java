/*
 * Gives typed access to two text views in a layout rooted in a LinearLayout. inflate produces the
 * root without letting the inflater attach it, adds it to the parent if requested, and passes it
 * to bind. bind looks up both children and refuses to build the binding if either is missing.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class PopupMemberDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contractText;

  @NonNull
  public final TextView idCardText;

  private PopupMemberDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView contractText,
      @NonNull TextView idCardText) {
    this.rootView = rootView;
    this.contractText = contractText;
    this.idCardText = idCardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.popup_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMemberDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // tv_contract is checked before tv_idcard, so when both are absent the error names
      // tv_contract.
      id = R.id.tv_contract;
      TextView contractText = rootView.findViewById(id);
      if (contractText == null) {
        break missingId;
      }

      id = R.id.tv_idcard;
      TextView idCardText = rootView.findViewById(id);
      if (idCardText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws.
      return new PopupMemberDetailBinding((LinearLayout) rootView, contractText, idCardText);
    }
    // id identifies the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
