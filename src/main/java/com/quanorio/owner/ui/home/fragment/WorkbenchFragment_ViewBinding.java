/*
 * Binds WorkbenchFragment's header, pending-apply row, team count label, list and refresh layout
 * into its fields. Taps on the team count, iv_team_close and iv_right_img go to the fragment's
 * onClick. Only tv_team_count is both a field and a click target; the other two click targets are
 * kept just in private fields, so unbind can detach them after nulling the six fragment fields.
 */
package com.quanorio.owner.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanorio.owner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class WorkbenchFragment_ViewBinding implements Unbinder {
  private WorkbenchFragment target;

  private View teamCountView;

  private View teamCloseView;

  private View rightImgView;

  /**
   * source should be the fragment's root view; if any of the eight ids looked up here is missing,
   * the lookup throws.
   */
  public WorkbenchFragment_ViewBinding(final WorkbenchFragment target, View source) {
    this.target = target;

    View view;
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackBtn'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, com.jay.base_video.R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // ll_pending_apply_team gets a field but no listener here, unlike in NewsFragment_ViewBinding,
    // where the same id is clickable; it must be a ConstraintLayout.
    target.mPendingApplyLl = Utils.findRequiredViewAsType(source, R.id.ll_pending_apply_team, "field 'mPendingApplyLl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_team_count, "field 'mTeamCountTv' and method 'onClick'");
    target.mTeamCountTv = Utils.castView(view, R.id.tv_team_count, "field 'mTeamCountTv'", TextView.class);
    teamCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.stllTask = Utils.findRequiredViewAsType(source, R.id.stll_order, "field 'stllTask'", SmartRefreshLayout.class);
    // The close icon has no fragment field, so teamCloseView is the binding's only reference for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.iv_team_close, "method 'onClick'");
    teamCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_img, "method 'onClick'");
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WorkbenchFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mTitleTv = null;
    target.mPendingApplyLl = null;
    target.mTeamCountTv = null;
    target.mRecyclerView = null;
    target.stllTask = null;

    teamCountView.setOnClickListener(null);
    teamCountView = null;
    teamCloseView.setOnClickListener(null);
    teamCloseView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
  }
}
