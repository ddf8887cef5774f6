/*
 * Binds the member removal screen. The title, title container, reason list and submit button are
 * assigned to activity fields. Clicks on the submit button and on the back icon both go to the
 * activity's onClick, which must tell them apart by the view passed in. unbind may run only once;
 * it clears the four fields and detaches both listeners.
 */
package com.quanorio.owner.ui.team.manage.member.remove;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jay.base_video.R;

/**
 * Binds the remove screen. The imported R is com.jay.base_video's, so unqualified ids resolve
 * there. This screen's own views use the fully named com.quanorio.owner.R.
 */
public final class MemberRemoveActivity_ViewBinding implements Unbinder {
  private MemberRemoveActivity target;

  private View submitRemoveView;

  private View backView;

  public MemberRemoveActivity_ViewBinding(MemberRemoveActivity target) {
    // The decor view root means lookups cover the whole window; the content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MemberRemoveActivity_ViewBinding(final MemberRemoveActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mContainerRl = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mContainerRl'", RelativeLayout.class);
    target.mReasonRv = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.rv_reason, "field 'mReasonRv'", RecyclerView.class);
    View view;
    // The description names both the field and the method, so a missing button reports both uses
    // in one error.
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.btn_submit_remove, "field 'mSubmitRemoveBtn' and method 'onClick'");
    target.mSubmitRemoveBtn = Utils.castView(view, com.quanorio.owner.R.id.btn_submit_remove, "field 'mSubmitRemoveBtn'", Button.class);
    submitRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The back icon has no field on the activity, so backView is the only reference unbind can use
    // to detach its listener.
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    MemberRemoveActivity target = this.target;
    // The binding is single use: a repeated unbind throws, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mContainerRl = null;
    target.mReasonRv = null;
    target.mSubmitRemoveBtn = null;

    submitRemoveView.setOnClickListener(null);
    submitRemoveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
