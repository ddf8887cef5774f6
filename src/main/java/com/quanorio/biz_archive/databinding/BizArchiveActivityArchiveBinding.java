/*
 * Holds the views of the biz_archive_activity_archive layout in final fields. Both inflate
 * overloads hand the inflated root to bind. bind looks up each required id under that root and
 * wraps the two included layouts in their own bindings. It builds the instance only if every
 * lookup succeeds; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.quanorio.biz_archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.base_widget.databinding.BaseWidgetLayoutRecyclerViewBinding;
import com.quanorio.base_widget.view.richview.NotifyBarView;
import com.quanorio.biz_archive.R;

public final class BizArchiveActivityArchiveBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so a root of any other
   * class throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final ConstraintLayout clApply;

  /**
   * Binding built by the included layout's own bind from the include's root view.
   */
  @NonNull
  public final BaseWidgetLayoutRecyclerViewBinding includeRecycler;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding includeTitle;

  @NonNull
  public final NotifyBarView notify;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Private, so an instance exists only after bind has found every view, which keeps every field
   * non-null.
   */
  private BizArchiveActivityArchiveBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAgree, @NonNull Button btnReject, @NonNull ConstraintLayout clApply,
      @NonNull BaseWidgetLayoutRecyclerViewBinding includeRecycler,
      @NonNull BaseResourcesLayoutTitleBarBinding includeTitle, @NonNull NotifyBarView notify,
      @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnReject = btnReject;
    this.clApply = clApply;
    this.includeRecycler = includeRecycler;
    this.includeTitle = includeTitle;
    this.notify = notify;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout_ attributes get no parent layout params.
   */
  @NonNull
  public static BizArchiveActivityArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizArchiveActivityArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout root; attaching is done just below.
    View root = inflater.inflate(R.layout.biz_archive_activity_archive, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizArchiveActivityArchiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported below.
    int id;
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.cl_apply;
      ConstraintLayout clApply = rootView.findViewById(id);
      if (clApply == null) {
        break missingId;
      }

      id = R.id.include_recycler;
      View includeRecycler = rootView.findViewById(id);
      if (includeRecycler == null) {
        break missingId;
      }
      // Can throw from inside the included layout's bind if one of its own views is missing.
      BaseWidgetLayoutRecyclerViewBinding binding_includeRecycler = BaseWidgetLayoutRecyclerViewBinding.bind(includeRecycler);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      BaseResourcesLayoutTitleBarBinding binding_includeTitle = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.notify;
      NotifyBarView notify = rootView.findViewById(id);
      if (notify == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new BizArchiveActivityArchiveBinding((LinearLayout) rootView, btnAgree, btnReject,
          clApply, binding_includeRecycler, binding_includeTitle, notify, rlContainer);
    }
    // Reached only by break, with id still set to the failing lookup; for example, if btn_agree is
    // found and btn_reject is absent, the message names btn_reject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
