/*
 * Gives typed access to the views of the upload bank card request screen. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind finds the submit button and the
 * included title bar and stores them with the root in one immutable object. bind either returns a
 * holder with every reference filled or throws, so the fields are never null afterwards.
 */
package com.quanorio.biz_bank_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_bank_card.R;

public final class BizBankCardActivityUploadBankcardRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * The included title bar is wrapped in its own binding, built by that class's bind from the
   * include's root view.
   */
  @NonNull
  public final BaseResourcesLayoutTitleBarBinding layoutTitle;

  private BizBankCardActivityUploadBankcardRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull BaseResourcesLayoutTitleBarBinding layoutTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizBankCardActivityUploadBankcardRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizBankCardActivityUploadBankcardRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and never attaches the view itself;
    // attaching is done below, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_bank_card_activity_upload_bankcard_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizBankCardActivityUploadBankcardRequestBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name
    int id;
    // The first lookup that returns null breaks out of this block, which skips the constructor and
    // reaches the throw with id still set to that view.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      BaseResourcesLayoutTitleBarBinding binding_layoutTitle = BaseResourcesLayoutTitleBarBinding.bind(layoutTitle);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BizBankCardActivityUploadBankcardRequestBinding((ConstraintLayout) rootView,
          btnSubmit, binding_layoutTitle);
    }
    // The name has the form "package:type/entry", for example
    // "com.quanorio.biz_bank_card:id/btn_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
