/*
 * Binds a layout with a cancel button and a reject-type list under a LinearLayout root. Both
 * inflate overloads end in bind, which finds the button and then the list by id and stops at the
 * first one that is missing. Otherwise it returns one holder whose fields stay fixed to those
 * views.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class LayoutMemberRejectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RecyclerView rvRejectType;

  private LayoutMemberRejectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull RecyclerView rvRejectType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvRejectType = rvRejectType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberRejectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberRejectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens just below, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.layout_member_reject_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberRejectTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rv_reject_type;
      RecyclerView rvRejectType = rootView.findViewById(id);
      if (rvRejectType == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root element. findViewById also matches the root itself if
      // the root carries the looked-up id.
      return new LayoutMemberRejectTypeBinding((LinearLayout) rootView, btnCancel, rvRejectType);
    }
    // The exception is a NullPointerException carrying the resource name, for example one ending
    // in id/rv_reject_type when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
