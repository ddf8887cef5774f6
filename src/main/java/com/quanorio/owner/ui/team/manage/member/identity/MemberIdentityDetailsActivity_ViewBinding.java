/*
 * Binds MemberIdentityDetailsActivity's title, identity list, reject and apply buttons and apply
 * container. Taps on reject, apply and back all go to the same onClick method, which tells them
 * apart only by the view passed in. The title id comes from base_video's R and the rest from the
 * app's own R. unbind clears the five fields and the three listeners, and a second call throws.
 */
package com.quanorio.owner.ui.team.manage.member.identity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jay.base_video.R;

public final class MemberIdentityDetailsActivity_ViewBinding implements Unbinder {
  private MemberIdentityDetailsActivity target;

  private View btnRejectView;

  private View btnApplyView;

  private View ivBackView;

  public MemberIdentityDetailsActivity_ViewBinding(MemberIdentityDetailsActivity target) {
    // The decor view is the lookup root, so this must run after the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  public MemberIdentityDetailsActivity_ViewBinding(final MemberIdentityDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mIdentityInfoRv = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.rv_identity_list, "field 'mIdentityInfoRv'", RecyclerView.class);
    // The view is found once as a plain View and then cast, so one instance serves both the
    // mRejectBtn field and the listener. A view of another type makes castView throw.
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.btn_reject, "field 'mRejectBtn' and method 'onClick'");
    target.mRejectBtn = Utils.castView(view, com.quanorio.owner.R.id.btn_reject, "field 'mRejectBtn'", Button.class);
    btnRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.btn_apply, "field 'mApplyBtn' and method 'onClick'");
    target.mApplyBtn = Utils.castView(view, com.quanorio.owner.R.id.btn_apply, "field 'mApplyBtn'", Button.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mApplyCl = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.cl_apply, "field 'mApplyCl'", ConstraintLayout.class);
    // The back image gets a listener but no field, so ivBackView is the only reference this class
    // keeps to it.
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
    MemberIdentityDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before clearing anything makes any later unbind call throw instead of
    // clearing twice.
    this.target = null;

    target.mTitleTv = null;
    target.mIdentityInfoRv = null;
    target.mRejectBtn = null;
    target.mApplyBtn = null;
    target.mApplyCl = null;

    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
