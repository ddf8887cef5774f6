/*
 * Binds InviteMembersActivity's title, team-name text, QR-code image and back button. Each view is
 * found by id under a root view and assigned to the activity, and back-button clicks go through a
 * debouncing listener to the activity's onClick. unbind undoes this once; calling it again throws.
 */
package com.quanorio.owner.ui.team.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jay.base_video.R;

public final class InviteMembersActivity_ViewBinding implements Unbinder {
  private InviteMembersActivity target;

  private View viewBack;

  public InviteMembersActivity_ViewBinding(InviteMembersActivity target) {
    // Searches the decor view, so it works only once setContentView has run; before that, the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public InviteMembersActivity_ViewBinding(final InviteMembersActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mTeamNameTv = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_team_name, "field 'mTeamNameTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.iv_qrcode, "field 'imageView'", ImageView.class);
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
    InviteMembersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTeamNameTv = null;
    target.imageView = null;

    // Removing the listener ends the view's hold on the activity through the anonymous class.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
