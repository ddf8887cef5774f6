/*
 * Holds the views of a layout whose FrameLayout root contains a BossBridgeWebView, so callers
 * reach the web view without their own lookups. Either inflate overload builds the view tree and
 * hands it to bind, which finds the web view, checks that it exists and wraps both views in a new
 * instance.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_web.widget.js.BossBridgeWebView;
import com.quanorio.owner.R;

public final class ActivityQuestionnaireWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BossBridgeWebView webView;

  private ActivityQuestionnaireWebBinding(@NonNull FrameLayout rootView,
      @NonNull BossBridgeWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionnaireWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always runs on the layout's own root rather than on
    // the parent. The view is added afterwards only when asked, and passing true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_questionnaire_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webView;
      BossBridgeWebView webView = (BossBridgeWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityQuestionnaireWebBinding((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
