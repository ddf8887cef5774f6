/*
 * Binds the views of the leave-list layout, whose root is a LinearLayout, to typed fields. inflate
 * inflates the layout, optionally adds it to a parent, and passes the root to bind; bind can also
 * be called on a root that is already inflated. bind finds each required view by id in a fixed
 * order, and it wraps each of the five included layouts in that layout's own binding type, some
 * from other modules. It returns an instance only when all ten lookups succeed, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.quanorio.biz_leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarTransparentBinding;
import com.quanorio.base_widget.databinding.BaseComponentLayoutFooterBinding;
import com.quanorio.base_widget.databinding.BaseComponentLayoutHeaderBinding;
import com.quanorio.biz_leave.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Only bind calls the private constructor, so every field of an instance is non-null.
 */
public final class BizLeaveActivityLeaveListBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flApply;

  @NonNull
  public final FrameLayout flTip;

  /**
   * This field and includeTip, includeTitle, swipeLoadMoreFooter and swipeRefreshHeader hold
   * bindings over included views, not the views themselves.
   */
  @NonNull
  public final BizLeaveLayoutLeaveListHeaderViewBinding includeHeaderView;

  @NonNull
  public final BizLeaveLayoutLeaveListTipBinding includeTip;

  @NonNull
  public final BaseResourcesLayoutTitleBarTransparentBinding includeTitle;

  @NonNull
  public final SmartRefreshLayout stllOrder;

  @NonNull
  public final BaseComponentLayoutFooterBinding swipeLoadMoreFooter;

  @NonNull
  public final BaseComponentLayoutHeaderBinding swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final TextView tvClosedOrder;

  private BizLeaveActivityLeaveListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flApply, @NonNull FrameLayout flTip,
      @NonNull BizLeaveLayoutLeaveListHeaderViewBinding includeHeaderView,
      @NonNull BizLeaveLayoutLeaveListTipBinding includeTip,
      @NonNull BaseResourcesLayoutTitleBarTransparentBinding includeTitle,
      @NonNull SmartRefreshLayout stllOrder,
      @NonNull BaseComponentLayoutFooterBinding swipeLoadMoreFooter,
      @NonNull BaseComponentLayoutHeaderBinding swipeRefreshHeader,
      @NonNull RecyclerView swipeTarget, @NonNull TextView tvClosedOrder) {
    this.rootView = rootView;
    this.flApply = flApply;
    this.flTip = flTip;
    this.includeHeaderView = includeHeaderView;
    this.includeTip = includeTip;
    this.includeTitle = includeTitle;
    this.stllOrder = stllOrder;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.tvClosedOrder = tvClosedOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLeaveActivityLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLeaveActivityLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params, and the
    // addView below attaches the root. A null parent with attachToParent set to true throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.biz_leave_activity_leave_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLeaveActivityLeaveListBinding bind(@NonNull View rootView) {
    // This is updated before each lookup, so after a break it holds the id that failed, and the
    // exception message uses that id.
    int id;
    // A missing view breaks out of this block, skips the constructor call, and goes to the
    // exception below.
    missingId: {
      id = R.id.fl_apply;
      FrameLayout flApply = rootView.findViewById(id);
      if (flApply == null) {
        break missingId;
      }

      id = R.id.fl_tip;
      FrameLayout flTip = rootView.findViewById(id);
      if (flTip == null) {
        break missingId;
      }

      id = R.id.include_header_view;
      View includeHeaderView = rootView.findViewById(id);
      if (includeHeaderView == null) {
        break missingId;
      }
      // Each include is wrapped right after its own null check, so a missing include is reported
      // under its own id before any wrapping is tried.
      BizLeaveLayoutLeaveListHeaderViewBinding binding_includeHeaderView = BizLeaveLayoutLeaveListHeaderViewBinding.bind(includeHeaderView);

      id = R.id.include_tip;
      View includeTip = rootView.findViewById(id);
      if (includeTip == null) {
        break missingId;
      }
      BizLeaveLayoutLeaveListTipBinding binding_includeTip = BizLeaveLayoutLeaveListTipBinding.bind(includeTip);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      BaseResourcesLayoutTitleBarTransparentBinding binding_includeTitle = BaseResourcesLayoutTitleBarTransparentBinding.bind(includeTitle);

      id = R.id.stll_order;
      // The view with this id has to be a SmartRefreshLayout; any other type throws
      // ClassCastException at this assignment.
      SmartRefreshLayout stllOrder = rootView.findViewById(id);
      if (stllOrder == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      View swipeLoadMoreFooter = rootView.findViewById(id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }
      BaseComponentLayoutFooterBinding binding_swipeLoadMoreFooter = BaseComponentLayoutFooterBinding.bind(swipeLoadMoreFooter);

      id = R.id.swipe_refresh_header;
      View swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      BaseComponentLayoutHeaderBinding binding_swipeRefreshHeader = BaseComponentLayoutHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      RecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.tv_closed_order;
      TextView tvClosedOrder = rootView.findViewById(id);
      if (tvClosedOrder == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException even
      // after all the lookups have passed.
      return new BizLeaveActivityLeaveListBinding((LinearLayout) rootView, flApply, flTip,
          binding_includeHeaderView, binding_includeTip, binding_includeTitle, stllOrder,
          binding_swipeLoadMoreFooter, binding_swipeRefreshHeader, swipeTarget, tvClosedOrder);
    }
    // Example message: "Missing required view with ID: com.quanorio.biz_leave:id/fl_apply".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
