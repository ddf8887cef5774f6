/*
 * Binds layout_allot_loss_mask: a LinearLayout root with a divider View, two EditTexts and five
 * TextViews. The inflate overloads create the tree and call bind, which checks all eight children
 * by ID in a fixed order. bind builds the holder only when none is missing; otherwise the first
 * absent ID is reported by name in a NullPointerException. The class only holds references, with
 * no listeners or text handling of its own.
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

public final class LayoutAllotLossMaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any View subclass with R.id.divider passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etNoteInput;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNoteInputNumber;

  @NonNull
  public final TextView tvOutType;

  @NonNull
  public final TextView tvOutTypeLabel;

  private LayoutAllotLossMaskBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull EditText etNoteInput, @NonNull EditText etNumber, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvNoteInputNumber, @NonNull TextView tvOutType,
      @NonNull TextView tvOutTypeLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.etNoteInput = etNoteInput;
    this.etNumber = etNumber;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNoteInputNumber = tvNoteInputNumber;
    this.tvOutType = tvOutType;
    this.tvOutTypeLabel = tvOutTypeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllotLossMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllotLossMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so layout params are derived from it; addView
    // below attaches when requested, and fails if parent is null.
    View root = inflater.inflate(R.layout.layout_allot_loss_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllotLossMaskBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Each step stores its ID in id before the lookup, so after a break id names the exact view
    // that was null. For example, with only tv_out_type_label absent, all seven earlier lookups
    // succeed and the message names tv_out_type_label.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_note_input;
      EditText etNoteInput = rootView.findViewById(id);
      if (etNoteInput == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_note_input_number;
      TextView tvNoteInputNumber = rootView.findViewById(id);
      if (tvNoteInputNumber == null) {
        break missingId;
      }

      id = R.id.tv_out_type;
      TextView tvOutType = rootView.findViewById(id);
      if (tvOutType == null) {
        break missingId;
      }

      id = R.id.tv_out_type_label;
      TextView tvOutTypeLabel = rootView.findViewById(id);
      if (tvOutTypeLabel == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all eight lookups succeed.
      return new LayoutAllotLossMaskBinding((LinearLayout) rootView, divider, etNoteInput, etNumber,
          tvCancel, tvConfirm, tvNoteInputNumber, tvOutType, tvOutTypeLabel);
    }
    // Reached solely through a break out of the labelled block; a successful bind returns before
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
