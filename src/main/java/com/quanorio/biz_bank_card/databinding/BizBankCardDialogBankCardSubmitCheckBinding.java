/*
 * Gives typed access to the views of the submit check dialog layout: a title, a content text,
 * cancel and confirm texts and an error correction button. bind checks each child by id in order
 * and throws on the first one missing, naming it; otherwise it returns a holder whose fields are
 * all non-null. BankCardSubmitCheckDialog inflates this same layout itself and finds these views
 * by id without going through this class.
 */
package com.quanorio.biz_bank_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_bank_card.R;

public final class BizBankCardDialogBankCardSubmitCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cancel and confirm views are typed as TextView, so any TextView or subclass, including
   * Button, satisfies the cast in bind.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Unlike the two above, this view must be a Button or a subclass.
   */
  @NonNull
  public final Button btnErrorCorrection;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private BizBankCardDialogBankCardSubmitCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull Button btnErrorCorrection, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnErrorCorrection = btnErrorCorrection;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizBankCardDialogBankCardSubmitCheckBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizBankCardDialogBankCardSubmitCheckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; attaching happens below, and bind runs on
    // the same root either way.
    View root = inflater.inflate(R.layout.biz_bank_card_dialog_bank_card_submit_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizBankCardDialogBankCardSubmitCheckBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name
    int id;
    // Each miss breaks out with id still holding the view just looked up. For example, with
    // tv_content absent, the three button lookups pass and the exception names tv_content.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_error_correction;
      Button btnErrorCorrection = (Button) rootView.findViewById(id);
      if (btnErrorCorrection == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BizBankCardDialogBankCardSubmitCheckBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, btnErrorCorrection, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
