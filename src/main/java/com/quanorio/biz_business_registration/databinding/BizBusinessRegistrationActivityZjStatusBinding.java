/*
 * Binds the zj status layout: a LinearLayout root holding two includes, each exposed as its own
 * nested binding. One is a recycler-view layout from the shared widget module, the other is the
 * shared title bar. bind resolves include_recycler first and then include_title, throwing with the
 * name of the first one absent. inflate only produces the view tree and delegates to bind.
 */
package com.quanorio.biz_business_registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.base_widget.databinding.BaseWidgetLayoutRecyclerViewBinding;
import com.quanorio.biz_business_registration.R;

public final class BizBusinessRegistrationActivityZjStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseWidgetLayoutRecyclerViewBinding recyclerLayout;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBar;

  private BizBusinessRegistrationActivityZjStatusBinding(@NonNull LinearLayout rootView,
      @NonNull BaseWidgetLayoutRecyclerViewBinding recyclerLayout,
      @NonNull BaseResourcesLayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.recyclerLayout = recyclerLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizBusinessRegistrationActivityZjStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached to a container nor given layout
    // params by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizBusinessRegistrationActivityZjStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. The addView below does the
    // attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.biz_business_registration_activity_zj_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizBusinessRegistrationActivityZjStatusBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception below.
    int id;
    // The order only affects the error. If both includes are absent, id is include_recycler when
    // the break occurs, so that is the name reported.
    missingId: {
      id = R.id.include_recycler;
      View includeRecycler = rootView.findViewById(id);
      if (includeRecycler == null) {
        break missingId;
      }
      // The recycler include root is wrapped in the widget module's binding only once it is known
      // to be non-null.
      BaseWidgetLayoutRecyclerViewBinding recyclerLayout = BaseWidgetLayoutRecyclerViewBinding.bind(includeRecycler);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      BaseResourcesLayoutTitleBarBinding titleBar = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      // Requires a LinearLayout root; any other type raises ClassCastException here.
      return new BizBusinessRegistrationActivityZjStatusBinding((LinearLayout) rootView,
          recyclerLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
