/*
 * Binds the activity_member_remove layout, whose root is a LinearLayout, to five typed fields.
 * inflate creates the tree without attaching it, adds it to parent only when asked, and passes the
 * root to bind. bind checks each required ID in turn and builds the binding only when all five
 * views are found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class ActivityMemberRemoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitRemove;

  @NonNull
  public final RelativeLayout clOperate;

  @NonNull
  public final LinearLayout llRemoveMember;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final TextView tvRemoveLabel;

  private ActivityMemberRemoveBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitRemove, @NonNull RelativeLayout clOperate,
      @NonNull LinearLayout llRemoveMember, @NonNull RecyclerView rvReason,
      @NonNull TextView tvRemoveLabel) {
    this.rootView = rootView;
    this.btnSubmitRemove = btnSubmitRemove;
    this.clOperate = clOperate;
    this.llRemoveMember = llRemoveMember;
    this.rvReason = rvReason;
    this.tvRemoveLabel = tvRemoveLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not parent. If attachToParent is
    // true and parent is null, the next line throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_member_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberRemoveBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still holding the failed ID, so the code
    // after the block runs only when a view is missing.
    missingId: {
      id = R.id.btn_submit_remove;
      Button btnSubmitRemove = rootView.findViewById(id);
      if (btnSubmitRemove == null) {
        break missingId;
      }

      id = R.id.cl_operate;
      RelativeLayout clOperate = rootView.findViewById(id);
      if (clOperate == null) {
        break missingId;
      }

      id = R.id.ll_remove_member;
      LinearLayout llRemoveMember = rootView.findViewById(id);
      if (llRemoveMember == null) {
        break missingId;
      }

      id = R.id.rv_reason;
      RecyclerView rvReason = rootView.findViewById(id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.tv_remove_label;
      TextView tvRemoveLabel = rootView.findViewById(id);
      if (tvRemoveLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityMemberRemoveBinding((LinearLayout) rootView, btnSubmitRemove, clOperate,
          llRemoveMember, rvReason, tvRemoveLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
