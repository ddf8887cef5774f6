/*
 * Holds typed references to the views of the biz_business_registration_activity_detail layout: a
 * title bar held as a nested binding, plus seven TextViews. A binding comes from either inflate
 * overload, which builds the view tree and passes it to bind, or from a direct call to bind on an
 * existing tree. bind looks up each view by id in a fixed order and throws at the first one that
 * is absent, so a returned binding always has every field set.
 */
package com.quanorio.biz_business_registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_business_registration.R;

public final class BizBusinessRegistrationActivityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView codePrompt;

  @NonNull
  public final TextView enterpriseType;

  @NonNull
  public final TextView enterpriseTypePrompt;

  @NonNull
  public final TextView licensePhoto;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tips;

  /**
   * Private, so an instance can only come from bind, after every lookup has succeeded.
   */
  private BizBusinessRegistrationActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseResourcesLayoutTitleBarBinding titleBar, @NonNull TextView code,
      @NonNull TextView codePrompt, @NonNull TextView enterpriseType,
      @NonNull TextView enterpriseTypePrompt, @NonNull TextView licensePhoto,
      @NonNull TextView name, @NonNull TextView tips) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.code = code;
    this.codePrompt = codePrompt;
    this.enterpriseType = enterpriseType;
    this.enterpriseTypePrompt = enterpriseTypePrompt;
    this.licensePhoto = licensePhoto;
    this.name = name;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizBusinessRegistrationActivityDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached to a container and gets no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizBusinessRegistrationActivityDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A parent that is passed only supplies layout params for
    // the root, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.biz_business_registration_activity_detail, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizBusinessRegistrationActivityDetailBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception below.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the constructor call and
    // falls through to the throw while id still holds the id just tried.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar is an included layout, so its root is found by id first and then wrapped in
      // its own binding.
      BaseResourcesLayoutTitleBarBinding titleBar = BaseResourcesLayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_code;
      TextView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.tv_code_prompt;
      TextView codePrompt = rootView.findViewById(id);
      if (codePrompt == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_type;
      TextView enterpriseType = rootView.findViewById(id);
      if (enterpriseType == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_type_prompt;
      TextView enterpriseTypePrompt = rootView.findViewById(id);
      if (enterpriseTypePrompt == null) {
        break missingId;
      }

      id = R.id.tv_license_photo;
      TextView licensePhoto = rootView.findViewById(id);
      if (licensePhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type raises
      // ClassCastException here instead of reaching the error path.
      return new BizBusinessRegistrationActivityDetailBinding((ConstraintLayout) rootView, titleBar,
          code, codePrompt, enterpriseType, enterpriseTypePrompt, licensePhoto, name, tips);
    }
    // Example: if tv_code is absent, id still equals R.id.tv_code at the break, and
    // getResourceName returns it in package:type/entry form, such as <package>:id/tv_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
