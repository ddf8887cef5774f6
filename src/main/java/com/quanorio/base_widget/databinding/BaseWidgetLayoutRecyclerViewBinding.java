/*
 * Binds the pull-to-refresh list layout: a SmartRefreshLayout root holding a header, a footer and
 * a RecyclerView. inflate creates the layout and hands it to bind, which finds each child by id.
 * Header and footer are wrapped in their own binding types through their bind methods. bind
 * returns a binding holding all of them, or throws naming the first id it could not find.
 */
package com.quanorio.base_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_widget.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BaseWidgetLayoutRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseComponentLayoutFooterBinding footerBinding;

  @NonNull
  public final BaseComponentLayoutHeaderBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  private BaseWidgetLayoutRecyclerViewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull BaseComponentLayoutFooterBinding footerBinding,
      @NonNull BaseComponentLayoutHeaderBinding headerBinding,
      @NonNull RecyclerView recyclerView) {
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
  public static BaseWidgetLayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWidgetLayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred as in the dialog binding, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.base_widget_layout_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWidgetLayoutRecyclerViewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a SmartRefreshLayout fails with a
      // ClassCastException before the missing-id check runs.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.swipe_load_more_footer;
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      // The footer view is passed to its own binding class's bind, so its child views are resolved
      // there rather than in this method.
      BaseComponentLayoutFooterBinding footerBinding = BaseComponentLayoutFooterBinding.bind(footer);

      id = R.id.swipe_refresh_header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      BaseComponentLayoutHeaderBinding headerBinding = BaseComponentLayoutHeaderBinding.bind(header);

      // swipe_target is checked last. The order footer, header, list decides which id the error
      // names when several are absent.
      id = R.id.swipe_target;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BaseWidgetLayoutRecyclerViewBinding((SmartRefreshLayout) rootView, refreshLayout,
          footerBinding, headerBinding, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
