/*
 * Binds the contract info list item layout to typed fields: a ConstraintLayout root with a sign
 * Button, a Guideline, five TextViews and one ImageView. inflate inflates the layout without
 * attaching, adds it to the parent only when asked, then passes the root to bind. bind resolves
 * the children in a fixed order and stops at the first id that is absent. As a result, the thrown
 * message names only that one view even when several are missing.
 */
package com.quanorio.biz_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_sign.R;

public final class BizSignItemConstractInfoListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvName;

  /**
   * This field holds an ImageView, matching the cast in bind, so callers set images on it rather
   * than text.
   */
  @NonNull
  public final ImageView tvPaperStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  private BizSignItemConstractInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSign, @NonNull Guideline guideline, @NonNull TextView tvCompanyName,
      @NonNull TextView tvExpirationDate, @NonNull TextView tvName, @NonNull ImageView tvPaperStatus,
      @NonNull TextView tvStatus, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.guideline = guideline;
    this.tvCompanyName = tvCompanyName;
    this.tvExpirationDate = tvExpirationDate;
    this.tvName = tvName;
    this.tvPaperStatus = tvPaperStatus;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizSignItemConstractInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSignItemConstractInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the item root itself, so bind sees the
    // ConstraintLayout. With true, inflate would return the parent instead, and the cast in bind
    // would not match.
    View root = inflater.inflate(R.layout.biz_sign_item_constract_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSignItemConstractInfoListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btn_sign first to tv_type last. If both btn_sign and tv_status are missing,
    // id still holds btn_sign at the break, so only that name is reported.
    missingId: {
      id = R.id.btn_sign;
      Button btnSign = (Button) rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = (TextView) rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = (TextView) rootView.findViewById(id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_paper_status;
      ImageView tvPaperStatus = (ImageView) rootView.findViewById(id);
      if (tvPaperStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so binding a view whose root is another type
      // throws ClassCastException even after all eight children are found.
      return new BizSignItemConstractInfoListBinding((ConstraintLayout) rootView, btnSign, guideline,
          tvCompanyName, tvExpirationDate, tvName, tvPaperStatus, tvStatus, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
