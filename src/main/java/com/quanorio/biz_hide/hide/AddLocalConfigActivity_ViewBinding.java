/*
 * Wires an AddLocalConfigActivity's four TextView fields (title plus server address, AK and SK) to
 * views found by resource ID under a root view, and nulls them again on unbind. The one-argument
 * constructor uses the activity window's decor view as that root; the two-argument one accepts any
 * root. The target reference acts as the bound flag, so unbind works once per binding.
 */
package com.quanorio.biz_hide.hide;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorio.biz_hide.R;

public final class AddLocalConfigActivity_ViewBinding implements Unbinder {
  private AddLocalConfigActivity target;

  @UiThread
  public AddLocalConfigActivity_ViewBinding(AddLocalConfigActivity target) {
    // The views must already be in the window's hierarchy, for example after setContentView, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLocalConfigActivity_ViewBinding(AddLocalConfigActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.etServerAddress = Utils.findRequiredViewAsType(source, R.id.et_server_address, "field 'etServerAddress'", TextView.class);
    target.etServerAK = Utils.findRequiredViewAsType(source, R.id.et_server_ak, "field 'etServerAK'", TextView.class);
    target.etServerSK = Utils.findRequiredViewAsType(source, R.id.et_server_sk, "field 'etServerSK'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLocalConfigActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.etServerAddress = null;
    target.etServerAK = null;
    target.etServerSK = null;
  }
}
