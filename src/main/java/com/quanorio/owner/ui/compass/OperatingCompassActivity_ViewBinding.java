/*
 * Binds OperatingCompassActivity's title, time, merchant and container views into its fields and
 * routes clicks on the back, time and merchant controls to its single onClick, which must tell
 * them apart by the clicked view's id. The constructor fills the fields and installs the
 * listeners, and unbind reverses both. The three private views exist only so unbind can detach
 * listeners without searching the hierarchy again.
 */
package com.quanorio.owner.ui.compass;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jay.base_video.R;

public final class OperatingCompassActivity_ViewBinding implements Unbinder {
  private OperatingCompassActivity target;

  private View backView;

  private View timeView;

  private View merchantView;

  /**
   * Uses the window decor view as the search root, so it must run after the content view is set,
   * or the required lookups throw IllegalStateException.
   */
  public OperatingCompassActivity_ViewBinding(OperatingCompassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperatingCompassActivity_ViewBinding(final OperatingCompassActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is resolved through the imported com.jay.base_video R class, while every other id
    // here is qualified with the app's own R class.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMerchant = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.ll_time, "method 'onClick'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.ll_merchant, "method 'onClick'");
    merchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets this.target be cleared before the fields are nulled, so any
    // later unbind call fails fast.
    OperatingCompassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.tvTime = null;
    target.tvMerchant = null;
    target.llContainer = null;

    backView.setOnClickListener(null);
    backView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    merchantView.setOnClickListener(null);
    merchantView = null;
  }
}
