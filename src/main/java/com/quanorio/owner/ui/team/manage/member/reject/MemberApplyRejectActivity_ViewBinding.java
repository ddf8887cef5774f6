/*
 * Binds MemberApplyRejectActivity's title, reject-type text, input field, input counter text and
 * submit button. Taps on the reject-type text, the submit button and the back image go to the
 * activity's onClick. The reject-type text and submit button each come from a single lookup that
 * fills both a typed field and a listener view. unbind clears five fields and three listeners, and
 * throws if called again.
 */
package com.quanorio.owner.ui.team.manage.member.reject;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jay.base_video.R;

public final class MemberApplyRejectActivity_ViewBinding implements Unbinder {
  private MemberApplyRejectActivity target;

  private View ivBackView;

  private View btnSubmitView;

  private View tvRejectTypeView;

  public MemberApplyRejectActivity_ViewBinding(MemberApplyRejectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberApplyRejectActivity_ViewBinding(final MemberApplyRejectActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // The description string names both the field and the method, and it appears in the exception
    // message if the id is missing.
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.tv_reject_type, "field 'mRejectTypeTv' and method 'onClick'");
    // castView checks that the found view is a TextView, so a widget that is not one fails here
    // rather than later.
    target.mRejectTypeTv = Utils.castView(view, com.quanorio.owner.R.id.tv_reject_type, "field 'mRejectTypeTv'", TextView.class);
    tvRejectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The input and counter views are only stored; this binding attaches no text watcher linking
    // them.
    target.etInput = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.et_input, "field 'etInput'", EditText.class);
    target.tvInputNumber = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, com.quanorio.owner.R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberApplyRejectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRejectTypeTv = null;
    target.etInput = null;
    target.tvInputNumber = null;
    target.btnSubmit = null;

    // Listeners are cleared in the order they were set, each one before its stored view is
    // dropped.
    tvRejectTypeView.setOnClickListener(null);
    tvRejectTypeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
