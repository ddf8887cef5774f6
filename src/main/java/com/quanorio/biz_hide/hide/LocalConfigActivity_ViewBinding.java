/*
 * Wires a LocalConfigActivity's title TextView, config RecyclerView and submit Button to views
 * found by resource ID. The one-argument constructor searches the window's decor view. unbind
 * nulls the same three fields and can succeed only once, since it clears target first.
 */
package com.quanorio.biz_hide.hide;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorio.biz_hide.R;

public final class LocalConfigActivity_ViewBinding implements Unbinder {
  private LocalConfigActivity target;

  @UiThread
  public LocalConfigActivity_ViewBinding(LocalConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalConfigActivity_ViewBinding(LocalConfigActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mConfigRv = Utils.findRequiredViewAsType(source, R.id.rv_config, "field 'mConfigRv'", RecyclerView.class);
    // The view under btn_submit must be a Button, or the typed lookup throws.
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalConfigActivity target = this.target;
    // Guards against double unbind: target is nulled below, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mConfigRv = null;
    target.mSubmitBtn = null;
  }
}
