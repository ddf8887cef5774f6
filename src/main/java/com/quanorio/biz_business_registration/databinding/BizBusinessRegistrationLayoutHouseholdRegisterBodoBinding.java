/*
 * Inflates or wraps the panel's layout and exposes its root as a LinearLayout. Both inflate
 * overloads end in bind, which looks up no child views because the panel exposes none, so any
 * LinearLayout root can be bound.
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
 * Binding for biz_business_registration_layout_household_register_bodo, included by the start screen
 * (source 10, the screenshot channel). rootView is the included panel itself, which the start screen shows or hides.
 */
public final class BizBusinessRegistrationLayoutHouseholdRegisterBodoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private BizBusinessRegistrationLayoutHouseholdRegisterBodoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizBusinessRegistrationLayoutHouseholdRegisterBodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizBusinessRegistrationLayoutHouseholdRegisterBodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, since attachToParent is passed as false. The
    // root is added by the explicit step below, and at most once.
    View root = inflater.inflate(R.layout.biz_business_registration_layout_household_register_bodo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizBusinessRegistrationLayoutHouseholdRegisterBodoBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the view given is not a LinearLayout; nothing else is
    // checked.
    return new BizBusinessRegistrationLayoutHouseholdRegisterBodoBinding((LinearLayout) rootView);
  }
}
