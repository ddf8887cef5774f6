/*
 * Holds typed references to the views of the biz_cost_agent_activity_cost_agent layout, whose root
 * is a LinearLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required id under that root and wraps each of the three included layouts in its
 * own binding object. It then passes everything to the private constructor. A missing id stops the
 * lookups at the first gap and raises a NullPointerException naming that resource, so a returned
 * binding has no null field.
 */
package com.quanorio.biz_cost_agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.base_widget.databinding.BaseWidgetLayoutRecyclerViewBinding;
import com.quanorio.biz_cost_agent.R;

public final class BizCostAgentActivityCostAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout flGuide;

  @NonNull
  public final FrameLayout flList;

  /**
   * Nested binding over the included guide layout; views inside that layout are reached through
   * this object, not as fields here.
   */
  @NonNull
  public final BizCostAgentGuideBinding includeGuide;

  @NonNull
  public final BaseWidgetLayoutRecyclerViewBinding includeRecycler;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding includeTitle;

  private BizCostAgentActivityCostAgentBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout flGuide, @NonNull FrameLayout flList,
      @NonNull BizCostAgentGuideBinding includeGuide,
      @NonNull BaseWidgetLayoutRecyclerViewBinding includeRecycler,
      @NonNull BaseResourcesLayoutTitleBarBinding includeTitle) {
    this.rootLayout = rootLayout;
    this.flGuide = flGuide;
    this.flList = flList;
    this.includeGuide = includeGuide;
    this.includeRecycler = includeRecycler;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BizCostAgentActivityCostAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCostAgentActivityCostAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it. Attaching is
    // done by hand below, and a true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.biz_cost_agent_activity_cost_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCostAgentActivityCostAgentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.fl_guide;
      FrameLayout flGuide = (FrameLayout) rootView.findViewById(id);
      if (flGuide == null) {
        break missingId;
      }

      id = R.id.fl_list;
      FrameLayout flList = (FrameLayout) rootView.findViewById(id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.include_guide;
      // The include tag's id is the one searched, because it replaces the id of the included
      // layout's root once inflated. The view found is then handed to the nested binding's bind.
      View includeGuide = rootView.findViewById(id);
      if (includeGuide == null) {
        break missingId;
      }
      BizCostAgentGuideBinding binding_includeGuide = BizCostAgentGuideBinding.bind(includeGuide);

      id = R.id.include_recycler;
      View includeRecycler = rootView.findViewById(id);
      if (includeRecycler == null) {
        break missingId;
      }
      BaseWidgetLayoutRecyclerViewBinding binding_includeRecycler = BaseWidgetLayoutRecyclerViewBinding.bind(includeRecycler);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      BaseResourcesLayoutTitleBarBinding binding_includeTitle = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      // The cast assumes rootView is a LinearLayout; a root of another type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new BizCostAgentActivityCostAgentBinding((LinearLayout) rootView, flGuide, flList,
          binding_includeGuide, binding_includeRecycler, binding_includeTitle);
    }
    // id still holds the constant of the failed lookup, and getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
