/*
 * Binds the completion screen, a ConstraintLayout root with a button, an image, a nested title bar
 * and a text view. inflate produces the detached root, adds it to a parent when asked, and calls
 * bind. bind looks up the four children by id and either builds the binding or throws with the
 * first missing id's resource name.
 */
package com.quanorio.biz_bank_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_bank_card.R;

public final class BizBankCardActivityCompletedBinding implements ViewBinding {
  private final ConstraintLayout container;

  public final Button completedButton;

  public final ImageView bankcardVerifyImage;

  /**
   * Wraps the included title layout in its own binding, built in bind from the view found by
   * R.id.layout_title.
   */
  public final BaseResourcesLayoutTitleBarBinding titleBar;

  public final TextView bankcardVerifyText;

  private BizBankCardActivityCompletedBinding(ConstraintLayout container,
      Button completedButton, ImageView bankcardVerifyImage,
      BaseResourcesLayoutTitleBarBinding titleBar,
      TextView bankcardVerifyText) {
    this.container = container;
    this.completedButton = completedButton;
    this.bankcardVerifyImage = bankcardVerifyImage;
    this.titleBar = titleBar;
    this.bankcardVerifyText = bankcardVerifyText;
  }

  public ConstraintLayout getContainer() {
    return container;
  }

  @Override
  public View getRoot() {
    return getContainer();
  }

  /**
   * Leaves the root unattached and without parent layout params.
   */
  public static BizBankCardActivityCompletedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BizBankCardActivityCompletedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so bind gets the inflated ConstraintLayout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.biz_bank_card_activity_completed, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BizBankCardActivityCompletedBinding bind(View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    // Lookups stop at the first null; e.g. if R.id.iv_bankcard_verify is absent, id keeps that
    // value, the later lookups are skipped and the message names it.
    missingId: {
      id = R.id.btn_completed;
      Button completedButton = (Button) rootView.findViewById(id);
      if (completedButton == null) {
        break missingId;
      }

      id = R.id.iv_bankcard_verify;
      ImageView bankcardVerifyImage = (ImageView) rootView.findViewById(id);
      if (bankcardVerifyImage == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      BaseResourcesLayoutTitleBarBinding titleBar = BaseResourcesLayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_bankcard_verify;
      TextView bankcardVerifyText = (TextView) rootView.findViewById(id);
      if (bankcardVerifyText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all
      // lookups passed.
      return new BizBankCardActivityCompletedBinding((ConstraintLayout) rootView, completedButton,
          bankcardVerifyImage, titleBar, bankcardVerifyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
