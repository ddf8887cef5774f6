/*
 * Binds NewsFragment's header, list, empty-state container, pending-team notice and the
 * iv_title_loading image to its fields. Clicks on the right header image, the notice and
 * iv_team_close go to the fragment's onClick. Those three click targets are also fields, so each
 * is found once, cast, kept privately and given a listener. unbind first clears the nine fragment
 * fields and then detaches the three listeners.
 */
package com.quanorio.owner.ui.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanorio.owner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  private View rightImgView;

  private View pendingApplyTeamView;

  private View teamCloseView;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    // mBackBtn is a field only here, so this binding does not route a tap on iv_back to onClick.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackBtn'", ImageView.class);
    // tv_title comes from com.jay.base_video's R class, not the app's R imported above.
    target.mTitleTv = Utils.findRequiredViewAsType(source, com.jay.base_video.R.id.tv_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_img, "field 'ivRightImg' and method 'onClick'");
    target.ivRightImg = Utils.castView(view, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.fl_empty_container, "field 'mEmptyContainer'", FrameLayout.class);
    // The view with id ll_pending_apply_team is cast to ConstraintLayout; any other class makes
    // castView throw.
    view = Utils.findRequiredView(source, R.id.ll_pending_apply_team, "field 'noticeLayout' and method 'onClick'");
    target.noticeLayout = Utils.castView(view, R.id.ll_pending_apply_team, "field 'noticeLayout'", ConstraintLayout.class);
    pendingApplyTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_team_close and ll_pending_apply_team each call onClick with their own view, so the
    // fragment can tell a close tap from a tap on the notice by id.
    view = Utils.findRequiredView(source, R.id.iv_team_close, "field 'mclose' and method 'onClick'");
    target.mclose = Utils.castView(view, R.id.iv_team_close, "field 'mclose'", ImageView.class);
    teamCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.stllTask = Utils.findRequiredViewAsType(source, R.id.stll_order, "field 'stllTask'", SmartRefreshLayout.class);
    target.ivTitleLoading = Utils.findRequiredViewAsType(source, R.id.iv_title_loading, "field 'ivTitleLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mTitleTv = null;
    target.ivRightImg = null;
    target.mRecyclerView = null;
    target.mEmptyContainer = null;
    target.noticeLayout = null;
    target.mclose = null;
    target.stllTask = null;
    target.ivTitleLoading = null;

    // These views are the same objects as ivRightImg, noticeLayout and mclose, already nulled on
    // the fragment above, so the private copies are what let the listeners be removed.
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    pendingApplyTeamView.setOnClickListener(null);
    pendingApplyTeamView = null;
    teamCloseView.setOnClickListener(null);
    teamCloseView = null;
  }
}
