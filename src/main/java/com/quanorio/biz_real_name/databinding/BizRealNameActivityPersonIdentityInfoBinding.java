/*
 * Wraps one inflated layout tree in an object whose public final fields point straight at its
 * views. inflate loads the layout resource and passes the root to bind. bind finds each required
 * view by id, wraps the included title bar in its own binding, and passes everything to the
 * private constructor. A missing view makes bind throw, so callers either get a binding with every
 * field set or no binding at all.
 */
package com.quanorio.biz_real_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.base_widget.view.richview.NotifyBarView;
import com.quanorio.biz_real_name.R;

public final class BizRealNameActivityPersonIdentityInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is typed as RelativeLayout because bind casts the root to that
   * class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText etIdcardName;

  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivHandCard;

  /**
   * This is a nested binding over the included title bar, not a view. Its inner views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final BaseResourcesLayoutTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llExpirationDate;

  @NonNull
  public final LinearLayout llPhotoInfo;

  /**
   * If the view found under this id is not a NotifyBarView, the assignment in bind fails with
   * ClassCastException rather than with the missing-id error.
   */
  @NonNull
  public final NotifyBarView notify;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlFront;

  @NonNull
  public final RelativeLayout rlHandCard;

  @NonNull
  public final TextView tvBackCamera;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvErrorBirth;

  @NonNull
  public final TextView tvErrorExpirationDate;

  @NonNull
  public final TextView tvErrorGender;

  @NonNull
  public final TextView tvErrorIdcardNo;

  @NonNull
  public final TextView tvErrorName;

  @NonNull
  public final TextView tvErrorNation;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvFrontCamera;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHandCard;

  @NonNull
  public final TextView tvIdcardNo;

  @NonNull
  public final TextView tvNation;

  /**
   * Private, so only bind can create an instance, and every argument has already been checked for
   * null there. Values are stored as given, with no further validation.
   */
  private BizRealNameActivityPersonIdentityInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUpdate, @NonNull EditText etIdcardName, @NonNull ImageView ivCardBack,
      @NonNull ImageView ivFront, @NonNull ImageView ivHandCard,
      @NonNull BaseResourcesLayoutTitleBarBinding layoutTitle,
      @NonNull LinearLayout llExpirationDate, @NonNull LinearLayout llPhotoInfo,
      @NonNull NotifyBarView notify, @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlFront,
      @NonNull RelativeLayout rlHandCard, @NonNull TextView tvBackCamera, @NonNull TextView tvBirth,
      @NonNull TextView tvErrorBirth, @NonNull TextView tvErrorExpirationDate,
      @NonNull TextView tvErrorGender, @NonNull TextView tvErrorIdcardNo,
      @NonNull TextView tvErrorName, @NonNull TextView tvErrorNation,
      @NonNull TextView tvExpirationDate, @NonNull TextView tvFrontCamera,
      @NonNull TextView tvGender, @NonNull TextView tvHandCard, @NonNull TextView tvIdcardNo,
      @NonNull TextView tvNation) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etIdcardName = etIdcardName;
    this.ivCardBack = ivCardBack;
    this.ivFront = ivFront;
    this.ivHandCard = ivHandCard;
    this.layoutTitle = layoutTitle;
    this.llExpirationDate = llExpirationDate;
    this.llPhotoInfo = llPhotoInfo;
    this.notify = notify;
    this.rlBack = rlBack;
    this.rlFront = rlFront;
    this.rlHandCard = rlHandCard;
    this.tvBackCamera = tvBackCamera;
    this.tvBirth = tvBirth;
    this.tvErrorBirth = tvErrorBirth;
    this.tvErrorExpirationDate = tvErrorExpirationDate;
    this.tvErrorGender = tvErrorGender;
    this.tvErrorIdcardNo = tvErrorIdcardNo;
    this.tvErrorName = tvErrorName;
    this.tvErrorNation = tvErrorNation;
    this.tvExpirationDate = tvExpirationDate;
    this.tvFrontCamera = tvFrontCamera;
    this.tvGender = tvGender;
    this.tvHandCard = tvHandCard;
    this.tvIdcardNo = tvIdcardNo;
    this.tvNation = tvNation;
  }

  /**
   * Returns the same view bind received. Placing it in a window or parent is up to the caller,
   * unless inflate was asked to attach it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static BizRealNameActivityPersonIdentityInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so the parent only supplies layout params. For
   * example, inflate(inflater, container, false) returns a root carrying container's params that
   * is not yet inside it. Passing attachToParent true with a null parent fails with
   * NullPointerException at addView.
   */
  @NonNull
  public static BizRealNameActivityPersonIdentityInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_real_name_activity_person_identity_info, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater matters: LayoutInflater returns the parent
      // when it attaches, but bind needs the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizRealNameActivityPersonIdentityInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks past the return to the error code below, and id still holds the
    // id that was not found.
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.et_idcard_name;
      // If this lookup fails, id already holds R.id.et_idcard_name, so the message names
      // et_idcard_name even though btn_update was found.
      EditText etIdcardName = rootView.findViewById(id);
      if (etIdcardName == null) {
        break missingId;
      }

      id = R.id.iv_card_back;
      ImageView ivCardBack = rootView.findViewById(id);
      if (ivCardBack == null) {
        break missingId;
      }

      id = R.id.iv_front;
      ImageView ivFront = rootView.findViewById(id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.iv_hand_card;
      ImageView ivHandCard = rootView.findViewById(id);
      if (ivHandCard == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Only presence is checked here, so a plain View is enough; its children are resolved on the
      // next line.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Any exception from the title bar binding's bind propagates from this point, before the
      // later ids are checked.
      BaseResourcesLayoutTitleBarBinding binding_layoutTitle = BaseResourcesLayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_expiration_date;
      LinearLayout llExpirationDate = rootView.findViewById(id);
      if (llExpirationDate == null) {
        break missingId;
      }

      id = R.id.ll_photo_info;
      LinearLayout llPhotoInfo = rootView.findViewById(id);
      if (llPhotoInfo == null) {
        break missingId;
      }

      id = R.id.notify;
      NotifyBarView notify = rootView.findViewById(id);
      if (notify == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_front;
      RelativeLayout rlFront = rootView.findViewById(id);
      if (rlFront == null) {
        break missingId;
      }

      id = R.id.rl_hand_card;
      RelativeLayout rlHandCard = rootView.findViewById(id);
      if (rlHandCard == null) {
        break missingId;
      }

      id = R.id.tv_back_camera;
      TextView tvBackCamera = rootView.findViewById(id);
      if (tvBackCamera == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_error_birth;
      TextView tvErrorBirth = rootView.findViewById(id);
      if (tvErrorBirth == null) {
        break missingId;
      }

      id = R.id.tv_error_expiration_date;
      TextView tvErrorExpirationDate = rootView.findViewById(id);
      if (tvErrorExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_error_gender;
      TextView tvErrorGender = rootView.findViewById(id);
      if (tvErrorGender == null) {
        break missingId;
      }

      id = R.id.tv_error_idcard_no;
      TextView tvErrorIdcardNo = rootView.findViewById(id);
      if (tvErrorIdcardNo == null) {
        break missingId;
      }

      id = R.id.tv_error_name;
      TextView tvErrorName = rootView.findViewById(id);
      if (tvErrorName == null) {
        break missingId;
      }

      id = R.id.tv_error_nation;
      TextView tvErrorNation = rootView.findViewById(id);
      if (tvErrorNation == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = rootView.findViewById(id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_front_camera;
      TextView tvFrontCamera = rootView.findViewById(id);
      if (tvFrontCamera == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_hand_card;
      TextView tvHandCard = rootView.findViewById(id);
      if (tvHandCard == null) {
        break missingId;
      }

      id = R.id.tv_idcard_no;
      TextView tvIdcardNo = rootView.findViewById(id);
      if (tvIdcardNo == null) {
        break missingId;
      }

      id = R.id.tv_nation;
      TextView tvNation = rootView.findViewById(id);
      if (tvNation == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new BizRealNameActivityPersonIdentityInfoBinding((RelativeLayout) rootView, btnUpdate,
          etIdcardName, ivCardBack, ivFront, ivHandCard, binding_layoutTitle, llExpirationDate,
          llPhotoInfo, notify, rlBack, rlFront, rlHandCard, tvBackCamera, tvBirth, tvErrorBirth,
          tvErrorExpirationDate, tvErrorGender, tvErrorIdcardNo, tvErrorName, tvErrorNation,
          tvExpirationDate, tvFrontCamera, tvGender, tvHandCard, tvIdcardNo, tvNation);
    }
    // Turns the numeric id into a name of the form package:id/entry, so the error names the layout
    // entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so a layout lacking any required id fails when bind is called
    // rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
