/*
 * Binds the activity_mask_manage layout, a LinearLayout root with four required children: a
 * LinearLayout, a NestedScrollView, a SmartRefreshLayout and a TextView. bind resolves them in the
 * order ll_choose_team, nsv_mask_tip, stll_order, tv_team_name and aborts on the first one not
 * found, so a binding is only constructed when all four are present. The public final fields then
 * give callers typed access without further lookups.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMaskManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout chooseTeamLayout;

  @NonNull
  public final NestedScrollView maskTipScroll;

  /**
   * Kept as its concrete SmartRefreshLayout type so callers can reach its refresh API without
   * casting.
   */
  @NonNull
  public final SmartRefreshLayout orderRefreshLayout;

  @NonNull
  public final TextView teamNameText;

  private ActivityMaskManageBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout chooseTeamLayout, @NonNull NestedScrollView maskTipScroll,
      @NonNull SmartRefreshLayout orderRefreshLayout, @NonNull TextView teamNameText) {
    this.rootLayout = rootLayout;
    this.chooseTeamLayout = chooseTeamLayout;
    this.maskTipScroll = maskTipScroll;
    this.orderRefreshLayout = orderRefreshLayout;
    this.teamNameText = teamNameText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMaskManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaskManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params while still returning the root itself.
    View root = inflater.inflate(R.layout.activity_mask_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaskManageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_choose_team;
      LinearLayout chooseTeamLayout = rootView.findViewById(id);
      if (chooseTeamLayout == null) {
        break missingId;
      }

      id = R.id.nsv_mask_tip;
      NestedScrollView maskTipScroll = rootView.findViewById(id);
      if (maskTipScroll == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth, not only as direct children.
      id = R.id.stll_order;
      SmartRefreshLayout orderRefreshLayout = rootView.findViewById(id);
      if (orderRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView teamNameText = rootView.findViewById(id);
      if (teamNameText == null) {
        break missingId;
      }

      return new ActivityMaskManageBinding((LinearLayout) rootView, chooseTeamLayout, maskTipScroll,
          orderRefreshLayout, teamNameText);
    }
    // id is the first lookup that failed. If only stll_order is absent, the message ends with
    // id/stll_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
