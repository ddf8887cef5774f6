/*
 * Binds MemberArchiveActivity's title, RecyclerView, apply ConstraintLayout, SmartRefreshLayout
 * and container RelativeLayout, plus three clickable views: back, reject and agree. Each clickable
 * view gets its own debounced listener, all forwarding to the single onClick, and is kept in a
 * field so unbind can detach it. unbind nulls the five view fields, removes the three listeners
 * and may run only once.
 */
package com.quanorio.owner.ui.team.manage.member.archive;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jay.base_video.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MemberArchiveActivity_ViewBinding implements Unbinder {
  private MemberArchiveActivity target;

  private View viewBack;

  /**
   * Held only so unbind can detach it; the reject button is not stored on the activity.
   */
  private View viewReject;

  private View viewAgree;

  public MemberArchiveActivity_ViewBinding(MemberArchiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberArchiveActivity_ViewBinding(final MemberArchiveActivity target, View source) {
    this.target = target;

    // A reused local: it is reassigned for each clickable view, and each value is copied into its
    // own field before the next lookup.
    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.clApply = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.cl_apply, "field 'clApply'", ConstraintLayout.class);
    target.stllTask = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.stll_order, "field 'stllTask'", SmartRefreshLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Reject and agree share onClick with back, so the clicked view passed to it is what separates
    // the three actions.
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.btn_reject, "method 'onClick'");
    viewReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.btn_agree, "method 'onClick'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberArchiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRecyclerView = null;
    target.clApply = null;
    target.stllTask = null;
    target.rlContainer = null;

    // Each listener captures the activity, so all three are removed to release it from the views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewReject.setOnClickListener(null);
    viewReject = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}
