/*
 * Binds the adapter_team_member_manage_list row, a LinearLayout holding a divider, two dot images,
 * an avatar text, a name text and further text and image views. inflate builds the tree from the
 * layout and hands its root to bind, which finds eight children by id in a fixed sequence. The
 * binding is built only when all eight are found; otherwise a NullPointerException names the first
 * id that failed.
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
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class AdapterTeamMemberManageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivStaffDotFirst;

  @NonNull
  public final ImageView ivStaffDotSecond;

  /**
   * The root view itself, not a child; it is assigned by casting in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvBlackNameOrder;

  /**
   * Typed as ImageView, as is tvRole; only image and View methods apply.
   */
  @NonNull
  public final ImageView tvBrUnregistered;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView tvRole;

  private AdapterTeamMemberManageListBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull ImageView ivStaffDotFirst,
      @NonNull ImageView ivStaffDotSecond, @NonNull LinearLayout container,
      @NonNull TextView tvAvatar, @NonNull TextView tvBlackNameOrder,
      @NonNull ImageView tvBrUnregistered, @NonNull TextView tvName, @NonNull ImageView tvRole) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivStaffDotFirst = ivStaffDotFirst;
    this.ivStaffDotSecond = ivStaffDotSecond;
    this.container = container;
    this.tvAvatar = tvAvatar;
    this.tvBlackNameOrder = tvBlackNameOrder;
    this.tvBrUnregistered = tvBrUnregistered;
    this.tvName = tvName;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static AdapterTeamMemberManageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTeamMemberManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent provides layout parameters here without attaching; attaching happens only
    // through the addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_team_member_manage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTeamMemberManageListBinding bind(@NonNull View rootView) {
    // Records the id currently being searched, so a break leaves it pointing at the failed view;
    // if only tv_black_name_order is absent, the message names it and the last three lookups never
    // run.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_staff_dot_first;
      ImageView ivStaffDotFirst = (ImageView) rootView.findViewById(id);
      if (ivStaffDotFirst == null) {
        break missingId;
      }

      id = R.id.iv_staff_dot_second;
      ImageView ivStaffDotSecond = (ImageView) rootView.findViewById(id);
      if (ivStaffDotSecond == null) {
        break missingId;
      }

      // Cast after the three earlier lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once divider and both dot images are found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_avatar;
      TextView tvAvatar = (TextView) rootView.findViewById(id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_black_name_order;
      TextView tvBlackNameOrder = (TextView) rootView.findViewById(id);
      if (tvBlackNameOrder == null) {
        break missingId;
      }

      id = R.id.tv_br_unregistered;
      ImageView tvBrUnregistered = (ImageView) rootView.findViewById(id);
      if (tvBrUnregistered == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      ImageView tvRole = (ImageView) rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      return new AdapterTeamMemberManageListBinding((LinearLayout) rootView, divider,
          ivStaffDotFirst, ivStaffDotSecond, container, tvAvatar, tvBlackNameOrder,
          tvBrUnregistered, tvName, tvRole);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
