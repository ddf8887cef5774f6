/*
 * Wires a HideFunctionActivity's four TextViews (title, current config, replace original, replace
 * target) and its config RecyclerView to views found by ID, then nulls them on unbind. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * binds against any supplied root. The target field is cleared first in unbind, so only one unbind
 * per binding succeeds.
 */
package com.quanorio.biz_hide.hide;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorio.biz_hide.R;

public final class HideFunctionActivity_ViewBinding implements Unbinder {
  private HideFunctionActivity target;

  @UiThread
  public HideFunctionActivity_ViewBinding(HideFunctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HideFunctionActivity_ViewBinding(HideFunctionActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing ID, or a view of another class under that ID,
    // makes the library throw instead of leaving the field null.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mCurrentConfigTv = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mCurrentConfigTv'", TextView.class);
    target.mReplaceOriginalTv = Utils.findRequiredViewAsType(source, R.id.tv_replace_original, "field 'mReplaceOriginalTv'", TextView.class);
    target.mReplaceTargetTv = Utils.findRequiredViewAsType(source, R.id.tv_replace_target, "field 'mReplaceTargetTv'", TextView.class);
    target.mConfigListRv = Utils.findRequiredViewAsType(source, R.id.rv_config, "field 'mConfigListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HideFunctionActivity target = this.target;
    // Reaching here with a null target means the fields were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mCurrentConfigTv = null;
    target.mReplaceOriginalTv = null;
    target.mReplaceTargetTv = null;
    target.mConfigListRv = null;
  }
}
