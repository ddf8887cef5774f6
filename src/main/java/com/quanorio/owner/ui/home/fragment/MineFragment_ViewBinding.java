/*
 * Connects MineFragment's profile and balance views to its fields and sends clicks from eight
 * views to its one onClick method. Views that are both fields and click targets are looked up
 * once, cast into the field, remembered privately, then given a listener. The amount labels,
 * binding row and refresh layout are fields only, and iv_header is a click target only. unbind
 * nulls the twelve fragment fields and detaches all eight listeners.
 */
package com.quanorio.owner.ui.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanorio.owner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as used up.
   */
  private MineFragment target;

  /**
   * Views kept only so unbind can remove their listeners; each is the same object stored in the
   * matching fragment field, except headerView, which has no field.
   */
  private View nameView;

  private View mobileView;

  private View bindWeixinView;

  private View withdrawView;

  private View billingDetailsView;

  private View settingView;

  private View headLayoutView;

  private View headerView;

  /**
   * The description strings passed to the lookups appear in the exception message when an id is
   * missing or the view has the wrong class.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mNameTv' and method 'onClick'");
    // castView reuses the view already found instead of searching again, and throws if tv_name is
    // not a TextView.
    target.mNameTv = Utils.castView(view, R.id.tv_name, "field 'mNameTv'", TextView.class);
    nameView = view;
    // Every listener forwards the clicked view to the same onClick, so the fragment must branch on
    // v's id. The debouncing base class drops any click on a debounced view that arrives before
    // the main thread runs the re-enable step posted after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'mMobileTv' and method 'onClick'");
    target.mMobileTv = Utils.castView(view, R.id.tv_mobile, "field 'mMobileTv'", TextView.class);
    mobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three amount labels are display-only, so each is found and typed in one call without
    // keeping the view for unbind.
    target.mAvaiAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount_available, "field 'mAvaiAmountTv'", TextView.class);
    target.mTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTotalAmountTv'", TextView.class);
    target.mFrozenAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_frozen_amount, "field 'mFrozenAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_weixin, "field 'mBindWeixinTv' and method 'onClick'");
    target.mBindWeixinTv = Utils.castView(view, R.id.tv_bind_weixin, "field 'mBindWeixinTv'", TextView.class);
    bindWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'mWithdrawBtn' and method 'onClick'");
    target.mWithdrawBtn = Utils.castView(view, R.id.btn_withdraw, "field 'mWithdrawBtn'", Button.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_billing_details, "field 'mBillingDetailsTv' and method 'onClick'");
    target.mBillingDetailsTv = Utils.castView(view, R.id.tv_billing_details, "field 'mBillingDetailsTv'", TextView.class);
    billingDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBinding = Utils.findRequiredViewAsType(source, R.id.ll_binding, "field 'llBinding'", LinearLayout.class);
    target.stllTask = Utils.findRequiredViewAsType(source, R.id.stll_order, "field 'stllTask'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_head, "field 'clHead' and method 'onClick'");
    target.clHead = Utils.castView(view, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_header gets only a listener, so unbind has no fragment field to clear for it and only
    // removes the listener.
    view = Utils.findRequiredView(source, R.id.iv_header, "method 'onClick'");
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the fragment fields lets the fragment outlive its view hierarchy without holding the
    // views; removing the listeners ends the anonymous classes' hold on the fragment.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mMobileTv = null;
    target.mAvaiAmountTv = null;
    target.mTotalAmountTv = null;
    target.mFrozenAmountTv = null;
    target.mBindWeixinTv = null;
    target.mWithdrawBtn = null;
    target.mBillingDetailsTv = null;
    target.llBinding = null;
    target.stllTask = null;
    target.ivSetting = null;
    target.clHead = null;

    nameView.setOnClickListener(null);
    nameView = null;
    mobileView.setOnClickListener(null);
    mobileView = null;
    bindWeixinView.setOnClickListener(null);
    bindWeixinView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    billingDetailsView.setOnClickListener(null);
    billingDetailsView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    headerView.setOnClickListener(null);
    headerView = null;
  }
}
