/*
 * Binds the personal center layout to a typed holder. inflate loads the resource and passes the
 * root to bind, which checks each required view, builds a nested binding for the title bar, and
 * constructs the holder. Two separate NotifyBarView fields come from two different ids, so the two
 * bars can be told apart.
 */
package com.quanorio.biz_real_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.base_widget.view.richview.NotifyBarView;
import com.quanorio.biz_real_name.R;

public final class BizRealNameActivityPersonalCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NotifyBarView healthNotify;

  /**
   * A child binding, not a view, built from the included title bar found under layout_title.
   */
  @NonNull
  public final BaseResourcesLayoutTitleBarBinding layoutTitle;

  @NonNull
  public final NotifyBarView notify;

  @NonNull
  public final ConstraintLayout rlBankCardInfo;

  @NonNull
  public final ConstraintLayout rlIdcardInfo;

  @NonNull
  public final ConstraintLayout rlWorkCertificate;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvIdcard;

  @NonNull
  public final TextView tvIdcardHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWorkCertificate;

  /**
   * Reachable only from bind, so no field can be null.
   */
  private BizRealNameActivityPersonalCenterBinding(@NonNull LinearLayout rootView,
      @NonNull NotifyBarView healthNotify, @NonNull BaseResourcesLayoutTitleBarBinding layoutTitle,
      @NonNull NotifyBarView notify, @NonNull ConstraintLayout rlBankCardInfo,
      @NonNull ConstraintLayout rlIdcardInfo, @NonNull ConstraintLayout rlWorkCertificate,
      @NonNull TextView tvBankCard, @NonNull TextView tvIdcard, @NonNull TextView tvIdcardHint,
      @NonNull TextView tvName, @NonNull TextView tvWorkCertificate) {
    this.rootView = rootView;
    this.healthNotify = healthNotify;
    this.layoutTitle = layoutTitle;
    this.notify = notify;
    this.rlBankCardInfo = rlBankCardInfo;
    this.rlIdcardInfo = rlIdcardInfo;
    this.rlWorkCertificate = rlWorkCertificate;
    this.tvBankCard = tvBankCard;
    this.tvIdcard = tvIdcard;
    this.tvIdcardHint = tvIdcardHint;
    this.tvName = tvName;
    this.tvWorkCertificate = tvWorkCertificate;
  }

  /**
   * Returns the root bind received. It is not attached anywhere unless inflate was called with
   * attachToParent true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static BizRealNameActivityPersonalCenterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizRealNameActivityPersonalCenterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // returned root is the layout's own top view.
    View root = inflater.inflate(R.layout.biz_real_name_activity_personal_center, parent, false);
    if (attachToParent) {
      // parent is dereferenced without a check, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizRealNameActivityPersonalCenterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // On any null lookup, control breaks out of this block with id set to the id that failed. For
    // example, a missing tv_bank_card leaves id at R.id.tv_bank_card.
    missingId: {
      id = R.id.health_notify;
      NotifyBarView healthNotify = rootView.findViewById(id);
      if (healthNotify == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure raised by the title bar's own bind comes
      // out from here.
      BaseResourcesLayoutTitleBarBinding binding_layoutTitle = BaseResourcesLayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.notify;
      NotifyBarView notify = rootView.findViewById(id);
      if (notify == null) {
        break missingId;
      }

      id = R.id.rl_bank_card_info;
      ConstraintLayout rlBankCardInfo = rootView.findViewById(id);
      if (rlBankCardInfo == null) {
        break missingId;
      }

      id = R.id.rl_idcard_info;
      ConstraintLayout rlIdcardInfo = rootView.findViewById(id);
      if (rlIdcardInfo == null) {
        break missingId;
      }

      id = R.id.rl_work_certificate;
      ConstraintLayout rlWorkCertificate = rootView.findViewById(id);
      if (rlWorkCertificate == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      TextView tvBankCard = rootView.findViewById(id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_idcard;
      TextView tvIdcard = rootView.findViewById(id);
      if (tvIdcard == null) {
        break missingId;
      }

      id = R.id.tv_idcard_hint;
      TextView tvIdcardHint = rootView.findViewById(id);
      if (tvIdcardHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_work_certificate;
      TextView tvWorkCertificate = rootView.findViewById(id);
      if (tvWorkCertificate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups have
      // passed.
      return new BizRealNameActivityPersonalCenterBinding((LinearLayout) rootView, healthNotify,
          binding_layoutTitle, notify, rlBankCardInfo, rlIdcardInfo, rlWorkCertificate,
          tvBankCard, tvIdcard, tvIdcardHint, tvName, tvWorkCertificate);
    }
    // Reached only through a break. id names the first view that was not found, in the order
    // listed above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
