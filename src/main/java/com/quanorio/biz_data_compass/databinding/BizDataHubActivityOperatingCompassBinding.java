/*
 * Binds the views of the operating compass screen layout to typed fields, so callers reach them
 * without their own lookups. Callers either use inflate, which builds the layout and then runs
 * bind, or call bind directly on a view already inflated. bind finds each required view by id in a
 * fixed order and builds the object only when every one is found. The included title bar is
 * wrapped in its own binding object.
 */
package com.quanorio.biz_data_compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_data_compass.R;

public final class BizDataHubActivityOperatingCompassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding includeTitle;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llMerchant;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTimeMerchantContainer;

  @NonNull
  public final TabLayout tabApply;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvTime;

  private BizDataHubActivityOperatingCompassBinding(@NonNull LinearLayout rootView,
      @NonNull BaseResourcesLayoutTitleBarBinding includeTitle,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llMerchant,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llTimeMerchantContainer,
      @NonNull TabLayout tabApply, @NonNull TextView tvMerchant, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llContainer = llContainer;
    this.llMerchant = llMerchant;
    this.llTime = llTime;
    this.llTimeMerchantContainer = llTimeMerchantContainer;
    this.tabApply = tabApply;
    this.tvMerchant = tvMerchant;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizDataHubActivityOperatingCompassBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizDataHubActivityOperatingCompassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout parameters while
    // adding the view is left to the next step; attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.biz_data_hub_activity_operating_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizDataHubActivityOperatingCompassBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view not found,
    // which the code after the block reports.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The found title bar view becomes the root of a nested binding built by that class's bind.
      BaseResourcesLayoutTitleBarBinding binding_includeTitle = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_merchant;
      LinearLayout llMerchant = rootView.findViewById(id);
      if (llMerchant == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_time_merchant_container;
      LinearLayout llTimeMerchantContainer = rootView.findViewById(id);
      if (llTimeMerchantContainer == null) {
        break missingId;
      }

      id = R.id.tab_apply;
      TabLayout tabApply = rootView.findViewById(id);
      if (tabApply == null) {
        break missingId;
      }

      id = R.id.tv_merchant;
      TextView tvMerchant = rootView.findViewById(id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException here
      // even when every id was found.
      return new BizDataHubActivityOperatingCompassBinding((LinearLayout) rootView,
          binding_includeTitle, llContainer, llMerchant, llTime, llTimeMerchantContainer, tabApply,
          tvMerchant, tvTime);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, a
    // missing tv_time reports that view's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
