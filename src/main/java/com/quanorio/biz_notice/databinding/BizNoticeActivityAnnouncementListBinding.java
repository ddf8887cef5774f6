/*
 * Wraps the announcement list layout in typed fields. inflate builds the tree from
 * R.layout.biz_notice_activity_announcement_list and passes it to bind. bind finds the bottom
 * button and the two included layouts, and wraps the includes in their own binding classes. Fields
 * are final and set only through the private constructor that bind calls.
 */
package com.quanorio.biz_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.base_widget.databinding.BaseWidgetLayoutRecyclerViewBinding;
import com.quanorio.biz_notice.R;

@SuppressWarnings("unchecked")
public final class BizNoticeActivityAnnouncementListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final BaseWidgetLayoutRecyclerViewBinding recyclerLayout;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBarLayout;

  private BizNoticeActivityAnnouncementListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button btnBottom, @NonNull BaseWidgetLayoutRecyclerViewBinding recyclerLayout,
      @NonNull BaseResourcesLayoutTitleBarBinding titleBarLayout) {
    this.rootLayout = rootLayout;
    this.btnBottom = btnBottom;
    this.recyclerLayout = recyclerLayout;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BizNoticeActivityAnnouncementListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizNoticeActivityAnnouncementListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the layout's own ConstraintLayout, not
    // parent. Attaching is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_notice_activity_announcement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizNoticeActivityAnnouncementListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // btn_bottom is checked first, so a layout missing both it and include_title reports
    // btn_bottom.
    missingId: {
      id = R.id.btn_bottom;
      Button btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.include_recycler;
      View includeRecycler = rootView.findViewById(id);
      if (includeRecycler == null) {
        break missingId;
      }
      BaseWidgetLayoutRecyclerViewBinding binding_includeRecycler = BaseWidgetLayoutRecyclerViewBinding.bind(includeRecycler);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      BaseResourcesLayoutTitleBarBinding binding_includeTitle = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three lookups pass.
      return new BizNoticeActivityAnnouncementListBinding((ConstraintLayout) rootView, btnBottom,
          binding_includeRecycler, binding_includeTitle);
    }
    // id holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
