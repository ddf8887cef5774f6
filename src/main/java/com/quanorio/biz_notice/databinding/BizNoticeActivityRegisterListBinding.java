/*
 * Binds the register list layout, a LinearLayout root holding two included layouts. inflate builds
 * the tree from R.layout.biz_notice_activity_register_list, and bind finds each include by id and
 * wraps it in that layout's own binding class. Callers reach the included children through
 * recyclerLayout and titleBarLayout rather than through views on this class.
 */
package com.quanorio.biz_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.base_widget.databinding.BaseWidgetLayoutRecyclerViewBinding;
import com.quanorio.biz_notice.R;

@SuppressWarnings("unchecked")
public final class BizNoticeActivityRegisterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final BaseWidgetLayoutRecyclerViewBinding recyclerLayout;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBarLayout;

  private BizNoticeActivityRegisterListBinding(@NonNull LinearLayout rootLayout,
      @NonNull BaseWidgetLayoutRecyclerViewBinding recyclerLayout,
      @NonNull BaseResourcesLayoutTitleBarBinding titleBarLayout) {
    this.rootLayout = rootLayout;
    this.recyclerLayout = recyclerLayout;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BizNoticeActivityRegisterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizNoticeActivityRegisterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as bind's input; with attachToParent true, addView
    // on a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.biz_notice_activity_register_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizNoticeActivityRegisterListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // The recycler include is looked up under include_recycler_view, not include_recycler, so
      // the layout must use that exact id.
      id = R.id.include_recycler_view;
      View includeRecyclerView = rootView.findViewById(id);
      if (includeRecyclerView == null) {
        break missingId;
      }
      // Wrapping the include gives recyclerLayout typed access to the include's children.
      BaseWidgetLayoutRecyclerViewBinding binding_includeRecyclerView = BaseWidgetLayoutRecyclerViewBinding.bind(includeRecyclerView);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      BaseResourcesLayoutTitleBarBinding binding_includeTitle = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      // The root must be a LinearLayout; any other type throws ClassCastException after both
      // lookups succeed.
      return new BizNoticeActivityRegisterListBinding((LinearLayout) rootView,
          binding_includeRecyclerView, binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
