/*
 * A view binding for the agreement screen. inflate loads the layout and passes its root to bind.
 * bind finds the included title bar and the web view by id, wraps the title bar in its own
 * binding, and returns both as final fields beside the LinearLayout root. If either view is
 * absent, bind throws a NullPointerException that names the missing id's resource.
 */
package com.quanorio.lib.biz_agreement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.base_web.widget.x5.BaseX5WebView;
import com.quanorio.lib.biz_agreement.R;

public final class BizAgreementActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding includeTitle;

  @NonNull
  public final BaseX5WebView wvAgreement;

  private BizAgreementActivityAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull BaseResourcesLayoutTitleBarBinding includeTitle,
      @NonNull BaseX5WebView wvAgreement) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.wvAgreement = wvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizAgreementActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizAgreementActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the parent's layout params
    // apply while the root itself is returned. The parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.biz_agreement_activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizAgreementActivityAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking the result. A break therefore leaves id holding
    // the first view that was not found, which the message after the block reports.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      BaseResourcesLayoutTitleBarBinding binding_includeTitle = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.wv_argeement;
      BaseX5WebView wvAgreement = (BaseX5WebView) rootView.findViewById(id);
      if (wvAgreement == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BizAgreementActivityAgreementBinding((LinearLayout) rootView, binding_includeTitle,
          wvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
