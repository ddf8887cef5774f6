/*
 * Binds PersonalEducationListActivity's title, refresh layout, list and back control from its
 * layout, and unbind releases them. The constructor fills three required fields and sends iv_back
 * clicks to the activity's onClick through a debounced listener. It stores iv_back for unbind,
 * which nulls the fields, detaches the listener and throws if it is called twice.
 */
package com.quanorio.owner.ui.personaleducation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jay.base_video.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * {@link com.quanorio.owner.ui.personaleducation.PersonalEducationListActivity} 的ViewBinding
 *
 */
public final class PersonalEducationListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PersonalEducationListActivity target;

  private View backView;

  public PersonalEducationListActivity_ViewBinding(PersonalEducationListActivity target) {
    // Relies on the activity's decor view, so its content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalEducationListActivity_ViewBinding(final PersonalEducationListActivity target,
                                                   View source) {
    this.target = target;
    // tv_title is looked up through the base_video module's R; the other ids come from
    // com.quanorio.owner.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // stll_order must be a SmartRefreshLayout and swipe_target a RecyclerView, or binding throws.
    target.stllList = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.stll_order, "field 'stllList'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.swipe_target, "field 'rvList'", RecyclerView.class);
    View view;
    // iv_back is bound for its click only; backView keeps it so the listener can be removed later.
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debounced listener drops rapid repeat taps on iv_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalEducationListActivity target = this.target;
    // Any second unbind throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stllList = null;
    target.rvList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
