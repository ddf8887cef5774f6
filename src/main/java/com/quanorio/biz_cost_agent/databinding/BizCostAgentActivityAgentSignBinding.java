/*
 * Wraps the inflated agent signature layout: inflate builds the view tree, and bind looks up the
 * five required child views by id, failing fast if any is absent, then keeps them in final fields
 * alongside the root. Callers reach the child views through these fields and the root through
 * getRoot.
 */
package com.quanorio.biz_cost_agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_cost_agent.R;
import com.quanorio.biz_cost_agent.sign.SignaturePadBoss;

public final class BizCostAgentActivityAgentSignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView clearSignView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView confirmSignView;

  @NonNull
  public final SignaturePadBoss signaturePad;

  @NonNull
  public final TextView tipsText;

  private BizCostAgentActivityAgentSignBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView clearSignView, @NonNull ImageView closeView,
      @NonNull ImageView confirmSignView, @NonNull SignaturePadBoss signaturePad,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.clearSignView = clearSignView;
    this.closeView = closeView;
    this.confirmSignView = confirmSignView;
    this.signaturePad = signaturePad;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCostAgentActivityAgentSignBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCostAgentActivityAgentSignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters; attaching is done by
    // hand below, so a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.biz_cost_agent_activity_agent_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCostAgentActivityAgentSignBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that after a break it still names the view that was not
    // found; for example, if iv_close is missing the block exits there, iv_confirm_sign and later
    // ids are never looked up, and the message names iv_close.
    int id;
    missingId: {
      id = R.id.iv_clear_sign;
      ImageView clearSignView = rootView.findViewById(id);
      if (clearSignView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.iv_confirm_sign;
      ImageView confirmSignView = rootView.findViewById(id);
      if (confirmSignView == null) {
        break missingId;
      }

      id = R.id.signature_pad_driver;
      SignaturePadBoss signaturePad = rootView.findViewById(id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top view is another type throws
      // ClassCastException here.
      return new BizCostAgentActivityAgentSignBinding((FrameLayout) rootView, clearSignView,
          closeView, confirmSignView, signaturePad, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
