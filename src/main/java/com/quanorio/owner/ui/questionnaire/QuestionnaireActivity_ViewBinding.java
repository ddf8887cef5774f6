/*
 * Binds QuestionnaireActivity's title text, list, refresh layout and back button with ButterKnife.
 * A constructor looks up each view by id in a root view, stores it on the activity's fields and
 * wires back-button clicks to the activity's onClick. unbind reverses all of this. The
 * one-argument constructor searches the window's decor view, so it finds the views only after the
 * content view is set. unbind may run once per instance.
 */
package com.quanorio.owner.ui.questionnaire;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jay.base_video.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class QuestionnaireActivity_ViewBinding implements Unbinder {
  private QuestionnaireActivity target;

  /**
   * Kept so unbind can detach the listener, whose anonymous class holds the activity.
   */
  private View viewBack;

  public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionnaireActivity_ViewBinding(final QuestionnaireActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type. tv_title resolves through
    // com.jay.base_video.R, while the rest use com.quanorio.owner.R.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mStllTask = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.stll_order, "field 'mStllTask'", SmartRefreshLayout.class);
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
    QuestionnaireActivity target = this.target;
    // A second unbind throws; nulling target first is what lets this check detect it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRecyclerView = null;
    target.mStllTask = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
