/*
 * Holds the views of a mask application panel: an agree-all button, a top row, the application
 * list, two text views and the root. inflate builds the layout unattached, adds it to the parent
 * on request and hands it to bind. bind finds each child by id in declaration order and constructs
 * the holder only after all five lookups succeed. The root is exposed twice, as getRoot() and as
 * the public field root, so either reference reaches the same LinearLayout.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class LayoutMaskApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgreeAll;

  @NonNull
  public final LinearLayout llApplyTop;

  @NonNull
  public final RecyclerView rvApply;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvMoreApply;

  @NonNull
  public final TextView tvTotalNumber;

  private LayoutMaskApplyBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgreeAll,
      @NonNull LinearLayout llApplyTop, @NonNull RecyclerView rvApply, @NonNull LinearLayout root,
      @NonNull TextView tvMoreApply, @NonNull TextView tvTotalNumber) {
    this.rootView = rootView;
    this.btnAgreeAll = btnAgreeAll;
    this.llApplyTop = llApplyTop;
    this.rvApply = rvApply;
    this.root = root;
    this.tvMoreApply = tvMoreApply;
    this.tvTotalNumber = tvTotalNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaskApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaskApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mask_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaskApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_agree_all;
      Button btnAgreeAll = rootView.findViewById(id);
      if (btnAgreeAll == null) {
        break missingId;
      }

      id = R.id.ll_apply_top;
      LinearLayout llApplyTop = rootView.findViewById(id);
      if (llApplyTop == null) {
        break missingId;
      }

      id = R.id.rv_apply;
      RecyclerView rvApply = rootView.findViewById(id);
      if (rvApply == null) {
        break missingId;
      }

      // root is the panel's own root cast, not a lookup, so it has no missing check. Because the
      // cast sits here, a root that is not a LinearLayout throws ClassCastException before the two
      // text views are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_more_apply;
      TextView tvMoreApply = rootView.findViewById(id);
      if (tvMoreApply == null) {
        break missingId;
      }

      id = R.id.tv_total_number;
      TextView tvTotalNumber = rootView.findViewById(id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      return new LayoutMaskApplyBinding((LinearLayout) rootView, btnAgreeAll, llApplyTop, rvApply,
          root, tvMoreApply, tvTotalNumber);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // absent view in the order above. For example, it names tv_more_apply if the button, row and
    // list were found but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
