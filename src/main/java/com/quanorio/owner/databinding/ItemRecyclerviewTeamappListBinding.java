/*
 * Binds item_recyclerview_teamapp_list: a ConstraintLayout root with two ImageViews and a
 * TextView. inflate builds the tree and forwards it to bind, which casts the root, then looks up
 * the three children in order. bind either constructs the holder or throws with the first missing
 * ID's name, and clRoot and getRoot return the same root object.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class ItemRecyclerviewTeamappListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind stores the cast root here as well as in rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivTeamAppIcon;

  @NonNull
  public final TextView tvTeamAppName;

  private ItemRecyclerviewTeamappListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivDot,
      @NonNull ImageView ivTeamAppIcon, @NonNull TextView tvTeamAppName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivDot = ivDot;
    this.ivTeamAppIcon = ivTeamAppIcon;
    this.tvTeamAppName = tvTeamAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewTeamappListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewTeamappListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given; attaching is deferred to the check below.
    View root = inflater.inflate(R.layout.item_recyclerview_teamapp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewTeamappListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // Cast first, so a root that is not a ConstraintLayout throws ClassCastException before any
      // child lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_dot;
      ImageView ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_team_app_icon;
      ImageView ivTeamAppIcon = rootView.findViewById(id);
      if (ivTeamAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_team_app_name;
      TextView tvTeamAppName = rootView.findViewById(id);
      if (tvTeamAppName == null) {
        break missingId;
      }

      return new ItemRecyclerviewTeamappListBinding((ConstraintLayout) rootView, clRoot, ivDot,
          ivTeamAppIcon, tvTeamAppName);
    }
    // Example: with iv_dot present but iv_team_app_icon absent, id holds R.id.iv_team_app_icon
    // when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
