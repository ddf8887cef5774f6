/*
 * Wraps the agent verification list layout, which holds an included title bar, a TabLayout and a
 * ViewPager. bind resolves the three in order, wrapping the title bar in its own nested binding,
 * and throws a NullPointerException naming the first id it cannot find; inflate builds the tree
 * and hands its root to bind.
 */
package com.quanorio.biz_cost_agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_cost_agent.R;

public final class BizCostAgentActivityAgentVerifyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBar;

  @NonNull
  public final TabLayout memberTabs;

  @NonNull
  public final ViewPager memberPager;

  /**
   * Private, so bind is the only way to build one and every field is non-null whenever an instance
   * exists.
   */
  private BizCostAgentActivityAgentVerifyListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseResourcesLayoutTitleBarBinding titleBar, @NonNull TabLayout memberTabs,
      @NonNull ViewPager memberPager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.memberTabs = memberTabs;
    this.memberPager = memberPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCostAgentActivityAgentVerifyListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCostAgentActivityAgentVerifyListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens through addView below,
    // so a parent must be supplied when attachToParent is true.
    View root = inflater.inflate(R.layout.biz_cost_agent_activity_agent_verify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCostAgentActivityAgentVerifyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the include happens before tl_member is checked, so the nested binding is built
      // even if a later lookup then fails.
      BaseResourcesLayoutTitleBarBinding binding_titleBar = BaseResourcesLayoutTitleBarBinding.bind(titleBar);

      id = R.id.tl_member;
      TabLayout memberTabs = rootView.findViewById(id);
      if (memberTabs == null) {
        break missingId;
      }

      id = R.id.vp_member;
      ViewPager memberPager = rootView.findViewById(id);
      if (memberPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new BizCostAgentActivityAgentVerifyListBinding((LinearLayout) rootView, binding_titleBar,
          memberTabs, memberPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
