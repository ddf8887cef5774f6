/*
 * Holds the views of the biz_archive_activity_create_archive layout: a LinearLayout root, a
 * Button, three EditTexts, an included title bar, a RelativeLayout and seven TextViews. The
 * inflate overloads produce the layout root and pass it to bind. bind finds each id in a fixed
 * order inside one labeled block. On the first missing view it breaks out and throws a
 * NullPointerException naming that id. Otherwise it passes every found view to the private
 * constructor, so a binding never holds a null field.
 */
package com.quanorio.biz_archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_archive.R;

public final class BizArchiveActivityCreateArchiveBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the bound view to it; binding a root of any other class
   * throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * EditText lookups are cast on assignment, so a plain TextView under one of these ids throws a
   * ClassCastException.
   */
  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etTripartitePlatformId;

  /**
   * Holds a binding made by the title-bar layout's own bind from the include view, not the view
   * itself.
   */
  @NonNull
  public final BaseResourcesLayoutTitleBarBinding includeTitle;

  @NonNull
  public final RelativeLayout rlEducation;

  @NonNull
  public final TextView tvContractEffectiveDate;

  @NonNull
  public final TextView tvCooperationDate;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvInternalRecommendation;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvName;

  /**
   * Private; the fields are set only here, from views bind has already checked for null.
   */
  private BizArchiveActivityCreateArchiveBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull EditText etArea, @NonNull EditText etPhone,
      @NonNull EditText etTripartitePlatformId,
      @NonNull BaseResourcesLayoutTitleBarBinding includeTitle,
      @NonNull RelativeLayout rlEducation, @NonNull TextView tvContractEffectiveDate,
      @NonNull TextView tvCooperationDate, @NonNull TextView tvEducation,
      @NonNull TextView tvInternalRecommendation, @NonNull TextView tvMerchantName,
      @NonNull TextView tvMobileNo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etArea = etArea;
    this.etPhone = etPhone;
    this.etTripartitePlatformId = etTripartitePlatformId;
    this.includeTitle = includeTitle;
    this.rlEducation = rlEducation;
    this.tvContractEffectiveDate = tvContractEffectiveDate;
    this.tvCooperationDate = tvCooperationDate;
    this.tvEducation = tvEducation;
    this.tvInternalRecommendation = tvInternalRecommendation;
    this.tvMerchantName = tvMerchantName;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and attach false, so the inflated root gets no parent-derived layout
   * params.
   */
  @NonNull
  public static BizArchiveActivityCreateArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizArchiveActivityCreateArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root and not the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.biz_archive_activity_create_archive, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; with a null parent it throws here before bind is
      // reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizArchiveActivityCreateArchiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported below.
    int id;
    // The lookup order decides which id is reported when more than one is missing: only the first
    // failure in this sequence is named.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_area;
      EditText etArea = rootView.findViewById(id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_tripartite_platform_id;
      EditText etTripartitePlatformId = rootView.findViewById(id);
      if (etTripartitePlatformId == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Binds the included title bar right after its view is found; that bind can throw for views
      // missing inside the include.
      BaseResourcesLayoutTitleBarBinding binding_includeTitle = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.rl_education;
      RelativeLayout rlEducation = rootView.findViewById(id);
      if (rlEducation == null) {
        break missingId;
      }

      id = R.id.tv_contract_effective_date;
      TextView tvContractEffectiveDate = rootView.findViewById(id);
      if (tvContractEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tv_cooperation_date;
      TextView tvCooperationDate = rootView.findViewById(id);
      if (tvCooperationDate == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = rootView.findViewById(id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_internal_recommendation;
      TextView tvInternalRecommendation = rootView.findViewById(id);
      if (tvInternalRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      TextView tvMobileNo = rootView.findViewById(id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new BizArchiveActivityCreateArchiveBinding((LinearLayout) rootView, btnSave, etArea,
          etPhone, etTripartitePlatformId, binding_includeTitle, rlEducation,
          tvContractEffectiveDate, tvCooperationDate, tvEducation, tvInternalRecommendation,
          tvMerchantName, tvMobileNo, tvName);
    }
    // Reached only by break, with id still holding the failing lookup; for example, if btn_save is
    // found and et_area is absent, the message names et_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
