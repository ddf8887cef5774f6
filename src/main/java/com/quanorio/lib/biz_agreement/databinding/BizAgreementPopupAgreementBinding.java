/*
 * A view binding for the agreement popup. inflate loads the layout and calls bind. bind finds the
 * cancel and submit buttons, the bottom bar and three text views by id, and exposes them as final
 * fields with the RelativeLayout root. The lookups run in a fixed order and stop at the first view
 * that is absent. That view's resource name is then reported in a NullPointerException.
 */
package com.quanorio.lib.biz_agreement.databinding;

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

import com.quanorio.lib.biz_agreement.R;

public final class BizAgreementPopupAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout popupRoot;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  private BizAgreementPopupAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull Button submitButton,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout popupRoot,
      @NonNull TextView tvChatContent, @NonNull TextView tvPrivacy, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.llBottom = llBottom;
    this.popupRoot = popupRoot;
    this.tvChatContent = tvChatContent;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizAgreementPopupAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizAgreementPopupAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added when requested, so parent must be non-null
    // if attachToParent is true. bind runs in either case.
    View root = inflater.inflate(R.layout.biz_agreement_popup_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizAgreementPopupAgreementBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. A break out of this labeled block leaves it at the first
    // missing view, for the error message below.
    missingId: {
      id = R.id.btn_cancel;
      Button cancelButton = (Button) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button submitButton = (Button) rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // popupRoot is the root view itself rather than a child lookup, so it needs no id and no
      // missing check; it is the same object as rootView.
      RelativeLayout popupRoot = (RelativeLayout) rootView;

      id = R.id.tv_chat_content;
      TextView tvChatContent = (TextView) rootView.findViewById(id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = (TextView) rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = (TextView) rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      // Both casts need the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new BizAgreementPopupAgreementBinding((RelativeLayout) rootView, cancelButton,
          submitButton, llBottom, popupRoot, tvChatContent, tvPrivacy, tvTerms);
    }
    // getResourceName turns the numeric id into the full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
