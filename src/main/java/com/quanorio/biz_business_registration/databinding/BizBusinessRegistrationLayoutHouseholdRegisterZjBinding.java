/*
 * Inflates or wraps the panel's layout and exposes its root as a LinearLayout. bind only casts the
 * root, as the panel exposes no child views, and both inflate overloads end there.
 */
package com.quanorio.biz_business_registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_business_registration.R;

/**
 * Binding for biz_business_registration_layout_household_register_zj, included by the start screen
 * (source 30, tax registration). rootView is the included panel itself, which the start screen shows or hides.
 */
public final class BizBusinessRegistrationLayoutHouseholdRegisterZjBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private BizBusinessRegistrationLayoutHouseholdRegisterZjBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizBusinessRegistrationLayoutHouseholdRegisterZjBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizBusinessRegistrationLayoutHouseholdRegisterZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is added to parent once, by the
    // check below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.biz_business_registration_layout_household_register_zj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizBusinessRegistrationLayoutHouseholdRegisterZjBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here.
    return new BizBusinessRegistrationLayoutHouseholdRegisterZjBinding((LinearLayout) rootView);
  }
}
