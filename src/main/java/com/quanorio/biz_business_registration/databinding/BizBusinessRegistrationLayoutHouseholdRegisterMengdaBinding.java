/*
 * Inflates or wraps the panel's layout and holds its root together with one text view, which bind
 * finds by the id tv_screenshot_instruction and exposes as tvAction. Both inflate overloads end in
 * bind, so a layout lacking that view fails the same way whether it is inflated here or bound from
 * an included view.
 */
package com.quanorio.biz_business_registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_business_registration.R;

/**
 * Binding for biz_business_registration_layout_household_register_mengda, included by the start screen
 * (source 20, face recognition, and the screenshot instruction link). rootView is the included panel itself, which the start screen shows or hides.
 */
public final class BizBusinessRegistrationLayoutHouseholdRegisterMengdaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAction;

  private BizBusinessRegistrationLayoutHouseholdRegisterMengdaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizBusinessRegistrationLayoutHouseholdRegisterMengdaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizBusinessRegistrationLayoutHouseholdRegisterMengdaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the view is added below when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.biz_business_registration_layout_household_register_mengda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizBusinessRegistrationLayoutHouseholdRegisterMengdaBinding bind(@NonNull View rootView) {
    int id = R.id.tv_screenshot_instruction;
    TextView tvAction = rootView.findViewById(id);
    if (tvAction == null) {
      // A missing instruction view fails at once, and the message names the resource, so tvAction
      // is never null once a binding exists.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout, or the cast throws.
    return new BizBusinessRegistrationLayoutHouseholdRegisterMengdaBinding((LinearLayout) rootView, tvAction);
  }
}
