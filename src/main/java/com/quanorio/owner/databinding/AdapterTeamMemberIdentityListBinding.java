/*
 * Binds the adapter_team_member_identity_list row, whose root is a SwipeLayout holding a delete
 * button, a ConstraintLayout and several text and image views. inflate creates the tree from the
 * layout and passes the root to bind. bind finds each child by id in turn and either builds the
 * binding or throws for the first missing one.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;
import com.quanorio.base_widget.view.swipelayout.SwipeLayout;

public final class AdapterTeamMemberIdentityListBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  /**
   * Looked up by id like the other children; this class attaches no listener to it.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ConstraintLayout clTeamManage;

  /**
   * Same instance as rootView, taken by casting the root, not by a lookup.
   */
  @NonNull
  public final SwipeLayout container;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as ImageView, so callers set an image on it, not text.
   */
  @NonNull
  public final ImageView tvRole;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private AdapterTeamMemberIdentityListBinding(@NonNull SwipeLayout rootView,
      @NonNull Button btnDelete, @NonNull ConstraintLayout clTeamManage,
      @NonNull SwipeLayout container, @NonNull TextView tvName, @NonNull ImageView tvRole,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.clTeamManage = clTeamManage;
    this.container = container;
    this.tvName = tvName;
    this.tvRole = tvRole;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public SwipeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static AdapterTeamMemberIdentityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTeamMemberIdentityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; the row joins parent only through the
    // addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_team_member_identity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTeamMemberIdentityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = (Button) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cl_team_manage;
      ConstraintLayout clTeamManage = (ConstraintLayout) rootView.findViewById(id);
      if (clTeamManage == null) {
        break missingId;
      }

      // The root cast sits between lookups: if btn_delete or cl_team_manage is missing, the
      // NullPointerException comes first; otherwise a non-SwipeLayout root fails here with
      // ClassCastException.
      SwipeLayout container = (SwipeLayout) rootView;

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

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new AdapterTeamMemberIdentityListBinding((SwipeLayout) rootView, btnDelete,
          clTeamManage, container, tvName, tvRole, tvTime, tvType);
    }
    // id still holds whichever lookup failed, for example R.id.tv_time when every earlier child
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
