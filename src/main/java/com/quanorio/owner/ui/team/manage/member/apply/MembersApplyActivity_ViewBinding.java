/*
 * Binds MembersApplyActivity's title, TabLayout, ViewPager and back button. Views are looked up by
 * id in a root view and stored on the activity, and the back button gets a debounced listener that
 * calls onClick. unbind releases all of them, once.
 */
package com.quanorio.owner.ui.team.manage.member.apply;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jay.base_video.R;

public final class MembersApplyActivity_ViewBinding implements Unbinder {
  private MembersApplyActivity target;

  private View viewBack;

  public MembersApplyActivity_ViewBinding(MembersApplyActivity target) {
    // Uses the window's decor view as the root, so it must run after the layout has been inflated
    // into the window.
    this(target, target.getWindow().getDecorView());
  }

  public MembersApplyActivity_ViewBinding(final MembersApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.tlMember = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tl_member, "field 'tlMember'", TabLayout.class);
    target.vpMember = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.vp_member, "field 'vpMember'", ViewPager.class);
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view along, so onClick can tell its sources apart.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MembersApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a second unbind hits the IllegalStateException above instead of clearing
    // twice.
    this.target = null;

    target.mTitleTv = null;
    target.tlMember = null;
    target.vpMember = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
