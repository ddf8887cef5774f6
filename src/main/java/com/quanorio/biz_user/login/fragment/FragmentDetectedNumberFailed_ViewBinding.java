/*
 * Binds the failure-reason TextView of FragmentDetectedNumberFailed to its mReasonTv field, and
 * clears that field on unbind.
 */
package com.quanorio.biz_user.login.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorio.biz_user.R;

public final class FragmentDetectedNumberFailed_ViewBinding implements Unbinder {
  private FragmentDetectedNumberFailed target;

  @UiThread
  public FragmentDetectedNumberFailed_ViewBinding(FragmentDetectedNumberFailed target,
                                                  View source) {
    this.target = target;

    // Throws if tv_failure_reaseon is missing or is not a TextView; the quoted field text goes
    // into the error message.
    target.mReasonTv = Utils.findRequiredViewAsType(source, R.id.tv_failure_reaseon, "field 'mReasonTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDetectedNumberFailed target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReasonTv = null;
  }
}
