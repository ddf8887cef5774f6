/*
 * Wraps the about-screen layout and exposes its app image, included title bar and version text as
 * typed fields. inflate builds the view tree and hands it to bind. bind looks up each required
 * child by id and throws, naming the first id it cannot find. The included title bar is wrapped in
 * its own binding, built by BaseResourcesLayoutTitleBarBinding.bind.
 */
package com.quanorio.biz_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_setting.R;

public final class BizSettingActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding layoutTitle;

  @NonNull
  public final TextView tvVersion;

  private BizSettingActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivApp, @NonNull BaseResourcesLayoutTitleBarBinding layoutTitle,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivApp = ivApp;
    this.layoutTitle = layoutTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizSettingActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSettingActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can use its layout params without attaching.
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_setting_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSettingActivityAboutBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_app;
      ImageView ivApp = rootView.findViewById(id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding, whose bind checks that layout's
      // children in turn.
      BaseResourcesLayoutTitleBarBinding binding_layoutTitle = BaseResourcesLayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BizSettingActivityAboutBinding((ConstraintLayout) rootView, ivApp,
          binding_layoutTitle, tvVersion);
    }
    // id still holds the value set just before the break, so the message names the view that was
    // not found. getResourceName gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
