/*
 * Binds the biz_cost_agent_adapter_apply layout, whose root is a ConstraintLayout, to typed fields
 * for two image views and three text views. inflate builds the tree and calls bind. bind casts the
 * root, resolves five child ids in order, and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.quanorio.biz_cost_agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_cost_agent.R;

public final class BizCostAgentAdapterApplyBinding implements ViewBinding {
  /**
   * root and rootLayout refer to the same ConstraintLayout, because bind passes the cast rootView
   * for both, so getRoot and rootLayout return one object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivState;

  /**
   * Declared as an ImageView and looked up with that cast, despite the tv prefix its text view
   * neighbours use.
   */
  @NonNull
  public final ImageView tvRole;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private BizCostAgentAdapterApplyBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivState, @NonNull ImageView tvRole,
      @NonNull TextView tvSub, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.ivState = ivState;
    this.tvRole = tvRole;
    this.tvSub = tvSub;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BizCostAgentAdapterApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCostAgentAdapterApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.biz_cost_agent_adapter_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCostAgentAdapterApplyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The root is taken as rootLayout without any lookup, so it never reaches the missing-id
      // path. A root that is not a ConstraintLayout throws ClassCastException here, before any id
      // is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.iv_state;
      ImageView ivState = (ImageView) rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      // Cast to ImageView, so a tv_role id on a TextView would throw ClassCastException here
      // rather than report a missing view.
      id = R.id.tv_role;
      ImageView tvRole = (ImageView) rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = (TextView) rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BizCostAgentAdapterApplyBinding((ConstraintLayout) rootView, rootLayout, ivState,
          tvRole, tvSub, tvTime, tvTitle);
    }
    // id holds the failed lookup's constant, and getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
