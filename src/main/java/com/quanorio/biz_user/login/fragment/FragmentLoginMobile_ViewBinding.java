/*
 * Copies six views from the layout into FragmentLoginMobile's fields when constructed, including
 * the ClearEditText for the mobile number, and nulls them all on unbind. unbind may run only once
 * per binding.
 */
package com.quanorio.biz_user.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorio.base_widget.view.ClearEditText;
import com.quanorio.biz_user.R;

public final class FragmentLoginMobile_ViewBinding implements Unbinder {
  private FragmentLoginMobile target;

  @UiThread
  public FragmentLoginMobile_ViewBinding(FragmentLoginMobile target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this throw; any fields already assigned keep
    // their views.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIconIv'", ImageView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.et_mobile_code, "field 'mMobileEt'", ClearEditText.class);
    target.mMobileCheckTv = Utils.findRequiredViewAsType(source, R.id.tv_mobile_check, "field 'mMobileCheckTv'", TextView.class);
    target.mTermsTv = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'mTermsTv'", TextView.class);
    target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mNextBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLoginMobile target = this.target;
    // target is cleared below, so a repeated unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mBackIv = null;
    target.mMobileEt = null;
    target.mMobileCheckTv = null;
    target.mTermsTv = null;
    target.mNextBtn = null;
  }
}
