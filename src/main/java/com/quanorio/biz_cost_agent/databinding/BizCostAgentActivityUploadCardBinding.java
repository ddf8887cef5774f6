/*
 * Binds the biz_cost_agent_activity_upload_card layout to final typed fields. Its LinearLayout
 * root holds two buttons, four text inputs, three image views, eleven text views, several row
 * containers and a scroll view. inflate builds the tree and calls bind. bind resolves thirty-three
 * ids in a fixed order, wraps the included title bar in its own binding, and calls the constructor
 * only when every lookup succeeds. The first id found absent is turned into its resource name and
 * thrown as a NullPointerException, so every public field of a returned instance is non-null.
 */
package com.quanorio.biz_cost_agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_cost_agent.R;

public final class BizCostAgentActivityUploadCardBinding implements ViewBinding {
  /**
   * The same object bind received as rootView, stored after a LinearLayout cast and handed out by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clExpirationDate;

  @NonNull
  public final EditText etAgentPhone;

  @NonNull
  public final EditText etBankCardNo;

  @NonNull
  public final EditText etBranchName;

  @NonNull
  public final EditText etIdcardName;

  /**
   * Nested binding over the included title bar; the views inside it are reached through this
   * object rather than as fields of this class.
   */
  @NonNull
  public final BaseResourcesLayoutTitleBarBinding includeTitle;

  /**
   * ivImage01 to ivImage03 are bound independently of tvUpload01 to tvUpload03, so nothing here
   * ties an image to its label; any pairing is up to the code using these fields.
   */
  @NonNull
  public final ImageView ivImage01;

  @NonNull
  public final ImageView ivImage02;

  @NonNull
  public final ImageView ivImage03;

  @NonNull
  public final LinearLayout llBankInfo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llIdInfo;

  @NonNull
  public final LinearLayout llPhotoInfo;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBankCardLocation;

  @NonNull
  public final RelativeLayout rlBankName;

  @NonNull
  public final RelativeLayout rlBranch;

  @NonNull
  public final RelativeLayout rlFront;

  @NonNull
  public final RelativeLayout rlHandCard;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvBankCardLocation;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvIdcardNo;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvUpload01;

  @NonNull
  public final TextView tvUpload02;

  @NonNull
  public final TextView tvUpload03;

