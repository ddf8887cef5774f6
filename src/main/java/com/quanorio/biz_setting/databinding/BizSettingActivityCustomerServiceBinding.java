/*
 * Wraps the customer-service screen layout. It exposes the included title bar and two pairs of
 * step texts with their labels. inflate builds the views and passes the root to bind. bind checks
 * the title bar, tv_step1, tv_step1_lable, tv_step2 and tv_step2_lable, in that order. The first
 * one absent ends the lookup, and bind throws with its resource name.
 */
package com.quanorio.biz_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_setting.R;

public final class BizSettingActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding layoutTitle;

  @NonNull
  public final TextView tvStep1;

  /**
   * Filled from the view whose id is tv_step1_lable, not an id spelled like this field.
   */
  @NonNull
  public final TextView tvStep1Label;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep2Label;

  private BizSettingActivityCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseResourcesLayoutTitleBarBinding layoutTitle, @NonNull TextView tvStep1,
      @NonNull TextView tvStep1Label, @NonNull TextView tvStep2,
      @NonNull TextView tvStep2Label) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvStep1 = tvStep1;
    this.tvStep1Label = tvStep1Label;
    this.tvStep2 = tvStep2;
    this.tvStep2Label = tvStep2Label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizSettingActivityCustomerServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSettingActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added by
    // hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.biz_setting_activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSettingActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title bar is wrapped by its own binding class, which validates the children
      // of that include.
      BaseResourcesLayoutTitleBarBinding binding_layoutTitle = BaseResourcesLayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_step1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      // The id spelling differs from the field name. Renaming the id in the layout means changing
      // this lookup.
      id = R.id.tv_step1_lable;
      TextView tvStep1Label = rootView.findViewById(id);
      if (tvStep1Label == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step2_lable;
      TextView tvStep2Label = rootView.findViewById(id);
      if (tvStep2Label == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's root to be of that type; any other root
      // throws ClassCastException.
      return new BizSettingActivityCustomerServiceBinding((ConstraintLayout) rootView,
          binding_layoutTitle, tvStep1, tvStep1Label, tvStep2, tvStep2Label);
    }
    // id holds the last id tried, so if tv_step1 is found but tv_step1_lable is not, the message
    // names tv_step1_lable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
