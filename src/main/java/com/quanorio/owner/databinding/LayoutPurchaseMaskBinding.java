/*
 * Binds the purchase-mask layout: a divider, a number input and the cancel and confirm text views.
 * bind checks the four IDs in that order and throws NullPointerException naming the first missing
 * one. Any inflate call ends in bind, and getRoot returns the root as a LinearLayout.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class LayoutPurchaseMaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the divider ID may sit on any kind of view in the layout.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText numberInput;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  private LayoutPurchaseMaskBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull EditText numberInput, @NonNull TextView cancelText, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.divider = divider;
    this.numberInput = numberInput;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchaseMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching is left to the check below. attachToParent
    // true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.layout_purchase_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseMaskBinding bind(@NonNull View rootView) {
    // Set to each ID before its lookup, so the failure message names the view that was not found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_number;
      // Because the lookup result is assigned to EditText, a view of another type under et_number
      // fails with ClassCastException instead of the missing-view error.
      EditText numberInput = rootView.findViewById(R.id.et_number);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(R.id.tv_cancel);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(R.id.tv_confirm);
      if (confirmText == null) {
        break missingId;
      }

      // The root cast happens last, so missing children are reported before a non-LinearLayout
      // root fails.
      return new LayoutPurchaseMaskBinding((LinearLayout) rootView, divider, numberInput,
          cancelText, confirmText);
    }
    // Reports the missing view by its full resource name rather than the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
