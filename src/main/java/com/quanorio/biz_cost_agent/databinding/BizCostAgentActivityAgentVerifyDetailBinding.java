/*
 * Wraps the agent verification detail layout, holding thirty-two required views plus the root: two
 * buttons, constraint, linear and relative layouts, three image views, a nested scroll view, an
 * included title bar kept as its own nested binding, and a run of text views. bind resolves them
 * by id in one fixed sequence, passes them through the private constructor, and aborts with a
 * NullPointerException naming the first id not found. Callers create the tree with inflate or bind
 * an existing one, then read the public final fields.
 */
package com.quanorio.biz_cost_agent.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_cost_agent.R;

public final class BizCostAgentActivityAgentVerifyDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract with the
   * narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * agreeButton and rejectButton are the only Button views in this binding; both are required, so
   * a layout lacking either fails in bind.
   */
  @NonNull
  public final Button agreeButton;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final ConstraintLayout applyLayout;

  @NonNull
  public final ConstraintLayout expirationDateLayout;

  /**
   * Bound from et_branch_name and held as a TextView; it is a different view from branchNameText,
   * which comes from tv_branch_name.
   */
  @NonNull
  public final TextView branchNameView;

  /**
   * Holds the nested binding built from the included title bar rather than the include view
   * itself, so the bar's inner views are reached through this object.
   */
  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBar;

  /**
   * The three image views come from iv_image_01, iv_image_02 and iv_image_03 in that order; only
   * the numeric suffix ties each field to its id.
   */
  @NonNull
  public final ImageView image01;

  @NonNull
  public final ImageView image02;

  @NonNull
  public final ImageView image03;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout photoInfoLayout;

  @NonNull
  public final RelativeLayout agentContractLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout bankCardLocationLayout;

  @NonNull
  public final RelativeLayout bankNameLayout;

  @NonNull
  public final RelativeLayout branchLayout;

  @NonNull
  public final RelativeLayout frontLayout;

  @NonNull
  public final RelativeLayout handCardLayout;

  /**
   * The generic findViewById in bind casts to this type, so sv_content must be a NestedScrollView
   * or the assignment throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  /**
   * Bound from the id textView, unlike the other text fields, which all use tv_ or et_ ids.
   */
  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView agentContractText;

  @NonNull
  public final TextView applyAtText;

  @NonNull
  public final TextView bankCardLocationText;

  @NonNull
  public final TextView bankCardNoText;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final TextView branchNameText;

  @NonNull
  public final TextView expirationDateText;

  @NonNull
  public final TextView idCardNameText;

  @NonNull
  public final TextView idCardNameApplyText;

  @NonNull
  public final TextView idCardNoText;

  @NonNull
  public final TextView idCardNoApplyText;

  @NonNull
  public final TextView mobileNoText;

  /**
   * Private so instances come only from bind, after every view was found. Many parameters share a
   * type, so the argument list in bind must follow this order exactly: swapping two TextViews
   * would still compile but wire each field to the wrong view.
   */
  private BizCostAgentActivityAgentVerifyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button agreeButton, @NonNull Button rejectButton,
      @NonNull ConstraintLayout applyLayout, @NonNull ConstraintLayout expirationDateLayout,
      @NonNull TextView branchNameView, @NonNull BaseResourcesLayoutTitleBarBinding titleBar,
      @NonNull ImageView image01, @NonNull ImageView image02, @NonNull ImageView image03,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout photoInfoLayout,
      @NonNull RelativeLayout agentContractLayout, @NonNull RelativeLayout backLayout,
      @NonNull RelativeLayout bankCardLocationLayout, @NonNull RelativeLayout bankNameLayout,
      @NonNull RelativeLayout branchLayout, @NonNull RelativeLayout frontLayout,
      @NonNull RelativeLayout handCardLayout, @NonNull NestedScrollView contentScrollView,
      @NonNull TextView infoText, @NonNull TextView agentContractText,
      @NonNull TextView applyAtText, @NonNull TextView bankCardLocationText,
      @NonNull TextView bankCardNoText, @NonNull TextView bankNameText,
      @NonNull TextView branchNameText, @NonNull TextView expirationDateText,
      @NonNull TextView idCardNameText, @NonNull TextView idCardNameApplyText,
      @NonNull TextView idCardNoText, @NonNull TextView idCardNoApplyText,
      @NonNull TextView mobileNoText) {
    // Plain assignments only; the binding sets no text, listeners or visibility, leaving all of
    // that to the code that holds it.
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.rejectButton = rejectButton;
    this.applyLayout = applyLayout;
    this.expirationDateLayout = expirationDateLayout;
    this.branchNameView = branchNameView;
    this.titleBar = titleBar;
    this.image01 = image01;
    this.image02 = image02;
    this.image03 = image03;
    this.containerLayout = containerLayout;
    this.photoInfoLayout = photoInfoLayout;
    this.agentContractLayout = agentContractLayout;
    this.backLayout = backLayout;
    this.bankCardLocationLayout = bankCardLocationLayout;
    this.bankNameLayout = bankNameLayout;
    this.branchLayout = branchLayout;
    this.frontLayout = frontLayout;
    this.handCardLayout = handCardLayout;
    this.contentScrollView = contentScrollView;
    this.infoText = infoText;
    this.agentContractText = agentContractText;
    this.applyAtText = applyAtText;
    this.bankCardLocationText = bankCardLocationText;
    this.bankCardNoText = bankCardNoText;
    this.bankNameText = bankNameText;
    this.branchNameText = branchNameText;
    this.expirationDateText = expirationDateText;
    this.idCardNameText = idCardNameText;
    this.idCardNameApplyText = idCardNameApplyText;
    this.idCardNoText = idCardNoText;
    this.idCardNoApplyText = idCardNoApplyText;
    this.mobileNoText = mobileNoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCostAgentActivityAgentVerifyDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which leaves the root unattached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCostAgentActivityAgentVerifyDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false and done by addView below, so bind always receives the layout's own
    // root rather than the parent; a parent must be given whenever attachToParent is true.
    View root = inflater.inflate(R.layout.biz_cost_agent_activity_agent_verify_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCostAgentActivityAgentVerifyDetailBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it still holds the id that came back
    // null and the message can name it.
    int id;
    // Any null lookup breaks to the statements after this block; the only normal exit from the
    // block is the return at its end.
    missingId: {
      id = R.id.btn_agree;
      Button agreeButton = rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button rejectButton = rootView.findViewById(id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.cl_apply;
      ConstraintLayout applyLayout = rootView.findViewById(id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.cl_expiration_date;
      ConstraintLayout expirationDateLayout = rootView.findViewById(id);
      if (expirationDateLayout == null) {
        break missingId;
      }

      id = R.id.et_branch_name;
      TextView branchNameView = rootView.findViewById(id);
      if (branchNameView == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include is fetched as a plain View; a missing one breaks out before any nested binding
      // is made.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Wrapping happens here, before the image lookups, so the nested binding exists even if a
      // later lookup then fails and the whole result is discarded.
      BaseResourcesLayoutTitleBarBinding binding_titleBar = BaseResourcesLayoutTitleBarBinding.bind(titleBar);

      id = R.id.iv_image_01;
      ImageView image01 = rootView.findViewById(id);
      if (image01 == null) {
        break missingId;
      }

      id = R.id.iv_image_02;
      ImageView image02 = rootView.findViewById(id);
      if (image02 == null) {
        break missingId;
      }

      id = R.id.iv_image_03;
      ImageView image03 = rootView.findViewById(id);
      if (image03 == null) {
        break missingId;
      }

      // ll_container and include_title are the same ids the signing screen binds, but each lookup
      // searches only within this rootView.
      id = R.id.ll_container;
      LinearLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ll_photo_info;
      LinearLayout photoInfoLayout = rootView.findViewById(id);
      if (photoInfoLayout == null) {
        break missingId;
      }

      id = R.id.rl_agent_contract;
      RelativeLayout agentContractLayout = rootView.findViewById(id);
      if (agentContractLayout == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.rl_bank_card_location;
      RelativeLayout bankCardLocationLayout = rootView.findViewById(id);
      if (bankCardLocationLayout == null) {
        break missingId;
      }

      id = R.id.rl_bank_name;
      RelativeLayout bankNameLayout = rootView.findViewById(id);
      if (bankNameLayout == null) {
        break missingId;
      }

      id = R.id.rl_branch;
      RelativeLayout branchLayout = rootView.findViewById(id);
      if (branchLayout == null) {
        break missingId;
      }

      id = R.id.rl_front;
      RelativeLayout frontLayout = rootView.findViewById(id);
      if (frontLayout == null) {
        break missingId;
      }

      id = R.id.rl_hand_card;
      RelativeLayout handCardLayout = rootView.findViewById(id);
      if (handCardLayout == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView contentScrollView = rootView.findViewById(id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_agent_contract;
      TextView agentContractText = rootView.findViewById(id);
      if (agentContractText == null) {
        break missingId;
      }

      id = R.id.tv_apply_at;
      TextView applyAtText = rootView.findViewById(id);
      if (applyAtText == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_location;
      TextView bankCardLocationText = rootView.findViewById(id);
      if (bankCardLocationText == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_no;
      TextView bankCardNoText = rootView.findViewById(id);
      if (bankCardNoText == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView bankNameText = rootView.findViewById(id);
      if (bankNameText == null) {
        break missingId;
      }

      id = R.id.tv_branch_name;
      TextView branchNameText = rootView.findViewById(id);
      if (branchNameText == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView expirationDateText = rootView.findViewById(id);
      if (expirationDateText == null) {
        break missingId;
      }

      id = R.id.tv_idcard_name;
      TextView idCardNameText = rootView.findViewById(id);
      if (idCardNameText == null) {
        break missingId;
      }

      id = R.id.tv_idcard_name_apply;
      TextView idCardNameApplyText = rootView.findViewById(id);
      if (idCardNameApplyText == null) {
        break missingId;
      }

      id = R.id.tv_idcard_no;
      TextView idCardNoText = rootView.findViewById(id);
      if (idCardNoText == null) {
        break missingId;
      }

      id = R.id.tv_idcard_no_apply;
      TextView idCardNoApplyText = rootView.findViewById(id);
      if (idCardNoApplyText == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      TextView mobileNoText = rootView.findViewById(id);
      if (mobileNoText == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded. The root is cast to LinearLayout, so a
      // layout whose top view is another type throws ClassCastException here; the arguments follow
      // the constructor's parameter order.
      return new BizCostAgentActivityAgentVerifyDetailBinding((LinearLayout) rootView, agreeButton,
          rejectButton, applyLayout, expirationDateLayout, branchNameView, binding_titleBar,
          image01, image02, image03, containerLayout, photoInfoLayout, agentContractLayout,
          backLayout, bankCardLocationLayout, bankNameLayout, branchLayout, frontLayout,
          handCardLayout, contentScrollView, infoText, agentContractText, applyAtText,
          bankCardLocationText, bankCardNoText, bankNameText, branchNameText, expirationDateText,
          idCardNameText, idCardNameApplyText, idCardNoText, idCardNoApplyText, mobileNoText);
    }
    // Example: if cl_apply is absent, the block breaks on the third lookup with id still set to
    // cl_apply's value, so getResourceName returns its name in package:type/entry form and the
    // message ends with it; the two buttons already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
