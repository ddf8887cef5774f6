/*
 * Binds MemberApplyFragment's RecyclerView and SmartRefreshLayout from the root view passed in;
 * the only constructor takes that view explicitly. unbind nulls both fields and throws if
 * repeated.
 */
package com.quanorio.owner.ui.team.manage.member.apply;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorio.owner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MemberApplyFragment_ViewBinding implements Unbinder {
  private MemberApplyFragment target;

  public MemberApplyFragment_ViewBinding(MemberApplyFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.stllTask = Utils.findRequiredViewAsType(source, R.id.stll_order, "field 'stllTask'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MemberApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as spent, so a repeat call fails at the
    // check above.
    this.target = null;

    target.mRecyclerView = null;
    target.stllTask = null;
  }
}
