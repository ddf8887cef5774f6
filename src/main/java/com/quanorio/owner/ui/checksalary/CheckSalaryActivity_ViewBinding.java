/*
 * Connects CheckSalaryActivity's back button to the activity's onClick and removes that link on
 * unbind, with no view stored on the activity itself.
 */
package com.quanorio.owner.ui.checksalary;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanorio.owner.R;

public final class CheckSalaryActivity_ViewBinding implements Unbinder {
  private CheckSalaryActivity target;

  private View backView;

  /**
   * Searches the window's decor view, so the content view must already be set, or the required
   * iv_back lookup throws IllegalStateException.
   */
  public CheckSalaryActivity_ViewBinding(CheckSalaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckSalaryActivity_ViewBinding(final CheckSalaryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw, and removing the listener ends the
    // anonymous listener's reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
