/*
 * Binds the household registration result layout. It holds two buttons, a failure panel with an
 * icon and state and reason texts, a completion panel, and a title bar kept as a nested binding.
 * bind checks the eight views in a fixed order, btn_complete first and tv_failed_state last. The
 * first one absent stops the lookups and is named in a NullPointerException. inflate builds the
 * LinearLayout root from the layout resource and passes it to bind, so both paths run the same
 * checks.
 */
package com.quanorio.biz_business_registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_business_registration.R;

public final class BizBusinessRegistrationActivityHouseholdRegisterResultBinding implements ViewBinding
{
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final Button restartButton;

  @NonNull
  public final ConstraintLayout failedLayout;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBar;

  @NonNull
  public final ImageView failedIcon;

  @NonNull
  public final LinearLayout completeLayout;

  @NonNull
  public final TextView failedReason;

  @NonNull
  public final TextView failedState;

  private BizBusinessRegistrationActivityHouseholdRegisterResultBinding(
      @NonNull LinearLayout rootView, @NonNull Button completeButton, @NonNull Button restartButton,
      @NonNull ConstraintLayout failedLayout, @NonNull BaseResourcesLayoutTitleBarBinding titleBar,
      @NonNull ImageView failedIcon, @NonNull LinearLayout completeLayout,
      @NonNull TextView failedReason, @NonNull TextView failedState)
  {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.restartButton = restartButton;
    this.failedLayout = failedLayout;
    this.titleBar = titleBar;
    this.failedIcon = failedIcon;
    this.completeLayout = completeLayout;
    this.failedReason = failedReason;
    this.failedState = failedState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizBusinessRegistrationActivityHouseholdRegisterResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizBusinessRegistrationActivityHouseholdRegisterResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false; a parent, when passed, is used only for layout
    // params. Passing attachToParent true with a null parent throws NullPointerException at the
    // addView below.
    View root = inflater.inflate(R.layout.biz_business_registration_activity_household_register_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizBusinessRegistrationActivityHouseholdRegisterResultBinding bind(
      @NonNull View rootView) {
    // The id of the first view not found is reported in the exception below.
    int id;
    // A break from this labeled block leaves id set to the lookup that failed. Example: if
    // cl_failed is absent, btn_complete and btn_restart were already found, id equals
    // R.id.cl_failed, and the message ends with that resource's name.
    missingId: {
      id = R.id.btn_complete;
      Button completeButton = rootView.findViewById(id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      Button restartButton = rootView.findViewById(id);
      if (restartButton == null) {
        break missingId;
      }

      id = R.id.cl_failed;
      ConstraintLayout failedLayout = rootView.findViewById(id);
      if (failedLayout == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Wraps the include root in the title bar's own binding; this runs only after the null check
      // above has passed.
      BaseResourcesLayoutTitleBarBinding titleBar = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.iv_failed;
      ImageView failedIcon = rootView.findViewById(id);
      if (failedIcon == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout completeLayout = rootView.findViewById(id);
      if (completeLayout == null) {
        break missingId;
      }

      id = R.id.tv_failed_reason;
      TextView failedReason = rootView.findViewById(id);
      if (failedReason == null) {
        break missingId;
      }

      id = R.id.tv_failed_state;
      TextView failedState = rootView.findViewById(id);
      if (failedState == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout. Otherwise a ClassCastException is thrown rather
      // than the NullPointerException below.
      return new BizBusinessRegistrationActivityHouseholdRegisterResultBinding((LinearLayout) rootView,
          completeButton, restartButton, failedLayout, titleBar, failedIcon, completeLayout,
          failedReason, failedState);
    }
    // getResourceName returns the id in package:type/entry form, so the message reads, for
    // example, <package>:id/cl_failed rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
