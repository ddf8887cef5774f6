/*
 * Binds MembersIdentityVerifyFragment's list and refresh layout from the root view the caller
 * passes in, because a fragment has no window to search. No clicks are bound.
 */
package com.quanorio.owner.ui.team.manage.member.identity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorio.owner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MembersIdentityVerifyFragment_ViewBinding implements Unbinder {
  private MembersIdentityVerifyFragment target;

  public MembersIdentityVerifyFragment_ViewBinding(MembersIdentityVerifyFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    // The refresh layout is found under stll_order but stored as stllTask, so the id name and the
    // field name differ.
    target.stllTask = Utils.findRequiredViewAsType(source, R.id.stll_order, "field 'stllTask'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MembersIdentityVerifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.stllTask = null;
  }
}
