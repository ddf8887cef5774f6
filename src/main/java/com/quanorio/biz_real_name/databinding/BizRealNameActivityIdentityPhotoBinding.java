/*
 * View binding for the identity-photo layout, whose root is a ConstraintLayout. inflate creates
 * the layout without attaching it, optionally adds it to a parent, and calls bind. bind resolves
 * sixteen required children in a fixed order, from btn_update to tv_temporary_idcard, and wraps
 * the title-bar include in its own binding. The first null lookup aborts binding with a
 * NullPointerException naming that id, so a successful bind leaves every public field non-null.
 */
package com.quanorio.biz_real_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_real_name.R;

public final class BizRealNameActivityIdentityPhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivHandCard;

  /**
   * Binding of the layout_title include, not the include view itself.
   */
  @NonNull
  public final BaseResourcesLayoutTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llExpirationDate;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlFront;

  @NonNull
  public final RelativeLayout rlHandCard;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvGender;

  /**
   * Typed TextView here; bind casts the tv_idcard_name view to TextView, which an EditText also
   * satisfies since EditText extends TextView.
   */
  @NonNull
  public final TextView tvIdcardName;

  @NonNull
  public final TextView tvIdcardNo;

  @NonNull
  public final TextView tvNation;

  @NonNull
  public final TextView tvTemporaryIdcard;

  /**
   * Called only by bind, once all sixteen children are found.
   */
  private BizRealNameActivityIdentityPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpdate, @NonNull ImageView ivCardBack, @NonNull ImageView ivFront,
      @NonNull ImageView ivHandCard, @NonNull BaseResourcesLayoutTitleBarBinding layoutTitle,
      @NonNull LinearLayout llExpirationDate, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlFront, @NonNull RelativeLayout rlHandCard,
      @NonNull TextView tvBirth, @NonNull TextView tvExpirationDate, @NonNull TextView tvGender,
      @NonNull TextView tvIdcardName, @NonNull TextView tvIdcardNo, @NonNull TextView tvNation,
      @NonNull TextView tvTemporaryIdcard) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivCardBack = ivCardBack;
    this.ivFront = ivFront;
    this.ivHandCard = ivHandCard;
    this.layoutTitle = layoutTitle;
    this.llExpirationDate = llExpirationDate;
    this.rlBack = rlBack;
    this.rlFront = rlFront;
    this.rlHandCard = rlHandCard;
    this.tvBirth = tvBirth;
    this.tvExpirationDate = tvExpirationDate;
    this.tvGender = tvGender;
    this.tvIdcardName = tvIdcardName;
    this.tvIdcardNo = tvIdcardNo;
    this.tvNation = tvNation;
    this.tvTemporaryIdcard = tvTemporaryIdcard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizRealNameActivityIdentityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizRealNameActivityIdentityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as this layout's root, so bind runs on it rather
    // than on parent.
    View root = inflater.inflate(R.layout.biz_real_name_activity_identity_photo, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizRealNameActivityIdentityPhotoBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the block knows which one failed.
    int id;
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = (Button) rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.iv_card_back;
      ImageView ivCardBack = (ImageView) rootView.findViewById(id);
      if (ivCardBack == null) {
        break missingId;
      }

      id = R.id.iv_front;
      ImageView ivFront = (ImageView) rootView.findViewById(id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.iv_hand_card;
      ImageView ivHandCard = (ImageView) rootView.findViewById(id);
      if (ivHandCard == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Plain View, since only the binding built from it is kept.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built immediately, ahead of the ll_expiration_date lookup.
      BaseResourcesLayoutTitleBarBinding binding_layoutTitle = BaseResourcesLayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_expiration_date;
      LinearLayout llExpirationDate = (LinearLayout) rootView.findViewById(id);
      if (llExpirationDate == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_front;
      RelativeLayout rlFront = (RelativeLayout) rootView.findViewById(id);
      if (rlFront == null) {
        break missingId;
      }

      id = R.id.rl_hand_card;
      RelativeLayout rlHandCard = (RelativeLayout) rootView.findViewById(id);
      if (rlHandCard == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = (TextView) rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = (TextView) rootView.findViewById(id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = (TextView) rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_idcard_name;
      TextView tvIdcardName = (TextView) rootView.findViewById(id);
      if (tvIdcardName == null) {
        break missingId;
      }

      id = R.id.tv_idcard_no;
      TextView tvIdcardNo = (TextView) rootView.findViewById(id);
      if (tvIdcardNo == null) {
        break missingId;
      }

      id = R.id.tv_nation;
      TextView tvNation = (TextView) rootView.findViewById(id);
      if (tvNation == null) {
        break missingId;
      }

      id = R.id.tv_temporary_idcard;
      TextView tvTemporaryIdcard = (TextView) rootView.findViewById(id);
      if (tvTemporaryIdcard == null) {
        break missingId;
      }

      // The rootView cast throws ClassCastException if the layout root is not a ConstraintLayout;
      // the arguments follow constructor order.
      return new BizRealNameActivityIdentityPhotoBinding((ConstraintLayout) rootView, btnUpdate,
          ivCardBack, ivFront, ivHandCard, binding_layoutTitle, llExpirationDate, rlBack, rlFront,
          rlHandCard, tvBirth, tvExpirationDate, tvGender, tvIdcardName, tvIdcardNo, tvNation,
          tvTemporaryIdcard);
    }
    // Reached only through a break. For example, a missing tv_expiration_date leaves id at
    // R.id.tv_expiration_date, and getResourceName turns that into the full name ending in
    // id/tv_expiration_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
