/*
 * Binds MaskReceiveActivity's views and click handlers from an inflated layout, and unbind undoes
 * that binding. The constructor finds six required views and stores them in the activity's fields.
 * It wires btn_submit and iv_back to the activity's single onClick through debounced listeners and
 * keeps both views so unbind can detach those listeners. Binding must come first, and unbind may
 * run only once; a second call throws IllegalStateException.
 */
package com.quanorio.owner.ui.mask.distribute;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jay.base_video.R;
import com.quanorio.owner.view.richview.AmountView;

/**
 * {@link com.quanorio.owner.ui.mask.distribute.MaskReceiveActivity} 的ViewBinding
 *
 */
public final class MaskReceiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private MaskReceiveActivity target;

  /**
   * Kept only so unbind can remove the click listener from btn_submit.
   */
  private View submitView;

  private View backView;

  public MaskReceiveActivity_ViewBinding(MaskReceiveActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MaskReceiveActivity_ViewBinding(final MaskReceiveActivity target, View source) {
    this.target = target;
    // tv_title resolves through the base_video module's R, while the other ids use
    // com.quanorio.owner.R. Both must still name views in the same inflated layout.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not the
    // requested type, so a layout change surfaces here at bind time rather than later as a null
    // field.
    target.tvName = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReceiveDate = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_receive_date, "field 'tvReceiveDate'", TextView.class);
    View view;
    // The one lookup is used twice: it is cast to TextView for btnSubmit and kept in view for the
    // listener below; castView throws if the view is not a TextView.
    target.btnSubmit = Utils.castView(view = Utils.findRequiredView(source, com.quanorio.owner.R.id.btn_submit, "field 'btnSubmit' and method 'onClick'"), com.quanorio.owner.R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to the activity's
    // onClick, which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCustomIdTipsTv = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_custom_id_tips, "field 'mCustomIdTipsTv'", TextView.class);
    target.avAmount = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.av_amount, "field 'avAmount'", AmountView.class);
    // iv_back gets a click handler but no field, so its reference is held in backView only for
    // later cleanup.
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaskReceiveActivity target = this.target;
    // Clearing this.target right after the check makes every later call fail fast instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.tvName = null;
    target.tvReceiveDate = null;
    target.btnSubmit = null;
    target.mCustomIdTipsTv = null;
    target.avAmount = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into an unbound activity.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
