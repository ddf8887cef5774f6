/*
 * Binds the activity_member_apply_reject layout: a LinearLayout root with a submit Button, an
 * EditText, a RelativeLayout and three TextViews. bind resolves the six ids in the order
 * btn_submit, et_input, rl_error_type, tv_input_number, tv_reject_note, tv_reject_type and throws
 * on the first one missing, so every public field of a returned binding is non-null. All access to
 * these views goes through the fields; the class holds no other state.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class ActivityMemberApplyRejectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final RelativeLayout errorTypeLayout;

  @NonNull
  public final TextView inputNumberText;

  @NonNull
  public final TextView rejectNoteText;

  @NonNull
  public final TextView rejectTypeText;

  private ActivityMemberApplyRejectBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button submitButton, @NonNull EditText inputEditText,
      @NonNull RelativeLayout errorTypeLayout, @NonNull TextView inputNumberText,
      @NonNull TextView rejectNoteText, @NonNull TextView rejectTypeText) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.inputEditText = inputEditText;
    this.errorTypeLayout = errorTypeLayout;
    this.inputNumberText = inputNumberText;
    this.rejectNoteText = rejectNoteText;
    this.rejectTypeText = rejectTypeText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMemberApplyRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberApplyRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call. Attaching is done separately, so inflate can return the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_member_apply_reject, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberApplyRejectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups are ordered. If both et_input and tv_reject_note are absent, the error names
    // et_input, because the block exits at the first null.
    missingId: {
      id = R.id.btn_submit;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.rl_error_type;
      RelativeLayout errorTypeLayout = rootView.findViewById(id);
      if (errorTypeLayout == null) {
        break missingId;
      }

      id = R.id.tv_input_number;
      TextView inputNumberText = rootView.findViewById(id);
      if (inputNumberText == null) {
        break missingId;
      }

      id = R.id.tv_reject_note;
      TextView rejectNoteText = rootView.findViewById(id);
      if (rejectNoteText == null) {
        break missingId;
      }

      id = R.id.tv_reject_type;
      TextView rejectTypeText = rootView.findViewById(id);
      if (rejectTypeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws a
      // ClassCastException here, after all six children were found.
      return new ActivityMemberApplyRejectBinding((LinearLayout) rootView, submitButton, inputEditText,
          errorTypeLayout, inputNumberText, rejectNoteText, rejectTypeText);
    }
    // getResourceName converts the int id into package:id/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
