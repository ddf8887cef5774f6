/*
 * Binds MaskManageActivity's header, summary figures, receive and apply lists and eight clickable
 * controls from one layout, and unbind releases them. The constructor fills twenty activity fields
 * with required views. Four of the clickable views are also fields, and four more exist only as
 * click targets. Each clickable view gets a debounced listener that calls the activity's one
 * onClick, and it is stored in a private field so unbind can detach it. Any missing id or wrong
 * view type throws during construction, and unbind throws if called twice.
 */
package com.quanorio.owner.ui.mask.manage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jay.base_video.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MaskManageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value means the bindings are
   * already gone.
   */
  private MaskManageActivity target;

  /**
   * This and the seven fields below hold the clickable views purely so unbind can set their
   * listeners to null; each is assigned together with its listener.
   */
  private View chooseTeamView;

  private View otherRemovalView;

  private View moreReceiveView;

  private View moreApplyView;

  private View backView;

  private View purchaseView;

  private View appointmentView;

  private View agreeAllView;

  public MaskManageActivity_ViewBinding(MaskManageActivity target) {
    // Uses the activity's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MaskManageActivity_ViewBinding(final MaskManageActivity target, View source) {
    this.target = target;
    // tv_title comes from the base_video module's R, and every other id from com.quanorio.owner.R.
    // All of them must be found under the same source view.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // Each lookup throws if nsv_mask_tip and the other ids are missing or have another type, so
    // the layout must keep these ids with these exact view classes.
    target.mContainerNsv = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.nsv_mask_tip, "field 'mContainerNsv'", NestedScrollView.class);
    // The field named stllTask is bound to the stll_order id and must be a SmartRefreshLayout.
    target.stllTask = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.stll_order, "field 'stllTask'", SmartRefreshLayout.class);
    View view;
    // ll_choose_team is found once, then cast to LinearLayout for mChooseCeamLl, and the same view
    // is reused for the listener; castView throws if the type does not match.
    target.mChooseCeamLl = Utils.castView(view = Utils.findRequiredView(source, com.quanorio.owner.R.id.ll_choose_team, "field 'mChooseCeamLl' and method 'onClick'"), com.quanorio.owner.R.id.ll_choose_team, "field 'mChooseCeamLl'", LinearLayout.class);
    chooseTeamView = view;
    // Every clickable view forwards to the same target.onClick, so that method must tell views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These eight TextViews show the team name and the stock and total figures; the binding only
    // stores them, and the activity fills them.
    target.mTeamNameTv = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_team_name, "field 'mTeamNameTv'", TextView.class);
    target.mStockQtyTv = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_stock_qty, "field 'mStockQtyTv'", TextView.class);
    target.mPurchaseTotalTv = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_purchase_total, "field 'mPurchaseTotalTv'", TextView.class);
    target.mDistributeTotalTv = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_distribute_total, "field 'mDistributeTotalTv'", TextView.class);
    target.mUntakeTotalTv = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_untake_total, "field 'mUntakeTotalTv'", TextView.class);
    target.mBalanceTotalTv = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_balance_total, "field 'mBalanceTotalTv'", TextView.class);
    target.mAllotTotalTv = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_allot_total, "field 'mAllotTotalTv'", TextView.class);
    target.mLossTotalTv = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_loss_total, "field 'mLossTotalTv'", TextView.class);
    // btn_other_removal must be a Button here, unlike the TextView and LinearLayout click targets.
    target.mOtherRemovalBtn = Utils.castView(view = Utils.findRequiredView(source, com.quanorio.owner.R.id.btn_other_removal, "field 'mOtherRemovalBtn' and method 'onClick'"), com.quanorio.owner.R.id.btn_other_removal, "field 'mOtherRemovalBtn'", Button.class);
    otherRemovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The receive list and its "more" link are bound in sequence; tv_more_receive is both a field
    // and a click target.
    target.mReceiveListRv = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.rv_receive, "field 'mReceiveListRv'", RecyclerView.class);
    target.mMoreReceiveTv = Utils.castView(view = Utils.findRequiredView(source, com.quanorio.owner.R.id.tv_more_receive, "field 'mMoreReceiveTv' and method 'onClick'"), com.quanorio.owner.R.id.tv_more_receive, "field 'mMoreReceiveTv'", TextView.class);
    moreReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTabApplyTl, mApplyTopLl, mApplyListRv and mTotalNumberTv hold the apply section; none of
    // them gets a listener.
    target.mTabApplyTl = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tab_apply, "field 'mTabApplyTl'", TabLayout.class);
    target.mApplyTopLl = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.ll_apply_top, "field 'mApplyTopLl'", LinearLayout.class);
    target.mApplyListRv = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.rv_apply, "field 'mApplyListRv'", RecyclerView.class);
    target.mTotalNumberTv = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_total_number, "field 'mTotalNumberTv'", TextView.class);
    target.mMoreApplyTv = Utils.castView(view = Utils.findRequiredView(source, com.quanorio.owner.R.id.tv_more_apply, "field 'mMoreApplyTv' and method 'onClick'"), com.quanorio.owner.R.id.tv_more_apply, "field 'mMoreApplyTv'", TextView.class);
    moreApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back, btn_purchase, btn_appointment and btn_agree_all get click handlers only, with no
    // field on the activity, so their references live solely in this class.
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.btn_purchase, "method 'onClick'");
    purchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.btn_appointment, "method 'onClick'");
    appointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.btn_agree_all, "method 'onClick'");
    agreeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaskManageActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the twenty fields set in the constructor are cleared; the eight clickable views are
    // handled separately below.
    target.mTitleTv = null;
    target.mContainerNsv = null;
    target.stllTask = null;
    target.mChooseCeamLl = null;
    target.mTeamNameTv = null;
    target.mStockQtyTv = null;
    target.mPurchaseTotalTv = null;
    target.mDistributeTotalTv = null;
    target.mUntakeTotalTv = null;
    target.mBalanceTotalTv = null;
    target.mAllotTotalTv = null;
    target.mLossTotalTv = null;
    target.mOtherRemovalBtn = null;
    target.mReceiveListRv = null;
    target.mMoreReceiveTv = null;
    target.mTabApplyTl = null;
    target.mApplyTopLl = null;
    target.mApplyListRv = null;
    target.mTotalNumberTv = null;
    target.mMoreApplyTv = null;

    // Detaching each listener before dropping the reference stops later clicks from reaching an
    // activity whose fields are now null.
    chooseTeamView.setOnClickListener(null);
    chooseTeamView = null;
    otherRemovalView.setOnClickListener(null);
    otherRemovalView = null;
    moreReceiveView.setOnClickListener(null);
    moreReceiveView = null;
    moreApplyView.setOnClickListener(null);
    moreApplyView = null;
    backView.setOnClickListener(null);
    backView = null;
    purchaseView.setOnClickListener(null);
    purchaseView = null;
    appointmentView.setOnClickListener(null);
    appointmentView = null;
    agreeAllView.setOnClickListener(null);
    agreeAllView = null;
  }
}
