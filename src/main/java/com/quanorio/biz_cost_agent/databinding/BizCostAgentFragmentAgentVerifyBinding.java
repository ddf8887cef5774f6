/*
 * Binds the views of the biz_cost_agent_fragment_agent_verify layout into one holder object.
 * inflate builds the view tree from that layout and hands it to bind. bind finds the one required
 * child by ID, binds it as a nested recycler binding, and wraps both with the root. Callers can
 * skip inflate and call bind on a tree they inflated themselves, as long as its root is a
 * LinearLayout that holds an include_recycler child.
 */
package com.quanorio.biz_cost_agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_widget.databinding.BaseWidgetLayoutRecyclerViewBinding;
import com.quanorio.biz_cost_agent.R;

public final class BizCostAgentFragmentAgentVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseWidgetLayoutRecyclerViewBinding recyclerBinding;

  private BizCostAgentFragmentAgentVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull BaseWidgetLayoutRecyclerViewBinding recyclerBinding) {
    this.rootView = rootView;
    this.recyclerBinding = recyclerBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCostAgentFragmentAgentVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCostAgentFragmentAgentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. Passing false
    // keeps the inflater from attaching the root; attaching is done by addView below, and only
    // when asked.
    View root = inflater.inflate(R.layout.biz_cost_agent_fragment_agent_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCostAgentFragmentAgentVerifyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.include_recycler;
      View includeRecycler = rootView.findViewById(id);
      if (includeRecycler == null) {
        break missingId;
      }
      BaseWidgetLayoutRecyclerViewBinding recyclerBinding = BaseWidgetLayoutRecyclerViewBinding.bind(includeRecycler);

      return new BizCostAgentFragmentAgentVerifyBinding((LinearLayout) rootView, recyclerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
