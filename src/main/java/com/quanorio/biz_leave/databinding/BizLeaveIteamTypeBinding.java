/*
 * Inflates or binds a single-text-view type item and keeps its root ConstraintLayout and its
 * tv_type text view in final fields.
 */
package com.quanorio.biz_leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_leave.R;

public final class BizLeaveIteamTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which has already checked tvType.
   */
  private BizLeaveIteamTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLeaveIteamTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLeaveIteamTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the returned view is the item root; attaching is done below, and
    // only when a non-null parent is given with attachToParent true.
    View root = inflater.inflate(R.layout.biz_leave_iteam_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLeaveIteamTypeBinding bind(@NonNull View rootView) {
    // With only one required view, a plain check replaces the labeled block used for larger
    // layouts. A missing tv_type throws NullPointerException carrying its resource name.
    int id = R.id.tv_type;
    TextView tvType = rootView.findViewById(id);
    if (tvType == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the item's root to be a ConstraintLayout; any other root throws
    // ClassCastException.
    return new BizLeaveIteamTypeBinding((ConstraintLayout) rootView, tvType);
  }
}
