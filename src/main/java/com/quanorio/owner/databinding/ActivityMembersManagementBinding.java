/*
 * Binds the activity_members_management layout to six typed fields under a LinearLayout root.
 * inflate builds the tree, adds it to parent only when asked, and calls bind. bind looks up each
 * required ID in order and either constructs the binding or throws a NullPointerException naming
 * the first missing ID. One lookup uses an ID from the com.quanorio.base_ocr module's R class
 * instead of the app's own.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.quanorio.owner.R;

public final class ActivityMembersManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRemoveTip;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBrUnregistered;

  @NonNull
  public final TextView tvRemoveTip;

  @NonNull
  public final TextView tvTeamCode;

  private ActivityMembersManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRemoveTip, @NonNull IndexBar indexBar,
      @NonNull ImageView ivClose, @NonNull TextView tvBrUnregistered,
      @NonNull TextView tvRemoveTip, @NonNull TextView tvTeamCode) {
    this.rootView = rootView;
    this.clRemoveTip = clRemoveTip;
    this.indexBar = indexBar;
    this.ivClose = ivClose;
    this.tvBrUnregistered = tvBrUnregistered;
    this.tvRemoveTip = tvRemoveTip;
    this.tvTeamCode = tvTeamCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembersManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembersManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_members_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembersManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_remove_tip;
      ConstraintLayout clRemoveTip = rootView.findViewById(id);
      if (clRemoveTip == null) {
        break missingId;
      }

      id = R.id.index_bar;
      // The result is cast to the library's IndexBar class on assignment, so a different view
      // class under index_bar throws ClassCastException instead of being reported as missing.
      IndexBar indexBar = rootView.findViewById(id);
      if (indexBar == null) {
        break missingId;
      }

      // The close icon is found by the base_ocr module's iv_close ID, so the layout must give that
      // view this exact ID. Renaming it in the layout without changing this reference makes bind
      // throw.
      id = com.quanorio.base_ocr.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_br_unregistered;
      TextView tvBrUnregistered = rootView.findViewById(id);
      if (tvBrUnregistered == null) {
        break missingId;
      }

      id = R.id.tv_remove_tip;
      TextView tvRemoveTip = rootView.findViewById(id);
      if (tvRemoveTip == null) {
        break missingId;
      }

      id = R.id.tv_team_code;
      TextView tvTeamCode = rootView.findViewById(id);
      if (tvTeamCode == null) {
        break missingId;
      }

      return new ActivityMembersManagementBinding((LinearLayout) rootView, clRemoveTip, indexBar,
          ivClose, tvBrUnregistered, tvRemoveTip, tvTeamCode);
    }
    // getResourceName turns the failed ID, including the base_ocr one, into its resource name, so
    // the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
