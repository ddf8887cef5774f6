/*
 * Binds ManageTeamActivity's title, RecyclerView, SmartRefreshLayout and back button from a root
 * view onto the activity's fields. Back-button clicks reach onClick through a debounced listener.
 * unbind nulls the fields, detaches the listener and throws on a second call.
 */
package com.quanorio.owner.ui.team.manage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jay.base_video.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ManageTeamActivity_ViewBinding implements Unbinder {
  private ManageTeamActivity target;

  private View viewBack;

  public ManageTeamActivity_ViewBinding(ManageTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManageTeamActivity_ViewBinding(final ManageTeamActivity target, View source) {
    this.target = target;

    View view;
    // The title id comes from com.jay.base_video.R and the other ids from com.quanorio.owner.R;
    // each lookup throws if its view is missing or has another type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.stllTask = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.stll_order, "field 'stllTask'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener forwards clicks through doClick and skips rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ManageTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRecyclerView = null;
    target.stllTask = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
