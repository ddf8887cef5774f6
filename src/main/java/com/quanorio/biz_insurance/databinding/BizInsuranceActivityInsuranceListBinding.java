/*
 * View binding for the biz_insurance_activity_insurance_list layout: a ConstraintLayout root with
 * an included title bar (ID layout_title) and a BossBridgeWebView. inflate builds the tree and
 * hands its root to bind. bind resolves the title bar first and wraps it in a
 * BizInsuranceLayoutTitleBarBinding, then finds the web view. The first missing view ends binding
 * with a NullPointerException naming that view's resource.
 */
package com.quanorio.biz_insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_web.widget.js.BossBridgeWebView;
import com.quanorio.biz_insurance.R;

public final class BizInsuranceActivityInsuranceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BizInsuranceLayoutTitleBarBinding titleBar;

  @NonNull
  public final BossBridgeWebView webView;

  private BizInsuranceActivityInsuranceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BizInsuranceLayoutTitleBarBinding titleBar, @NonNull BossBridgeWebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BizInsuranceActivityInsuranceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizInsuranceActivityInsuranceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that bind receives the layout's own root, not the parent that
    // inflating with attach would return.
    View root = inflater.inflate(R.layout.biz_insurance_activity_insurance_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizInsuranceActivityInsuranceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind checks the title bar's own children. If the back icon or either text is
      // missing, it throws from there, before webView is checked.
      BizInsuranceLayoutTitleBarBinding titleBar = BizInsuranceLayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.webView;
      BossBridgeWebView webView = (BossBridgeWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new BizInsuranceActivityInsuranceListBinding((ConstraintLayout) rootView, titleBar,
          webView);
    }
    // id holds the last ID assigned before the break. For example, with layout_title found but
    // webView absent, it is R.id.webView, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
