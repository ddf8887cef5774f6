/*
 * Binds the item_recyclerview_manage_team_list layout, whose LinearLayout root contains a
 * ConstraintLayout, two plain Views, an ImageView and a TextView. inflate builds the tree from the
 * layout resource and forwards it to bind. bind resolves the five children by ID in declaration
 * order and constructs the holder only when all are present; otherwise it throws with the name of
 * the first missing ID.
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

import com.quanorio.owner.R;

public final class ItemRecyclerviewManageTeamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTeamManage;

  /**
   * divider and dividerGap are typed as plain View, so any View subclass with these IDs satisfies
   * the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerGap;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvName;

  private ItemRecyclerviewManageTeamListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTeamManage, @NonNull View divider, @NonNull View dividerGap,
      @NonNull ImageView ivArrow, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clTeamManage = clTeamManage;
    this.divider = divider;
    this.dividerGap = dividerGap;
    this.ivArrow = ivArrow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewManageTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewManageTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here; attachment happens afterwards and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recyclerview_manage_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewManageTeamListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // id is overwritten before every lookup, so at the break it names exactly the view that was
    // not found.
    missingId: {
      id = R.id.cl_team_manage;
      ConstraintLayout clTeamManage = rootView.findViewById(id);
      if (clTeamManage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_gap;
      View dividerGap = rootView.findViewById(id);
      if (dividerGap == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, after all lookups succeed.
      return new ItemRecyclerviewManageTeamListBinding((LinearLayout) rootView, clTeamManage,
          divider, dividerGap, ivArrow, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
