/*
 * Wraps an inflated not-invited-user layout whose root is a FrameLayout, and exposes its two
 * buttons, a ConstraintLayout and a tips TextView as final fields. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or pass an existing
 * root straight to bind. bind looks up each child by id in a fixed order and builds the instance
 * only when all four are found. Otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.quanorio.biz_team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_team.R;

public final class BizTeamLayoutNotInvitedUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBackHome;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final ConstraintLayout clNotInvitedUser;

  @NonNull
  public final TextView tvNotInvitedTips;

  private BizTeamLayoutNotInvitedUserBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnBackHome, @NonNull Button btnScan,
      @NonNull ConstraintLayout clNotInvitedUser, @NonNull TextView tvNotInvitedTips) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnScan = btnScan;
    this.clNotInvitedUser = clNotInvitedUser;
    this.tvNotInvitedTips = tvNotInvitedTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizTeamLayoutNotInvitedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizTeamLayoutNotInvitedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false, so the inflater returns the layout's
    // own root rather than the parent, and the parent only supplies layout params. Attaching is
    // then done by hand below. If attachToParent is true the parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.biz_team_layout_not_invited_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizTeamLayoutNotInvitedUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_back_home;
      Button btnBackHome = rootView.findViewById(id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.cl_not_invited_user;
      ConstraintLayout clNotInvitedUser = rootView.findViewById(id);
      if (clNotInvitedUser == null) {
        break missingId;
      }

      id = R.id.tv_not_invited_tips;
      TextView tvNotInvitedTips = rootView.findViewById(id);
      if (tvNotInvitedTips == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. A root of a different type fails here
      // with ClassCastException, even after all four lookups have succeeded.
      return new BizTeamLayoutNotInvitedUserBinding((FrameLayout) rootView, btnBackHome, btnScan,
          clNotInvitedUser, tvNotInvitedTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
