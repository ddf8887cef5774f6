/*
 * Binds a pull-to-refresh list layout whose root is a SmartRefreshLayout. bind casts the root
 * first, then finds the footer and header subtrees and the RecyclerView. The footer and header are
 * wrapped in LayoutFooterBinding and LayoutHeaderBinding, so their inner views come from those
 * classes' bind methods. refreshLayout and getRoot are the same instance.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A nested binding over the footer subtree, not over this root.
   */
  @NonNull
  public final LayoutFooterBinding footerBinding;

  /**
   * A nested binding built by LayoutHeaderBinding.bind on the subtree found under
   * swipe_refresh_header.
   */
  @NonNull
  public final LayoutHeaderBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutRecyclerViewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LayoutFooterBinding footerBinding,
      @NonNull LayoutHeaderBinding headerBinding, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.footerBinding = footerBinding;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach; the addView below
    // handles that when asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing-ID check runs.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.swipe_load_more_footer;
      // Only a null result here breaks to the error below.
      View footer = rootView.findViewById(R.id.swipe_load_more_footer);
      if (footer == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method.
      LayoutFooterBinding footerBinding = LayoutFooterBinding.bind(footer);

      id = R.id.swipe_refresh_header;
      // The header is checked after the footer, so when both are absent the footer's ID is the one
      // reported.
      View header = rootView.findViewById(R.id.swipe_refresh_header);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding headerBinding = LayoutHeaderBinding.bind(header);

      id = R.id.swipe_target;
      // The RecyclerView must carry the swipe_target ID, and it is the last view checked.
      RecyclerView recyclerView = rootView.findViewById(R.id.swipe_target);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutRecyclerViewBinding((SmartRefreshLayout) rootView, refreshLayout,
          footerBinding, headerBinding, recyclerView);
    }
    // Names the last ID tried, which after a break is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
