/*
 * Holds typed references to the contact-selection screen's views: a ConstraintLayout root, a
 * bottom FrameLayout, the included title bar's binding, a RecyclerView and two TextViews. inflate
 * creates the tree from the layout and passes it to bind, which resolves fl_bottom, include_title,
 * rv_list, tv_bottom_left and tv_group in that order. The holder is built only after all five are
 * found; otherwise a NullPointerException names the first missing id.
 */
package com.quanorio.biz_contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_contact.R;

public final class BizContactActivitySelectContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBottomLeft;

  @NonNull
  public final TextView tvGroup;

  /**
   * Private; bind is the only caller here, so every field is set from a checked lookup.
   */
  private BizContactActivitySelectContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull BaseResourcesLayoutTitleBarBinding titleBar,
      @NonNull RecyclerView rvList, @NonNull TextView tvBottomLeft, @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.titleBar = titleBar;
    this.rvList = rvList;
    this.tvBottomLeft = tvBottomLeft;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizContactActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizContactActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.biz_contact_activity_select_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizContactActivitySelectContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // fl_bottom is checked first, so it is the id reported whenever it is missing, even if the
      // title bar is absent too.
      id = R.id.fl_bottom;
      FrameLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.include_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      BaseResourcesLayoutTitleBarBinding binding_titleBar = BaseResourcesLayoutTitleBarBinding.bind(titleBar);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_bottom_left;
      TextView tvBottomLeft = rootView.findViewById(id);
      if (tvBottomLeft == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new BizContactActivitySelectContactBinding((ConstraintLayout) rootView, flBottom,
          binding_titleBar, rvList, tvBottomLeft, tvGroup);
    }
    // Example: if only tv_group is missing, the four earlier views resolve and the message gives
    // tv_group's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