  /**
   * Only stores its arguments; instances come from bind or inflate, which supply every view
   * already checked for null.
   */
  private BizCostAgentActivityUploadCardBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button btnCancel, @NonNull Button btnNext,
      @NonNull ConstraintLayout clExpirationDate, @NonNull EditText etAgentPhone,
      @NonNull EditText etBankCardNo, @NonNull EditText etBranchName,
      @NonNull EditText etIdcardName, @NonNull BaseResourcesLayoutTitleBarBinding includeTitle,
      @NonNull ImageView ivImage01, @NonNull ImageView ivImage02, @NonNull ImageView ivImage03,
      @NonNull LinearLayout llBankInfo, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llIdInfo, @NonNull LinearLayout llPhotoInfo,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlBankCardLocation,
      @NonNull RelativeLayout rlBankName, @NonNull RelativeLayout rlBranch,
      @NonNull RelativeLayout rlFront, @NonNull RelativeLayout rlHandCard,
      @NonNull ScrollView svContent, @NonNull TextView textView,
      @NonNull TextView tvBankCardLocation, @NonNull TextView tvBankName,
      @NonNull TextView tvBranchName, @NonNull TextView tvChangePhone,
      @NonNull TextView tvExpirationDate, @NonNull TextView tvIdcardNo, @NonNull TextView tvReject,
      @NonNull TextView tvUpload01, @NonNull TextView tvUpload02, @NonNull TextView tvUpload03) {
    this.rootLayout = rootLayout;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.clExpirationDate = clExpirationDate;
    this.etAgentPhone = etAgentPhone;
    this.etBankCardNo = etBankCardNo;
    this.etBranchName = etBranchName;
    this.etIdcardName = etIdcardName;
    this.includeTitle = includeTitle;
    this.ivImage01 = ivImage01;
    this.ivImage02 = ivImage02;
    this.ivImage03 = ivImage03;
    this.llBankInfo = llBankInfo;
    this.llContainer = llContainer;
    this.llIdInfo = llIdInfo;
    this.llPhotoInfo = llPhotoInfo;
    this.rlBack = rlBack;
    this.rlBankCardLocation = rlBankCardLocation;
    this.rlBankName = rlBankName;
    this.rlBranch = rlBranch;
    this.rlFront = rlFront;
    this.rlHandCard = rlHandCard;
    this.svContent = svContent;
    this.textView = textView;
    this.tvBankCardLocation = tvBankCardLocation;
    this.tvBankName = tvBankName;
    this.tvBranchName = tvBranchName;
    this.tvChangePhone = tvChangePhone;
    this.tvExpirationDate = tvExpirationDate;
    this.tvIdcardNo = tvIdcardNo;
    this.tvReject = tvReject;
    this.tvUpload01 = tvUpload01;
    this.tvUpload02 = tvUpload02;
    this.tvUpload03 = tvUpload03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout, the same object that was passed to bind.
    return rootLayout;
  }

  @NonNull
  public static BizCostAgentActivityUploadCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCostAgentActivityUploadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it; attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.biz_cost_agent_activity_upload_card, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup in bind searches only this freshly inflated root and its descendants.
    return bind(root);
  }

  @NonNull
  public static BizCostAgentActivityUploadCardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absence. If both btn_next and
      // tv_reject were missing, the exception would name btn_next because it is checked earlier.
      id = R.id.btn_cancel;
      // If the id exists but sits on a view that is not a Button, this cast throws
      // ClassCastException and the null check is never reached.
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_expiration_date;
      ConstraintLayout clExpirationDate = (ConstraintLayout) rootView.findViewById(id);
      if (clExpirationDate == null) {
        break missingId;
      }

      id = R.id.et_agent_phone;
      EditText etAgentPhone = (EditText) rootView.findViewById(id);
      if (etAgentPhone == null) {
        break missingId;
      }

      id = R.id.et_bank_card_no;
      EditText etBankCardNo = (EditText) rootView.findViewById(id);
      if (etBankCardNo == null) {
        break missingId;
      }

      id = R.id.et_branch_name;
      EditText etBranchName = (EditText) rootView.findViewById(id);
      if (etBranchName == null) {
        break missingId;
      }

      id = R.id.et_idcard_name;
      EditText etIdcardName = (EditText) rootView.findViewById(id);
      if (etIdcardName == null) {
        break missingId;
      }

      // The include's own id is searched, since it becomes the id of the included layout's root.
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The found view is handed to the title bar binding's bind, and the result is stored as
      // includeTitle.
      BaseResourcesLayoutTitleBarBinding binding_includeTitle = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.iv_image_01;
      ImageView ivImage01 = (ImageView) rootView.findViewById(id);
      if (ivImage01 == null) {
        break missingId;
      }

      id = R.id.iv_image_02;
      ImageView ivImage02 = (ImageView) rootView.findViewById(id);
      if (ivImage02 == null) {
        break missingId;
      }

      id = R.id.iv_image_03;
      ImageView ivImage03 = (ImageView) rootView.findViewById(id);
      if (ivImage03 == null) {
        break missingId;
      }

      id = R.id.ll_bank_info;
      LinearLayout llBankInfo = (LinearLayout) rootView.findViewById(id);
      if (llBankInfo == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_id_info;
      LinearLayout llIdInfo = (LinearLayout) rootView.findViewById(id);
      if (llIdInfo == null) {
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

      id = R.id.rl_bank_card_location;
      RelativeLayout rlBankCardLocation = (RelativeLayout) rootView.findViewById(id);
      if (rlBankCardLocation == null) {
        break missingId;
      }

      id = R.id.rl_bank_name;
      RelativeLayout rlBankName = (RelativeLayout) rootView.findViewById(id);
      if (rlBankName == null) {
        break missingId;
      }

      id = R.id.rl_branch;
      RelativeLayout rlBranch = (RelativeLayout) rootView.findViewById(id);
      if (rlBranch == null) {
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

      id = R.id.sv_content;
      ScrollView svContent = (ScrollView) rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      // This constant is named textView rather than in the snake case of the other ids; it has to
      // match the layout's id exactly.
      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_location;
      TextView tvBankCardLocation = (TextView) rootView.findViewById(id);
      if (tvBankCardLocation == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = (TextView) rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_branch_name;
      TextView tvBranchName = (TextView) rootView.findViewById(id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvChangePhone = (TextView) rootView.findViewById(id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = (TextView) rootView.findViewById(id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_idcard_no;
      TextView tvIdcardNo = (TextView) rootView.findViewById(id);
      if (tvIdcardNo == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = (TextView) rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_upload_01;
      TextView tvUpload01 = (TextView) rootView.findViewById(id);
      if (tvUpload01 == null) {
        break missingId;
      }

      id = R.id.tv_upload_02;
      TextView tvUpload02 = (TextView) rootView.findViewById(id);
      if (tvUpload02 == null) {
        break missingId;
      }

      id = R.id.tv_upload_03;
      TextView tvUpload03 = (TextView) rootView.findViewById(id);
      if (tvUpload03 == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded. The argument order has to follow the
      // constructor's parameter order, because many neighbouring parameters share a type, such as
      // the six RelativeLayouts and eleven TextViews, and a swap would still compile. The root
      // cast throws ClassCastException if the root is not a LinearLayout.
      return new BizCostAgentActivityUploadCardBinding((LinearLayout) rootView, btnCancel, btnNext,
          clExpirationDate, etAgentPhone, etBankCardNo, etBranchName, etIdcardName,
          binding_includeTitle, ivImage01, ivImage02, ivImage03, llBankInfo, llContainer, llIdInfo,
          llPhotoInfo, rlBack, rlBankCardLocation, rlBankName, rlBranch, rlFront, rlHandCard,
          svContent, textView, tvBankCardLocation, tvBankName, tvBranchName, tvChangePhone,
          tvExpirationDate, tvIdcardNo, tvReject, tvUpload01, tvUpload02, tvUpload03);
    }
    // id still holds the constant of the lookup that failed; getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
