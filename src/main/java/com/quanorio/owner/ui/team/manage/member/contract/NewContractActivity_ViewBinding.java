/*
 * Binds NewContractActivity's title, notify bar, start-date image and submit button. It sets
 * debounced click listeners on the start-date image, submit button and back button, each
 * forwarding to onClick. Views needed both as fields and as click targets are found once, cast to
 * their class and stored twice: on the activity, and in a private field for unbind. unbind nulls
 * the four activity fields, then detaches the three listeners; a second call throws.
 */
package com.quanorio.owner.ui.team.manage.member.contract;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jay.base_video.R;
import com.quanorio.owner.view.richview.NotifyBarView;

public final class NewContractActivity_ViewBinding implements Unbinder {
  private NewContractActivity target;

  private View viewStartDate;

  private View viewSubmit;

  private View viewBack;

  public NewContractActivity_ViewBinding(NewContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewContractActivity_ViewBinding(final NewContractActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mNotifyBarView = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.notify, "field 'mNotifyBarView'", NotifyBarView.class);
    // findRequiredView throws if the id is absent, and castView then throws if the view is not an
    // ImageView; the description string names both the field and the method for those messages.
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.iv_contract_start_date, "field 'mStartDateIv' and method 'onClick'");
    target.mStartDateIv = Utils.castView(view, com.quanorio.owner.R.id.iv_contract_start_date, "field 'mStartDateIv'", ImageView.class);
    viewStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.btn_submit, "field 'mConfimBtn' and method 'onClick'");
    // mConfimBtn and viewSubmit hold the same view object, and unbind clears both.
    target.mConfimBtn = Utils.castView(view, com.quanorio.owner.R.id.btn_submit, "field 'mConfimBtn'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mNotifyBarView = null;
    target.mStartDateIv = null;
    target.mConfimBtn = null;

    // Listeners are detached only after the activity fields are nulled; the private fields still
    // hold the views at that point.
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
