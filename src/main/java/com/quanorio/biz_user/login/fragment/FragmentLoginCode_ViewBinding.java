/*
 * Copies six views from the inflated layout into FragmentLoginCode's fields in the constructor,
 * and unbind sets all six back to null. The binding holds its target only until unbind, which may
 * be called once.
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

import com.quanorio.biz_user.R;
import com.quanorio.code.VerificationCodeInput;

public final class FragmentLoginCode_ViewBinding implements Unbinder {
  private FragmentLoginCode target;

  @UiThread
  public FragmentLoginCode_ViewBinding(FragmentLoginCode target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the constructor
    // either fills every field or fails part way.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIconIv'", ImageView.class);
    target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mMobileTv'", TextView.class);
    target.mCodeVc = Utils.findRequiredViewAsType(source, R.id.vc_code, "field 'mCodeVc'", VerificationCodeInput.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    target.mSendCodeBtn = Utils.findRequiredViewAsType(source, R.id.btn_send_code, "field 'mSendCodeBtn'", Button.class);
    target.mSpeechCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_speech_code, "field 'mSpeechCodeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLoginCode target = this.target;
    // A null target means unbind already ran; a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mMobileTv = null;
    target.mCodeVc = null;
    target.mTimeTv = null;
    target.mSendCodeBtn = null;
    target.mSpeechCodeTv = null;
  }
}
