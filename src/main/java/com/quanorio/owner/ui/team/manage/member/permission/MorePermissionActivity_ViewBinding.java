/*
 * Wires MorePermissionActivity's back image and submit button to its onClick through debounced
 * listeners, without storing either view in the activity. With no target fields to clear, unbind
 * only detaches the two listeners and guards against a second call.
 */
package com.quanorio.owner.ui.team.manage.member.permission;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanorio.owner.R;

public final class MorePermissionActivity_ViewBinding implements Unbinder {
  private MorePermissionActivity target;

  private View ivBackView;

  private View btnSubmitView;

  public MorePermissionActivity_ViewBinding(MorePermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MorePermissionActivity_ViewBinding(final MorePermissionActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks iv_back, so the layout must contain it even though no
    // field keeps it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MorePermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled even though no activity field is touched, which keeps the second-call check
    // working.
    this.target = null;


    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
