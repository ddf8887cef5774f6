/*
 * Binds MaskApplyFragment's apply list, total count, top bar and two click targets from the
 * fragment's view, and unbind releases them. Unlike the activity bindings, it has only the
 * two-argument constructor, so the caller must pass the inflated root view. Both clickable views
 * forward to the fragment's onClick through debounced listeners and are kept so unbind can remove
 * those listeners.
 */
package com.quanorio.owner.ui.mask.manage.apply;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanorio.owner.R;

/**
 * {@link com.quanorio.owner.ui.mask.manage.apply.MaskApplyFragment} 的ViewBinding
 *
 */
public final class MaskApplyFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second unbind throw.
   */
  private MaskApplyFragment target;

  private View moreApplyView;

  private View agreeAllView;

  /**
   * source must be the fragment's own inflated root, since the lookups search only below it.
   */
  public MaskApplyFragment_ViewBinding(final MaskApplyFragment target, View source) {
    this.target = target;
    // rvApplyList is bound to the swipe_target id and must be a RecyclerView.
    target.rvApplyList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvApplyList'", RecyclerView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    View view;
    // The field tvMoreApply is bound to the tv_more_receive id; this one view is both cast to
    // TextView and used as a click target.
    target.tvMoreApply = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_more_receive, "field 'tvMoreApply' and method 'onClick'"), R.id.tv_more_receive, "field 'tvMoreApply'", TextView.class);
    moreApplyView = view;
    // The debounced listener drops rapid repeat clicks and passes the rest to onClick, which tells
    // the two click targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llApplyTop = Utils.findRequiredViewAsType(source, R.id.ll_apply_top, "field 'llApplyTop'", LinearLayout.class);
    // btn_agree_all is bound for its click only and has no fragment field.
    view = Utils.findRequiredView(source, R.id.btn_agree_all, "method 'onClick'");
    agreeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaskApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvApplyList = null;
    target.tvTotalNumber = null;
    target.tvMoreApply = null;
    target.llApplyTop = null;

    // Listeners are removed so the views cannot call back into the fragment after its fields are
    // cleared.
    moreApplyView.setOnClickListener(null);
    moreApplyView = null;
    agreeAllView.setOnClickListener(null);
    agreeAllView = null;
  }
}
