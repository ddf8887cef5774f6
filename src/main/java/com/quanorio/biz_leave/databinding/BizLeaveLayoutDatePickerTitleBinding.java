/*
 * Gives typed access to a date-picker title bar whose root is a LinearLayout holding cancel,
 * confirm and title text views. inflate always hands the new view to bind. bind checks the three
 * text views in order and throws NullPointerException naming the first missing one, so every field
 * of a returned instance is non-null. Unlike the ConstraintLayout-rooted bindings in this package,
 * this one requires a LinearLayout root.
 */
package com.quanorio.biz_leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_leave.R;

public final class BizLeaveLayoutDatePickerTitleBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind, which is also why getRoot returns LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDatePickerTitle;

  /**
   * Private, reached only from bind once all three text views are found. All three arguments are
   * TextViews, so their order is the only thing tying each one to the right field.
   */
  private BizLeaveLayoutDatePickerTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvDatePickerTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDatePickerTitle = tvDatePickerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLeaveLayoutDatePickerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLeaveLayoutDatePickerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the title bar's root; attaching is done separately, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.biz_leave_layout_date_picker_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLeaveLayoutDatePickerTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.tv_date_picker_title;
      TextView tvDatePickerTitle = rootView.findViewById(id);
      if (tvDatePickerTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is anything other than a
      // LinearLayout.
      return new BizLeaveLayoutDatePickerTitleBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          tvDatePickerTitle);
    }
    // Resolves the failing ID to its resource name, for example one ending in id/tv_confirm, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
