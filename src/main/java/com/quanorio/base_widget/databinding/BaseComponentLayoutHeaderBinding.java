/*
 * Binds a header layout whose root is a CommonRefreshHeaderView and exposes two images, a
 * container and two text views. inflate creates the view from the layout and passes it to bind.
 * bind looks up the five children in a fixed order and builds the binding only when all of them
 * exist. The first missing child stops the lookups and is named in a NullPointerException.
 */
package com.quanorio.base_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_widget.R;
import com.quanorio.base_widget.view.refresh.header.CommonRefreshHeaderView;

public final class BaseComponentLayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final CommonRefreshHeaderView rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRefreshLoading;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final TextView tvRefreshTime;

  @NonNull
  public final TextView tvRefreshTitle;

  private BaseComponentLayoutHeaderBinding(@NonNull CommonRefreshHeaderView rootView,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivRefreshLoading,
      @NonNull LinearLayout llRefresh, @NonNull TextView tvRefreshTime,
      @NonNull TextView tvRefreshTitle) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.ivRefreshLoading = ivRefreshLoading;
    this.llRefresh = llRefresh;
    this.tvRefreshTime = tvRefreshTime;
    this.tvRefreshTitle = tvRefreshTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root typed as View; it is the same object getRootView returns with its own type.
    return getRootView();
  }

  @NonNull
  public CommonRefreshHeaderView getRootView() {
    return rootView;
  }

  @NonNull
  public static BaseComponentLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseComponentLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added with addView, so attachToParent true
    // must come with a non-null parent.
    View root = inflater.inflate(R.layout.base_component_layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseComponentLayoutHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, with iv_refresh and iv_refresh_loading found but
    // ll_refresh absent, the block exits with id at R.id.ll_refresh, and the last two ids are
    // never searched.
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_refresh_loading;
      ImageView ivRefreshLoading = rootView.findViewById(id);
      if (ivRefreshLoading == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = rootView.findViewById(id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.tv_refresh_time;
      TextView tvRefreshTime = rootView.findViewById(id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      id = R.id.tv_refresh_title;
      TextView tvRefreshTitle = rootView.findViewById(id);
      if (tvRefreshTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a CommonRefreshHeaderView.
      return new BaseComponentLayoutHeaderBinding((CommonRefreshHeaderView) rootView, ivRefresh,
          ivRefreshLoading, llRefresh, tvRefreshTime, tvRefreshTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
