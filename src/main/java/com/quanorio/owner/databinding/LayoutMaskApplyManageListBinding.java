/*
 * Binds a list-management layout that holds a TabLayout for applications under a LinearLayout
 * root. Since only the tab bar is looked up, bind checks it directly and throws with its resource
 * name when it is missing. Both inflate overloads lead to that same bind.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.quanorio.owner.R;

public final class LayoutMaskApplyManageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabApply;

  private LayoutMaskApplyManageListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabApply) {
    this.rootView = rootView;
    this.tabApply = tabApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaskApplyManageListBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument inflate leaves the root detached and without a parent, so the caller has
    // to add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaskApplyManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mask_apply_manage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaskApplyManageListBinding bind(@NonNull View rootView) {
    int id = R.id.tab_apply;
    TabLayout tabApply = rootView.findViewById(id);
    if (tabApply == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, and this cast is the only check of its type.
    return new LayoutMaskApplyManageListBinding((LinearLayout) rootView, tabApply);
  }
}
