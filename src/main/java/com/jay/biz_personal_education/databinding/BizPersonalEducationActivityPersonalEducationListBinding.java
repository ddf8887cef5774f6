/*
 * Binds the personal-education list layout, which is made of two included layouts: a recycler-view
 * layout and a title bar. bind finds each include by id, wraps it in its own binding, and throws
 * if either is absent. inflate produces the tree from the layout resource and hands it to bind.
 */
package com.jay.biz_personal_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jay.biz_personal_education.R;
import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.base_widget.databinding.BaseWidgetLayoutRecyclerViewBinding;

public final class BizPersonalEducationActivityPersonalEducationListBinding implements ViewBinding {
  /**
   * Layout root; bind casts the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseWidgetLayoutRecyclerViewBinding includeRecycler;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding includeTitle;

  private BizPersonalEducationActivityPersonalEducationListBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull BaseWidgetLayoutRecyclerViewBinding includeRecycler,
      @NonNull BaseResourcesLayoutTitleBarBinding includeTitle) {
    this.rootView = rootView;
    this.includeRecycler = includeRecycler;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizPersonalEducationActivityPersonalEducationListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizPersonalEducationActivityPersonalEducationListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so the root still gets parent's layout params. Passing
    // true for attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.biz_personal_education_activity_personal_education_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizPersonalEducationActivityPersonalEducationListBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each lookup lets the failure path name whichever include was missing.
      id = R.id.include_recycler;
      View includeRecycler = rootView.findViewById(id);
      if (includeRecycler == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so the recycler include is bound before the title include
      // is looked up.
      BaseWidgetLayoutRecyclerViewBinding binding_includeRecycler = BaseWidgetLayoutRecyclerViewBinding.bind(includeRecycler);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      BaseResourcesLayoutTitleBarBinding binding_includeTitle = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      return new BizPersonalEducationActivityPersonalEducationListBinding((ConstraintLayout) rootView,
          binding_includeRecycler, binding_includeTitle);
    }
    // For example, without include_title the message ends with its resource name,
    // id/include_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
