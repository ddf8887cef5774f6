/*
 * Binds a header view for the mask screen: an appointment button and a mask text view under a
 * ConstraintLayout root. inflate renders the layout without attaching it, attaches it only when
 * asked, and ends in bind, which checks the button first and the text second.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class LayoutMaskHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAppointment;

  @NonNull
  public final TextView tvMask;

  private LayoutMaskHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAppointment, @NonNull TextView tvMask) {
    this.rootView = rootView;
    this.btnAppointment = btnAppointment;
    this.tvMask = tvMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaskHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaskHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly. With
    // false, a null parent is allowed.
    View root = inflater.inflate(R.layout.layout_mask_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaskHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_appointment;
      Button btnAppointment = rootView.findViewById(id);
      if (btnAppointment == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      TextView tvMask = rootView.findViewById(id);
      if (tvMask == null) {
        break missingId;
      }

      // Reached once both lookups return views. A root of any type other than ConstraintLayout
      // fails here with ClassCastException.
      return new LayoutMaskHeaderViewBinding((ConstraintLayout) rootView, btnAppointment, tvMask);
    }
    // If both views are missing, id still names btn_appointment, the first one checked, because
    // the block exits at that first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
