/*
 * Binds a header layout whose root is a LinearLayout and exposes no child views, only the root.
 * Both inflate overloads inflate with attachToParent false, add the root to the parent by hand
 * when asked, and then go through bind. bind checks only that the root is non-null before casting
 * it.
 */
package com.quanorio.biz_team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_team.R;

public final class BizTeamLayoutSelectedTeamListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BizTeamLayoutSelectedTeamListHeaderViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizTeamLayoutSelectedTeamListHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizTeamLayoutSelectedTeamListHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the returned view the layout root. A true flag with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.biz_team_layout_selected_team_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizTeamLayoutSelectedTeamListHeaderViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BizTeamLayoutSelectedTeamListHeaderViewBinding((LinearLayout) rootView);
  }
}
