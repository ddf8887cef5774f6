/*
 * Binds the household registration start layout. It holds one Button, three included sub-layouts
 * each wrapped in its own binding class from this package, and a shared title bar binding. bind
 * finds each include root by id, builds the nested binding from it, and stops at the first id that
 * does not resolve, throwing with that id's resource name. inflate turns the layout resource into
 * a view tree and hands it to bind, so both paths end in the same checks. The ConstraintLayout
 * root is returned by getRoot.
 */
package com.quanorio.biz_business_registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_business_registration.R;

public final class BizBusinessRegistrationActivityHouseholdRegisterStartBinding implements ViewBinding
{
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final BizBusinessRegistrationLayoutHouseholdRegisterBodoBinding bodoLayout;

  @NonNull
  public final BizBusinessRegistrationLayoutHouseholdRegisterMengdaBinding mengdaLayout;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBar;

  @NonNull
  public final BizBusinessRegistrationLayoutHouseholdRegisterZjBinding zhongJianLayout;

  private BizBusinessRegistrationActivityHouseholdRegisterStartBinding(
      @NonNull ConstraintLayout rootView, @NonNull Button enterButton,
      @NonNull BizBusinessRegistrationLayoutHouseholdRegisterBodoBinding bodoLayout,
      @NonNull BizBusinessRegistrationLayoutHouseholdRegisterMengdaBinding mengdaLayout,
      @NonNull BaseResourcesLayoutTitleBarBinding titleBar,
      @NonNull BizBusinessRegistrationLayoutHouseholdRegisterZjBinding zhongJianLayout)
  {
    this.rootView = rootView;
    this.enterButton = enterButton;
    this.bodoLayout = bodoLayout;
    this.mengdaLayout = mengdaLayout;
    this.titleBar = titleBar;
    this.zhongJianLayout = zhongJianLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizBusinessRegistrationActivityHouseholdRegisterStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizBusinessRegistrationActivityHouseholdRegisterStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent used only for layout params. The addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.biz_business_registration_activity_household_register_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizBusinessRegistrationActivityHouseholdRegisterStartBinding bind(
      @NonNull View rootView) {
    // The id of the first view not found is reported in the exception below.
    int id;
    // Lookups run in this order: btn_enter, include_bodo, include_mengda, include_title,
    // include_zhong_jian. If include_mengda is absent, the enter button and bodo binding already
    // built are dropped, and the error names include_mengda.
    missingId: {
      id = R.id.btn_enter;
      Button enterButton = rootView.findViewById(id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.include_bodo;
      View includeBodo = rootView.findViewById(id);
      if (includeBodo == null) {
        break missingId;
      }
      // Each nested bind receives only an include root that has already passed its null check, so
      // a missing include is reported by its own id.
      BizBusinessRegistrationLayoutHouseholdRegisterBodoBinding bodoLayout = BizBusinessRegistrationLayoutHouseholdRegisterBodoBinding.bind(includeBodo);

      id = R.id.include_mengda;
      View includeMengda = rootView.findViewById(id);
      if (includeMengda == null) {
        break missingId;
      }
      BizBusinessRegistrationLayoutHouseholdRegisterMengdaBinding mengdaLayout = BizBusinessRegistrationLayoutHouseholdRegisterMengdaBinding.bind(includeMengda);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      BaseResourcesLayoutTitleBarBinding titleBar = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.include_zhong_jian;
      View includeZhongJian = rootView.findViewById(id);
      if (includeZhongJian == null) {
        break missingId;
      }
      BizBusinessRegistrationLayoutHouseholdRegisterZjBinding zhongJianLayout = BizBusinessRegistrationLayoutHouseholdRegisterZjBinding.bind(includeZhongJian);

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new BizBusinessRegistrationActivityHouseholdRegisterStartBinding(
          (ConstraintLayout) rootView, enterButton, bodoLayout, mengdaLayout, titleBar,
          zhongJianLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
