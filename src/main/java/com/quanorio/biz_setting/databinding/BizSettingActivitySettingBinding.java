/*
 * Wraps the settings screen layout and exposes typed fields for the exit button, included title
 * bar, version-check row and several text entries. inflate produces the view tree and hands the
 * root to bind. bind looks up seven children in a fixed order, and the included title bar becomes
 * a nested binding. If any child is missing, bind throws a NullPointerException whose message
 * carries that child's resource name.
 */
package com.quanorio.biz_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_setting.R;

public final class BizSettingActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding layoutTitle;

  /**
   * A RelativeLayout row rather than a single text view, so its own children are not bound here.
   */
  @NonNull
  public final RelativeLayout rlCheckVersion;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvChangeMobile;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvVersionName;

  private BizSettingActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExit, @NonNull BaseResourcesLayoutTitleBarBinding layoutTitle,
      @NonNull RelativeLayout rlCheckVersion, @NonNull TextView tvAbout,
      @NonNull TextView tvChangeMobile, @NonNull TextView tvCustomerService,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.layoutTitle = layoutTitle;
    this.rlCheckVersion = rlCheckVersion;
    this.tvAbout = tvAbout;
    this.tvChangeMobile = tvChangeMobile;
    this.tvCustomerService = tvCustomerService;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizSettingActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSettingActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. addView below attaches instead, and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.biz_setting_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSettingActivitySettingBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block with the id of the first one missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one, starting
      // with btn_exit, is reported.
      id = R.id.btn_exit;
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding, whose bind checks the include's
      // children before the lookups below run.
      BaseResourcesLayoutTitleBarBinding binding_layoutTitle = BaseResourcesLayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.rl_check_version;
      RelativeLayout rlCheckVersion = rootView.findViewById(id);
      if (rlCheckVersion == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_change_mobile;
      TextView tvChangeMobile = rootView.findViewById(id);
      if (tvChangeMobile == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = rootView.findViewById(id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new BizSettingActivitySettingBinding((ConstraintLayout) rootView, btnExit,
          binding_layoutTitle, rlCheckVersion, tvAbout, tvChangeMobile, tvCustomerService,
          tvVersionName);
    }
    // id was set just before the failed lookup, so this gives the resource name of that view. For
    // example, if only tv_version_name is missing, its name is what the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
