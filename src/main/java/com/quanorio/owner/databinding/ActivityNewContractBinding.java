/*
 * Binds the activity_new_contract layout, whose root is a ConstraintLayout, to six typed view
 * fields: a submit button, an image view, the title bar as a nested LayoutTitleBarBinding, a
 * NotifyBarView and two text views. inflate builds the tree and passes it to bind. bind looks the
 * views up in order and builds the instance only when all of them are present; otherwise it throws
 * a NullPointerException naming the first missing id.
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
import com.quanorio.owner.view.richview.NotifyBarView;

public final class ActivityNewContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivContractStartDate;

  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  /**
   * bind fetches this field with the generic findViewById, so the view under R.id.notify must be a
   * NotifyBarView or a subclass of it. Any other type fails the assignment with a
   * ClassCastException.
   */
  @NonNull
  public final NotifyBarView notify;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpdateInfo;

  private ActivityNewContractBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView ivContractStartDate, @NonNull LayoutTitleBarBinding layoutTitle,
      @NonNull NotifyBarView notify, @NonNull TextView tvName, @NonNull TextView tvUpdateInfo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivContractStartDate = ivContractStartDate;
    this.layoutTitle = layoutTitle;
    this.notify = notify;
    this.tvName = tvName;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to get layout params, then adds the root itself when
   * attachToParent is true. That case therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityNewContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewContractBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one leaves the block with its id.
    int id;
    // The checks run in field order: btn_submit, iv_contract_start_date, layout_title, notify,
    // tv_name, tv_update_info. Only the first absent id is reported.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_contract_start_date;
      ImageView ivContractStartDate = rootView.findViewById(id);
      if (ivContractStartDate == null) {
        break missingId;
      }

      // The title bar is only checked for presence here. It is wrapped by
      // LayoutTitleBarBinding.bind before notify is looked up.
      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.notify;
      NotifyBarView notify = rootView.findViewById(id);
      if (notify == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_update_info;
      TextView tvUpdateInfo = rootView.findViewById(id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A different root type throws a
      // ClassCastException even after every lookup has passed.
      return new ActivityNewContractBinding((ConstraintLayout) rootView, btnSubmit,
          ivContractStartDate, binding_layoutTitle, notify, tvName, tvUpdateInfo);
    }
    // Converts the id left by the failing check into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
