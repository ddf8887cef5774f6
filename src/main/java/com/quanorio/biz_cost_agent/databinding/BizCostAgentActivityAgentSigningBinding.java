/*
 * Wraps the agent signing screen layout: inflate builds it, bind resolves the six required views
 * by id in a fixed order, including an included title bar that gets its own nested binding, and
 * the constructor stores them as final fields. Any missing view aborts binding with a
 * NullPointerException naming the first absent id.
 */
package com.quanorio.biz_cost_agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_cost_agent.R;

public final class BizCostAgentActivityAgentSigningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button signButton;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBar;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView contractNoText;

  @NonNull
  public final TextView signTipText;

  private BizCostAgentActivityAgentSigningBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Button signButton,
      @NonNull BaseResourcesLayoutTitleBarBinding titleBar, @NonNull LinearLayout containerLayout,
      @NonNull TextView contractNoText, @NonNull TextView signTipText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.signButton = signButton;
    this.titleBar = titleBar;
    this.containerLayout = containerLayout;
    this.contractNoText = contractNoText;
    this.signTipText = signTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCostAgentActivityAgentSigningBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCostAgentActivityAgentSigningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater use the parent only for layout parameters; the explicit
    // addView below does the attaching, so a parent must be given when attachToParent is true.
    View root = inflater.inflate(R.layout.biz_cost_agent_activity_agent_signing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCostAgentActivityAgentSigningBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the failure path after the labeled block can report which
    // view was missing.
    int id;
    missingId: {
      id = R.id.adapter_recycle_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      Button signButton = rootView.findViewById(id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The included title bar is fetched as a plain View and then handed to its own binding's
      // bind; a null include_title breaks out before that call is made.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      BaseResourcesLayoutTitleBarBinding binding_titleBar = BaseResourcesLayoutTitleBarBinding.bind(titleBar);

      id = R.id.ll_container;
      LinearLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.tv_contract_no;
      TextView contractNoText = rootView.findViewById(id);
      if (contractNoText == null) {
        break missingId;
      }

      id = R.id.tv_sign_tip;
      TextView signTipText = rootView.findViewById(id);
      if (signTipText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new BizCostAgentActivityAgentSigningBinding((LinearLayout) rootView, recyclerView,
          signButton, binding_titleBar, containerLayout, contractNoText, signTipText);
    }
    // getResourceName turns the numeric id into its resource name in package:type/entry form, so a
    // missing btn_sign yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
