/*
 * Binds a layout rooted at a LinearLayout with minus and plus frames, their image views and an
 * amount text. inflate produces the view and passes it to bind, which resolves the five children
 * in order and only then builds the binding. Any missing child stops the lookups and is reported
 * by resource name in a NullPointerException.
 */
package com.quanorio.base_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_widget.R;

public final class BaseComponentLayoutViewAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The frames and their images are separate views found by separate ids, and each one must be
   * present for bind to succeed.
   */
  @NonNull
  public final FrameLayout flMinus;

  @NonNull
  public final FrameLayout flPlus;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView tvAmount;

  private BaseComponentLayoutViewAmountBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMinus, @NonNull FrameLayout flPlus, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.flMinus = flMinus;
    this.flPlus = flPlus;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BaseComponentLayoutViewAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseComponentLayoutViewAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, because the inflater is told not to
    // attach.
    View root = inflater.inflate(R.layout.base_component_layout_view_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseComponentLayoutViewAmountBinding bind(@NonNull View rootView) {
    int id;
    // For example, if fl_minus and fl_plus are found but iv_minus is not, the block exits with id
    // at R.id.iv_minus, and the exception names that resource.
    missingId: {
      id = R.id.fl_minus;
      FrameLayout flMinus = rootView.findViewById(id);
      if (flMinus == null) {
        break missingId;
      }

      id = R.id.fl_plus;
      FrameLayout flPlus = rootView.findViewById(id);
      if (flPlus == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new BaseComponentLayoutViewAmountBinding((LinearLayout) rootView, flMinus, flPlus,
          ivMinus, ivPlus, tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
