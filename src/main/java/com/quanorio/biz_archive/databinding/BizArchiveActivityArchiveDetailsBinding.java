/*
 * Holds the views of the biz_archive_activity_archive_details layout: a LinearLayout root, an
 * included title bar, a RelativeLayout and nine TextViews. The inflate overloads inflate the
 * layout and pass its root to bind. bind searches that root's subtree for each id in turn and
 * builds the binding only once all of them are found. The first id that is missing is reported by
 * resource name in a NullPointerException, and no instance is created.
 */
package com.quanorio.biz_archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_archive.R;

public final class BizArchiveActivityArchiveDetailsBinding implements ViewBinding {
  /**
   * bind casts the view passed in to LinearLayout, so binding a view of any other class throws a
   * ClassCastException instead of the missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included title-bar layout through that layout's own bind, not the include view
   * itself.
   */
  @NonNull
  public final BaseResourcesLayoutTitleBarBinding includeTitle;

  @NonNull
  public final RelativeLayout rlEducation;

  /**
   * Each TextView field is filled by a findViewById call whose result is cast to TextView on
   * assignment, so a view of another class under that id throws a ClassCastException.
   */
  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvContractEffectiveDate;

  @NonNull
  public final TextView tvCooperationDate;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvInstancyPhone;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecommendation;

  @NonNull
  public final TextView tvTripartitePlatformId;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private BizArchiveActivityArchiveDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull BaseResourcesLayoutTitleBarBinding includeTitle,
      @NonNull RelativeLayout rlEducation, @NonNull TextView tvArea,
      @NonNull TextView tvContractEffectiveDate, @NonNull TextView tvCooperationDate,
      @NonNull TextView tvEducation, @NonNull TextView tvInstancyPhone,
      @NonNull TextView tvMobileNo, @NonNull TextView tvName,
      @NonNull TextView tvRecommendation, @NonNull TextView tvTripartitePlatformId) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rlEducation = rlEducation;
    this.tvArea = tvArea;
    this.tvContractEffectiveDate = tvContractEffectiveDate;
    this.tvCooperationDate = tvCooperationDate;
    this.tvEducation = tvEducation;
    this.tvInstancyPhone = tvInstancyPhone;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvRecommendation = tvRecommendation;
    this.tvTripartitePlatformId = tvTripartitePlatformId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes are not turned into
   * layout params.
   */
  @NonNull
  public static BizArchiveActivityArchiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizArchiveActivityArchiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the layout root and not the parent;
    // the parent is still used to build layout params.
    View root = inflater.inflate(R.layout.biz_archive_activity_archive_details, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizArchiveActivityArchiveDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported below.
    int id;
    // The lookups run in the order listed, so if several ids are missing, only the first in this
    // sequence is reported.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included layout's bind can throw on its own if a view inside the title bar is missing.
      BaseResourcesLayoutTitleBarBinding binding_includeTitle = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.rl_education;
      RelativeLayout rlEducation = rootView.findViewById(id);
      if (rlEducation == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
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

      id = R.id.tv_instancy_phone;
      TextView tvInstancyPhone = rootView.findViewById(id);
      if (tvInstancyPhone == null) {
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

      id = R.id.tv_recommendation;
      TextView tvRecommendation = rootView.findViewById(id);
      if (tvRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_tripartite_platform_id;
      TextView tvTripartitePlatformId = rootView.findViewById(id);
      if (tvTripartitePlatformId == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned a view.
      return new BizArchiveActivityArchiveDetailsBinding((LinearLayout) rootView,
          binding_includeTitle, rlEducation, tvArea, tvContractEffectiveDate, tvCooperationDate,
          tvEducation, tvInstancyPhone, tvMobileNo, tvName, tvRecommendation,
          tvTripartitePlatformId);
    }
    // Reached only by break; for example, if include_title and rl_education are found but tv_area
    // is not, id holds R.id.tv_area and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
