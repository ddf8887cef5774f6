/*
 * Binds MembersManagementActivity's title and subtitle, member list, refresh layout, index bar,
 * removal tip container and text, team code text and unregistered text. It sends back and close
 * taps to the activity's single onClick. Ids come from three R classes: base_video for the title,
 * base_ocr for the close icon and the app's own R for the rest. unbind nulls the nine fields and
 * detaches both listeners, and calling it twice throws.
 */
package com.quanorio.owner.ui.team.manage.member.manage;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jay.base_video.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MembersManagementActivity_ViewBinding implements Unbinder {
  private MembersManagementActivity target;

  private View ivBackView;

  private View ivCloseView;

  public MembersManagementActivity_ViewBinding(MembersManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MembersManagementActivity_ViewBinding(final MembersManagementActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mTitleSubTv = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_title_sub, "field 'mTitleSubTv'", TextView.class);
    // The list and refresh layout use the same swipe_target and stll_order ids as the identity
    // verify fragment's binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mStllTask = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.stll_order, "field 'mStllTask'", SmartRefreshLayout.class);
    // The type check requires an IndexBar here, so a plain view under index_bar fails at bind
    // time.
    target.mIndexBar = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.index_bar, "field 'mIndexBar'", IndexBar.class);
    target.mRemoveTipCL = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.cl_remove_tip, "field 'mRemoveTipCL'", ConstraintLayout.class);
    target.mRemoveTipTv = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_remove_tip, "field 'mRemoveTipTv'", TextView.class);
    target.mTeamCodeTv = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_team_code, "field 'mTeamCodeTv'", TextView.class);
    target.mBrUnregisterTv = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_br_unregistered, "field 'mBrUnregisterTv'", TextView.class);
    // Both clickable images are bound with a listener only, so onClick's view argument is how the
    // activity tells the back and close taps apart.
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id comes from com.quanorio.base_ocr's R, so the layout must carry a view with that id
    // value or binding throws.
    view = Utils.findRequiredView(source, com.quanorio.base_ocr.R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MembersManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTitleSubTv = null;
    target.mRecyclerView = null;
    target.mStllTask = null;
    target.mIndexBar = null;
    target.mRemoveTipCL = null;
    target.mRemoveTipTv = null;
    target.mTeamCodeTv = null;
    target.mBrUnregisterTv = null;

    // Each listener is cleared before its reference is dropped, so the views no longer hold the
    // captured activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
