/*
 * View binding for the identity-info layout, whose root is a LinearLayout. The two inflate
 * overloads produce the root and hand it to bind. bind walks twenty required children in a fixed
 * order, from btn_submit through tv_tips, casting each to its declared type, and wraps the
 * title-bar include in its own binding. If any lookup returns null, bind leaves its labeled block
 * and throws with that id's resource name. Otherwise the private constructor stores the root and
 * every child in public final fields.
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
import com.quanorio.biz_real_name.R;

public final class BizRealNameActivityIdentityInfoBinding implements ViewBinding {
  /**
   * Root view; bind casts the layout root to LinearLayout, so a root of another type makes that
   * cast fail.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * ivCardBack, ivFront and ivHandCard are found by their own ids through rootView, not through
   * the rlBack, rlFront and rlHandCard fields.
   */
  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivHandCard;

  /**
   * Title bar binding from the include with id layout_title.
   */
  @NonNull
  public final BaseResourcesLayoutTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llPhotoInfo;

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
  public final TextView tvFrontCamera;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHandCard;

  /**
   * Has a tv prefix but is typed EditText; bind casts the tv_idcard_name view to EditText, so the
   * layout must declare an EditText or a subclass there.
   */
  @NonNull
  public final EditText tvIdcardName;

  @NonNull
  public final TextView tvIdcardNo;

  @NonNull
  public final TextView tvNation;

  @NonNull
  public final TextView tvTemporaryIdcard;

  @NonNull
  public final TextView tvTips;

  private BizRealNameActivityIdentityInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull ImageView ivCardBack, @NonNull ImageView ivFront,
      @NonNull ImageView ivHandCard, @NonNull BaseResourcesLayoutTitleBarBinding layoutTitle,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llPhotoInfo,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlFront,
      @NonNull RelativeLayout rlHandCard, @NonNull TextView tvBackCamera, @NonNull TextView tvBirth,
      @NonNull TextView tvFrontCamera, @NonNull TextView tvGender, @NonNull TextView tvHandCard,
      @NonNull EditText tvIdcardName, @NonNull TextView tvIdcardNo, @NonNull TextView tvNation,
      @NonNull TextView tvTemporaryIdcard, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivCardBack = ivCardBack;
    this.ivFront = ivFront;
    this.ivHandCard = ivHandCard;
    this.layoutTitle = layoutTitle;
    this.llInfo = llInfo;
    this.llPhotoInfo = llPhotoInfo;
    this.rlBack = rlBack;
    this.rlFront = rlFront;
    this.rlHandCard = rlHandCard;
    this.tvBackCamera = tvBackCamera;
    this.tvBirth = tvBirth;
    this.tvFrontCamera = tvFrontCamera;
    this.tvGender = tvGender;
    this.tvHandCard = tvHandCard;
    this.tvIdcardName = tvIdcardName;
    this.tvIdcardNo = tvIdcardNo;
    this.tvNation = tvNation;
    this.tvTemporaryIdcard = tvTemporaryIdcard;
    this.tvTips = tvTips;
  }

  /**
   * Returns the same LinearLayout that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizRealNameActivityIdentityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizRealNameActivityIdentityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root even when a parent is given, which
    // bind expects.
    View root = inflater.inflate(R.layout.biz_real_name_activity_identity_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizRealNameActivityIdentityInfoBinding bind(@NonNull View rootView) {
    // Last id tried; read after the block to name the missing view.
    int id;
    // Each break skips the rest of the block, including the constructor call.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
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
      // Kept as a View because the include is passed to its binding, not cast.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Bound right after its lookup, before ll_info and the later ids are checked.
      BaseResourcesLayoutTitleBarBinding binding_layoutTitle = BaseResourcesLayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_info;
      LinearLayout llInfo = (LinearLayout) rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_photo_info;
      LinearLayout llPhotoInfo = (LinearLayout) rootView.findViewById(id);
      if (llPhotoInfo == null) {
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

      id = R.id.tv_back_camera;
      TextView tvBackCamera = (TextView) rootView.findViewById(id);
      if (tvBackCamera == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = (TextView) rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_front_camera;
      TextView tvFrontCamera = (TextView) rootView.findViewById(id);
      if (tvFrontCamera == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = (TextView) rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_hand_card;
      TextView tvHandCard = (TextView) rootView.findViewById(id);
      if (tvHandCard == null) {
        break missingId;
      }

      id = R.id.tv_idcard_name;
      // Cast to EditText, unlike the TextView lookups around it.
      EditText tvIdcardName = (EditText) rootView.findViewById(id);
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

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameter list, with the title bar binding in
      // place of the raw include view.
      return new BizRealNameActivityIdentityInfoBinding((LinearLayout) rootView, btnSubmit,
          ivCardBack, ivFront, ivHandCard, binding_layoutTitle, llInfo, llPhotoInfo, rlBack, rlFront,
          rlHandCard, tvBackCamera, tvBirth, tvFrontCamera, tvGender, tvHandCard, tvIdcardName,
          tvIdcardNo, tvNation, tvTemporaryIdcard, tvTips);
    }
    // Reached only by a break. For example, a layout without tv_nation still has id set to
    // R.id.tv_nation here, so the message ends with that resource name, while earlier views such
    // as btn_submit were found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose text is built by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
