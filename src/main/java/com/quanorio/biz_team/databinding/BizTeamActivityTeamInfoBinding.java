/*
 * Holds typed references to the views of layout biz_team_activity_team_info: a submit button, an
 * included title bar in its own binding, a merchant code image and eleven text views. inflate
 * builds the tree, attaches it only on request, and calls bind. bind resolves the fourteen ids in
 * a fixed order and throws for the first one not found, so later views are not looked up. All
 * instances come from bind through the private constructor.
 */
package com.quanorio.biz_team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_team.R;

public final class BizTeamActivityTeamInfoBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root that is not a ConstraintLayout makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding includeTitle;

  @NonNull
  public final ImageView teamInfoMerchantCodeImg;

  @NonNull
  public final TextView tvBusinessDistrict;

  @NonNull
  public final TextView tvBusinessMain;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvIndustry;

  /**
   * Bound from id tv_merchant_ID, whose case differs from the field name.
   */
  @NonNull
  public final TextView tvMerchantId;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvTeamId;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Bound from id tv_team_name_lable, spelled differently from the field.
   */
  @NonNull
  public final TextView tvTeamNameLabel;

  /**
   * Takes views already checked non-null by bind, in the order bind finds them.
   */
  private BizTeamActivityTeamInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull BaseResourcesLayoutTitleBarBinding includeTitle,
      @NonNull ImageView teamInfoMerchantCodeImg, @NonNull TextView tvBusinessDistrict,
      @NonNull TextView tvBusinessMain, @NonNull TextView tvCity, @NonNull TextView tvIndustry,
      @NonNull TextView tvMerchantId, @NonNull TextView tvMerchantName,
      @NonNull TextView tvPlatform, @NonNull TextView tvSupplier, @NonNull TextView tvTeamId,
      @NonNull TextView tvTeamName, @NonNull TextView tvTeamNameLabel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.includeTitle = includeTitle;
    this.teamInfoMerchantCodeImg = teamInfoMerchantCodeImg;
    this.tvBusinessDistrict = tvBusinessDistrict;
    this.tvBusinessMain = tvBusinessMain;
    this.tvCity = tvCity;
    this.tvIndustry = tvIndustry;
    this.tvMerchantId = tvMerchantId;
    this.tvMerchantName = tvMerchantName;
    this.tvPlatform = tvPlatform;
    this.tvSupplier = tvSupplier;
    this.tvTeamId = tvTeamId;
    this.tvTeamName = tvTeamName;
    this.tvTeamNameLabel = tvTeamNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizTeamActivityTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no attach and no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizTeamActivityTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the add below needs parent non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.biz_team_activity_team_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizTeamActivityTeamInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id set to it, for the error message.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's root is wrapped by the title bar binding's bind; the raw View is not kept.
      BaseResourcesLayoutTitleBarBinding binding_includeTitle = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.team_info_merchant_code_img;
      // Generic findViewById returns the declared type, so a view of another class under this id
      // throws ClassCastException here rather than returning null.
      ImageView teamInfoMerchantCodeImg = rootView.findViewById(id);
      if (teamInfoMerchantCodeImg == null) {
        break missingId;
      }

      id = R.id.tv_business_district;
      TextView tvBusinessDistrict = rootView.findViewById(id);
      if (tvBusinessDistrict == null) {
        break missingId;
      }

      id = R.id.tv_business_main;
      TextView tvBusinessMain = rootView.findViewById(id);
      if (tvBusinessMain == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = rootView.findViewById(id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_merchant_ID;
      TextView tvMerchantId = rootView.findViewById(id);
      if (tvMerchantId == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = rootView.findViewById(id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_supplier;
      TextView tvSupplier = rootView.findViewById(id);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.tv_team_id;
      TextView tvTeamId = rootView.findViewById(id);
      if (tvTeamId == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_team_name_lable;
      TextView tvTeamNameLabel = rootView.findViewById(id);
      if (tvTeamNameLabel == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; argument order must match the
      // constructor's.
      return new BizTeamActivityTeamInfoBinding((ConstraintLayout) rootView, btnSubmit,
          binding_includeTitle, teamInfoMerchantCodeImg, tvBusinessDistrict, tvBusinessMain, tvCity,
          tvIndustry, tvMerchantId, tvMerchantName, tvPlatform, tvSupplier, tvTeamId, tvTeamName,
          tvTeamNameLabel);
    }
    // id still holds the first failed lookup, e.g. R.id.tv_city when the button, title, image,
    // district and main texts were found; its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
