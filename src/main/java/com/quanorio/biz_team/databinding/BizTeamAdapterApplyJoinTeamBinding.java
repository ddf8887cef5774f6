/*
 * Holds typed references to the views of layout biz_team_adapter_apply_join_team: a button, two
 * constraint layouts, two images, two texts and two plain views, none of them included layouts.
 * inflate builds the tree, attaches it only when asked, and passes it to bind. bind looks up the
 * nine ids in order and throws, naming the first one not found. The constructor is private, so
 * instances only come from bind.
 */
package com.quanorio.biz_team.databinding;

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

import com.quanorio.biz_team.R;

public final class BizTeamAdapterApplyJoinTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnToCompleted;

  /**
   * Nested ConstraintLayout found by id cy_step, distinct from the root itself.
   */
  @NonNull
  public final ConstraintLayout cyStep;

  @NonNull
  public final ConstraintLayout cyStepMask;

  @NonNull
  public final ImageView ivAlreadyCompleted;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvStepType;

  /**
   * Typed as plain View, so any view class under view_bottom is accepted.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  private BizTeamAdapterApplyJoinTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnToCompleted, @NonNull ConstraintLayout cyStep,
      @NonNull ConstraintLayout cyStepMask, @NonNull ImageView ivAlreadyCompleted,
      @NonNull ImageView ivState, @NonNull TextView tvStep, @NonNull TextView tvStepType,
      @NonNull View viewBottom, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnToCompleted = btnToCompleted;
    this.cyStep = cyStep;
    this.cyStepMask = cyStepMask;
    this.ivAlreadyCompleted = ivAlreadyCompleted;
    this.ivState = ivState;
    this.tvStep = tvStep;
    this.tvStepType = tvStepType;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizTeamAdapterApplyJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizTeamAdapterApplyJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps inflation from adding the view; the explicit add below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.biz_team_adapter_apply_join_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizTeamAdapterApplyJoinTeamBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id set to it, for the error message.
    int id;
    missingId: {
      id = R.id.btn_to_completed;
      Button btnToCompleted = rootView.findViewById(id);
      if (btnToCompleted == null) {
        break missingId;
      }

      id = R.id.cy_step;
      // Assigning to ConstraintLayout makes a view of another class under cy_step fail with
      // ClassCastException, not the missing-view error.
      ConstraintLayout cyStep = rootView.findViewById(id);
      if (cyStep == null) {
        break missingId;
      }

      id = R.id.cy_step_mask;
      ConstraintLayout cyStepMask = rootView.findViewById(id);
      if (cyStepMask == null) {
        break missingId;
      }

      id = R.id.iv_already_completed;
      ImageView ivAlreadyCompleted = rootView.findViewById(id);
      if (ivAlreadyCompleted == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_step_type;
      TextView tvStepType = rootView.findViewById(id);
      if (tvStepType == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      // Last lookup; reaching the return below means all nine views exist.
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast.
      return new BizTeamAdapterApplyJoinTeamBinding((ConstraintLayout) rootView, btnToCompleted,
          cyStep, cyStepMask, ivAlreadyCompleted, ivState, tvStep, tvStepType, viewBottom, viewTop);
    }
    // Only via break: if only view_top is absent, id is R.id.view_top and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
