/*
 * Binds the activity_identity_update_details layout: a ConstraintLayout root with apply and reject
 * buttons, the ConstraintLayout cl_apply, an included title bar and a RecyclerView. bind checks
 * the five ids in a fixed order and stops at the first absent one, turning its id into a resource
 * name for the NullPointerException message. The included title bar is not kept as a raw View but
 * wrapped in its own LayoutTitleBarBinding, so its children are reached through titleBar.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class ActivityIdentityUpdateDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final ConstraintLayout applyLayout;

  /**
   * Binding for the included layout whose root has the id layout_title. It is built from that
   * include's root view, not from rootView.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView identityList;

  private ActivityIdentityUpdateDetailsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button applyButton, @NonNull Button rejectButton,
      @NonNull ConstraintLayout applyLayout, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull RecyclerView identityList) {
    this.rootLayout = rootLayout;
    this.applyButton = applyButton;
    this.rejectButton = rejectButton;
    this.applyLayout = applyLayout;
    this.titleBar = titleBar;
    this.identityList = identityList;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityIdentityUpdateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityUpdateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, so the
    // returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_identity_update_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityUpdateDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_apply;
      Button applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button rejectButton = rootView.findViewById(id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.cl_apply;
      ConstraintLayout applyLayout = rootView.findViewById(id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The include's root is fetched as a plain View and null-checked here, so the nested bind
      // below only runs on a view that exists.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_identity_list;
      RecyclerView identityList = rootView.findViewById(id);
      if (identityList == null) {
        break missingId;
      }

      return new ActivityIdentityUpdateDetailsBinding((ConstraintLayout) rootView, applyButton,
          rejectButton, applyLayout, titleBar, identityList);
    }
    // Reached only through a break. id still holds the lookup that failed, for example
    // rv_identity_list if everything before it resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
