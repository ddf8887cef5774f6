/*
 * Binds layou_select_info_popt, a ConstraintLayout root containing a RecyclerView and an included
 * title bar that gets its own LayoutCommonTitleBarPopLayoutBinding. bind finds the bar's root view
 * and hands it to that binding's bind. Only then does it look up the RecyclerView, so the nested
 * binding is built before the list is checked.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class LayouSelectInfoPoptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, produced from the view with ID common_bar.
   */
  @NonNull
  public final LayoutCommonTitleBarPopLayoutBinding commonBar;

  @NonNull
  public final RecyclerView rvSelectJobInfo;

  private LayouSelectInfoPoptBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonTitleBarPopLayoutBinding commonBar,
      @NonNull RecyclerView rvSelectJobInfo) {
    this.rootView = rootView;
    this.commonBar = commonBar;
    this.rvSelectJobInfo = rvSelectJobInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayouSelectInfoPoptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayouSelectInfoPoptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached against parent for layout params, then attaches afterwards only on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layou_select_info_popt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayouSelectInfoPoptBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.common_bar;
      View commonBar = rootView.findViewById(id);
      if (commonBar == null) {
        break missingId;
      }
      // Binding the included bar here means any failure inside that call surfaces before
      // rv_select_job_info is looked up.
      LayoutCommonTitleBarPopLayoutBinding binding_commonBar = LayoutCommonTitleBarPopLayoutBinding.bind(commonBar);

      id = R.id.rv_select_job_info;
      RecyclerView rvSelectJobInfo = rootView.findViewById(id);
      if (rvSelectJobInfo == null) {
        break missingId;
      }

      return new LayouSelectInfoPoptBinding((ConstraintLayout) rootView, binding_commonBar,
          rvSelectJobInfo);
    }
    // Only IDs checked in this method reach here, and the common_bar lookup and rv_select_job_info
    // are the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
