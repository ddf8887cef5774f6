/*
 * View binding for the certification-type-select layout. Both inflate overloads inflate that
 * layout unattached, optionally add it to a parent, then pass the root to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one missing. The included title bar
 * is handed to its own binding class. On success the private constructor stores the root and every
 * child; otherwise bind throws, naming the missing id.
 */
package com.quanorio.biz_real_name.databinding;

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
import com.quanorio.biz_real_name.R;

public final class BizRealNameActivityCertificationTypeSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivTypeCard;

  @NonNull
  public final ImageView ivTypeFace;

  /**
   * Binding for the included title bar, built from the view with id layout_title.
   */
  @NonNull
  public final BaseResourcesLayoutTitleBarBinding layoutTitle;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvIdCardLabel;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private BizRealNameActivityCertificationTypeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull ImageView ivTypeCard, @NonNull ImageView ivTypeFace,
      @NonNull BaseResourcesLayoutTitleBarBinding layoutTitle, @NonNull TextView tvIdCard,
      @NonNull TextView tvIdCardLabel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivTypeCard = ivTypeCard;
    this.ivTypeFace = ivTypeFace;
    this.layoutTitle = layoutTitle;
    this.tvIdCard = tvIdCard;
    this.tvIdCardLabel = tvIdCardLabel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizRealNameActivityCertificationTypeSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the layout root's layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizRealNameActivityCertificationTypeSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout root
    // rather than the parent; attaching happens by addView below.
    View root = inflater.inflate(R.layout.biz_real_name_activity_certification_type_select, parent, false);
    if (attachToParent) {
      // parent is nullable, but null with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizRealNameActivityCertificationTypeSelectBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_type_card;
      ImageView ivTypeCard = (ImageView) rootView.findViewById(id);
      if (ivTypeCard == null) {
        break missingId;
      }

      id = R.id.iv_type_face;
      ImageView ivTypeFace = (ImageView) rootView.findViewById(id);
      if (ivTypeFace == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Kept as a plain View because it is passed to the title bar binding, not cast.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Created before the later lookups run.
      BaseResourcesLayoutTitleBarBinding binding_layoutTitle = BaseResourcesLayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_id_card;
      TextView tvIdCard = (TextView) rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_id_card_label;
      TextView tvIdCardLabel = (TextView) rootView.findViewById(id);
      if (tvIdCardLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BizRealNameActivityCertificationTypeSelectBinding((ConstraintLayout) rootView,
          btnSubmit, ivTypeCard, ivTypeFace, binding_layoutTitle, tvIdCard, tvIdCardLabel, tvName);
    }
    // Reached only through a break. For example, if tv_id_card is absent, id still equals
    // R.id.tv_id_card and the message ends with that resource name, which ends in id/tv_id_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
