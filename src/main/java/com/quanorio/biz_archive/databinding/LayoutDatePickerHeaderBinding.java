/*
 * Holds the views of the layout_date_picker_header layout, whose root is a LinearLayout. The
 * inflate overloads inflate that layout and pass its root to bind. bind looks up the seven
 * required ids in order and constructs the binding only if all of them are found. The first
 * missing id stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.quanorio.biz_archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_archive.R;

public final class LayoutDatePickerHeaderBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a root of another class throws a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final RelativeLayout rlDateShow;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private LayoutDatePickerHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnd,
      @NonNull Button btnStart, @NonNull RelativeLayout rlDateShow, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvEndDate, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.btnEnd = btnEnd;
    this.btnStart = btnStart;
    this.rlDateShow = rlDateShow;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes yield no layout params.
   */
  @NonNull
  public static LayoutDatePickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDatePickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_date_picker_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDatePickerHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported below.
    int id;
    // Only the first missing id in this order is reported, even if later ones are also absent.
    missingId: {
      id = R.id.btn_end;
      // The result is cast to Button on assignment, so a view of another class under btn_end
      // throws a ClassCastException.
      Button btnEnd = rootView.findViewById(id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.rl_date_show;
      RelativeLayout rlDateShow = rootView.findViewById(id);
      if (rlDateShow == null) {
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

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new LayoutDatePickerHeaderBinding((LinearLayout) rootView, btnEnd, btnStart,
          rlDateShow, tvCancel, tvConfirm, tvEndDate, tvStartDate);
    }
    // Reached only by break; for example, if btn_end is found and btn_start is absent, the message
    // names btn_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
