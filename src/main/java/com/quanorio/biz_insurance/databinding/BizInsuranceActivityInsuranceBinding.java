/*
 * View binding for the biz_insurance_activity_insurance layout, whose root is a LinearLayout
 * holding a BossBridgeWebView with ID webView. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up the web view and throws if it is absent, so any binding it
 * returns has both views set. getRoot and getRootLayout return the same root object.
 */
package com.quanorio.biz_insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_web.widget.js.BossBridgeWebView;
import com.quanorio.biz_insurance.R;

public final class BizInsuranceActivityInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BossBridgeWebView webView;

  private BizInsuranceActivityInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull BossBridgeWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BizInsuranceActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizInsuranceActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false. Attaching during inflation would return the
    // parent instead of the layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.biz_insurance_activity_insurance, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizInsuranceActivityInsuranceBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the missing view's
    // ID. The code after the block turns that ID into a resource name for the error.
    missingId: {
      id = R.id.webView;
      BossBridgeWebView webView = (BossBridgeWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException.
      return new BizInsuranceActivityInsuranceBinding((LinearLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
