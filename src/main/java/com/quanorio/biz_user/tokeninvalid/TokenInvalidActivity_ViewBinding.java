/*
 * Wires the title, content, cancel and confirm TextViews of TokenInvalidActivity into its fields,
 * and nulls all four on unbind. Either constructor may be used; the one-argument form searches the
 * whole window.
 */
package com.quanorio.biz_user.tokeninvalid;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorio.biz_user.R;

public final class TokenInvalidActivity_ViewBinding implements Unbinder {
  private TokenInvalidActivity target;

  @UiThread
  public TokenInvalidActivity_ViewBinding(TokenInvalidActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TokenInvalidActivity_ViewBinding(TokenInvalidActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or its view is not a TextView; fields after the failing one stay
    // unassigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TokenInvalidActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvConfirm = null;
  }
}
