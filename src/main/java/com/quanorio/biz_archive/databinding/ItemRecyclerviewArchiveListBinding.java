/*
 * Holds the views of the item_recyclerview_archive_list layout, whose root is a FrameLayout. The
 * inflate overloads inflate that layout and pass the root to bind. bind looks up each required id
 * in turn and builds the binding only if every view is found. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.quanorio.biz_archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_archive.R;

public final class ItemRecyclerviewArchiveListBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout, so binding any other root class throws a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTeamManage;

  /**
   * Typed as plain View, so any view class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivTaxDot;

  @NonNull
  public final ImageView ivTaxLayer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so instances come only from bind once all seven views are found.
   */
  private ItemRecyclerviewArchiveListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTeamManage, @NonNull View divider, @NonNull ImageView ivArrow,
      @NonNull ImageView ivTaxDot, @NonNull ImageView ivTaxLayer, @NonNull TextView tvName,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.clTeamManage = clTeamManage;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivTaxDot = ivTaxDot;
    this.ivTaxLayer = ivTaxLayer;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes produce no layout params.
   */
  @NonNull
  public static ItemRecyclerviewArchiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewArchiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_recyclerview_archive_list, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewArchiveListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported below.
    int id;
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

      id = R.id.iv_arrow;
      // Typed lookups are cast on assignment, so a view of the wrong class under an id throws a
      // ClassCastException.
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_tax_dot;
      ImageView ivTaxDot = rootView.findViewById(id);
      if (ivTaxDot == null) {
        break missingId;
      }

      id = R.id.iv_tax_layer;
      ImageView ivTaxLayer = rootView.findViewById(id);
      if (ivTaxLayer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block.
      return new ItemRecyclerviewArchiveListBinding((FrameLayout) rootView, clTeamManage, divider,
          ivArrow, ivTaxDot, ivTaxLayer, tvName, tvState);
    }
    // Reached only by break; for example, if cl_team_manage is present and divider is absent, id
    // holds R.id.divider and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
