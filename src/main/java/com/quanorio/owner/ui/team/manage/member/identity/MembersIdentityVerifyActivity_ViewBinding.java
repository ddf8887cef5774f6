/*
 * Binds MembersIdentityVerifyActivity's title, tab layout and view pager, and forwards back-image
 * taps to the activity's onClick through a debounced listener. Every lookup is required, so a
 * layout lacking any of these ids, or holding a view of another type under one, fails in the
 * constructor.
 */
package com.quanorio.owner.ui.team.manage.member.identity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jay.base_video.R;

public final class MembersIdentityVerifyActivity_ViewBinding implements Unbinder {
  private MembersIdentityVerifyActivity target;

  private View ivBackView;

  public MembersIdentityVerifyActivity_ViewBinding(MembersIdentityVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MembersIdentityVerifyActivity_ViewBinding(final MembersIdentityVerifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // The tab layout and pager are only stored here; this binding does not connect them to each
    // other.
    target.tlMember = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tl_member, "field 'tlMember'", TabLayout.class);
    target.vpMember = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.vp_member, "field 'vpMember'", ViewPager.class);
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
    MembersIdentityVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.tlMember = null;
    target.vpMember = null;

    // Removing the listener drops the anonymous class's hold on the activity before the view
    // reference is cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
