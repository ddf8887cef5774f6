/*
 * Binds the activity_new_contract_completed layout to a completion button, an image view, the
 * title bar as a nested LayoutTitleBarBinding, and two text views. A caller gets an instance from
 * either inflate overload, or from bind on an existing tree. bind checks the five ids in order and
 * builds the object only when every view exists, so no field of a returned instance is null.
 */
package com.quanorio.owner.databinding;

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

import com.quanorio.owner.R;

public final class ActivityNewContractCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.btn_completed, so the layout must give its button that id rather than
   * btn_submit.
   */
  @NonNull
  public final Button btnCompleted;

  @NonNull
  public final ImageView ivIdcardVerify;

  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvSuccessSub;

  private ActivityNewContractCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCompleted, @NonNull ImageView ivIdcardVerify,
      @NonNull LayoutTitleBarBinding layoutTitle, @NonNull TextView tvSuccess,
      @NonNull TextView tvSuccessSub) {
    this.rootView = rootView;
    this.btnCompleted = btnCompleted;
    this.ivIdcardVerify = ivIdcardVerify;
    this.layoutTitle = layoutTitle;
    this.tvSuccess = tvSuccess;
    this.tvSuccessSub = tvSuccessSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without layout params derived from a
   * parent.
   */
  @NonNull
  public static ActivityNewContractCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent after inflation, so parent must be
   * non-null.
   */
  @NonNull
  public static ActivityNewContractCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_contract_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewContractCompletedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one leaves the block with its id.
    int id;
    // The checks run btn_completed, iv_idcard_verify, layout_title, tv_success, tv_success_sub. If
    // both text views were missing, the message would name tv_success only.
    missingId: {
      id = R.id.btn_completed;
      Button btnCompleted = rootView.findViewById(id);
      if (btnCompleted == null) {
        break missingId;
      }

      id = R.id.iv_idcard_verify;
      ImageView ivIdcardVerify = rootView.findViewById(id);
      if (ivIdcardVerify == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Only the resulting nested binding is stored; the raw title view is not kept.
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_success_sub;
      TextView tvSuccessSub = rootView.findViewById(id);
      if (tvSuccessSub == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with another root type throws a
      // ClassCastException here.
      return new ActivityNewContractCompletedBinding((ConstraintLayout) rootView, btnCompleted,
          ivIdcardVerify, binding_layoutTitle, tvSuccess, tvSuccessSub);
    }
    // Reports the first missing id by its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
