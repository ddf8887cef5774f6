/*
 * Binds the base_component_popup_select_address layout, rooted in a FrameLayout, to a
 * LinearLayout, a RecyclerView and five TextViews found by id. The inflate overloads create the
 * view and pass it to bind, which can also wrap a view inflated elsewhere. bind checks
 * popup_animation, rv_text, tv_cancel, tv_city, tv_confirm, tv_district and tv_province in that
 * order. The first id not found stops the checks and is reported in a NullPointerException, so a
 * returned binding has all seven views non-null.
 */
package com.quanorio.base_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_widget.R;

public final class BaseComponentPopupSelectAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout popupAnimation;

  @NonNull
  public final RecyclerView rvText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvProvince;

  private BaseComponentPopupSelectAddressBinding(@NonNull FrameLayout rootLayout,
      @NonNull LinearLayout popupAnimation, @NonNull RecyclerView rvText,
      @NonNull TextView tvCancel, @NonNull TextView tvCity, @NonNull TextView tvConfirm,
      @NonNull TextView tvDistrict, @NonNull TextView tvProvince) {
    this.rootLayout = rootLayout;
    this.popupAnimation = popupAnimation;
    this.rvText = rvText;
    this.tvCancel = tvCancel;
    this.tvCity = tvCity;
    this.tvConfirm = tvConfirm;
    this.tvDistrict = tvDistrict;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BaseComponentPopupSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is returned detached, with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseComponentPopupSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call. When attachToParent is true, addView below adds
    // the view, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.base_component_popup_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseComponentPopupSelectAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.popup_animation;
      LinearLayout popupAnimation = rootView.findViewById(id);
      if (popupAnimation == null) {
        break missingId;
      }

      id = R.id.rv_text;
      RecyclerView rvText = rootView.findViewById(id);
      if (rvText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = rootView.findViewById(id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step, after all seven lookups succeed.
      return new BaseComponentPopupSelectAddressBinding((FrameLayout) rootView, popupAnimation,
          rvText, tvCancel, tvCity, tvConfirm, tvDistrict, tvProvince);
    }
    // Example: if the first five views are found but tv_district is not, id is R.id.tv_district
    // and tv_province is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
