/*
 * Holds the root LinearLayout of activity_manage_team and nothing else, since no child views are
 * bound. inflate produces the view tree and hands it to bind, which only checks for null and
 * casts.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class ActivityManageTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private ActivityManageTeamBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityManageTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manage_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageTeamBinding bind(@NonNull View rootView) {
    // Without this check, a null rootView would pass the cast below and produce a binding whose
    // getRoot() returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityManageTeamBinding((LinearLayout) rootView);
  }
}
