/*
 * Binds the back image, title text and completed button of NewContractCompletedActivity's layout
 * to the activity, and routes completed-button taps to the activity's onClick through a debounced
 * listener. The constructor does every lookup at once, and unbind reverses them a single time.
 */
package com.quanorio.owner.ui.team.manage.member.contract.completed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanorio.owner.R;

public final class NewContractCompletedActivity_ViewBinding implements Unbinder {
  private NewContractCompletedActivity target;

  /**
   * Kept so unbind can detach the listener, which captures target and would otherwise keep the
   * activity reachable from the button.
   */
  private View btnCompletedView;

  public NewContractCompletedActivity_ViewBinding(NewContractCompletedActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public NewContractCompletedActivity_ViewBinding(final NewContractCompletedActivity target,
      View source) {
    this.target = target;

    View view;
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, com.jay.base_video.R.id.tv_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_completed, "method 'onClick'");
    btnCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewContractCompletedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;

    btnCompletedView.setOnClickListener(null);
    btnCompletedView = null;
  }
}
