/*
 * Binds the biz_study_activity_yun_school layout: a LinearLayout root with an included title bar,
 * an included web-loading view and a BaseX5WebView. bind looks up the three IDs in order, wraps
 * each include in its own generated binding, and throws naming the first ID that is absent. The
 * inflate overloads only create the layout and delegate to bind.
 */
package com.quanorio.biz_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.base_web.databinding.BaseWebLayoutWebLoadingBinding;
import com.quanorio.base_web.widget.x5.BaseX5WebView;
import com.quanorio.biz_study.R;

public final class BizStudyActivityYunSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding includeTitle;

  /**
   * Wraps the included loading layout; callers reach its child views through this binding.
   */
  @NonNull
  public final BaseWebLayoutWebLoadingBinding includeWebLoading;

  @NonNull
  public final BaseX5WebView webView;

  private BizStudyActivityYunSchoolBinding(@NonNull LinearLayout rootView,
      @NonNull BaseResourcesLayoutTitleBarBinding includeTitle,
      @NonNull BaseWebLayoutWebLoadingBinding includeWebLoading, @NonNull BaseX5WebView webView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.includeWebLoading = includeWebLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizStudyActivityYunSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizStudyActivityYunSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for LayoutParams. Attaching happens afterwards when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_study_activity_yun_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizStudyActivityYunSchoolBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that breaking out of this block reports the ID that failed.
    // For instance, a layout without webView is reported under that ID after both includes have
    // already been bound.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      BaseResourcesLayoutTitleBarBinding binding_includeTitle = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.include_web_loading;
      View includeWebLoading = rootView.findViewById(id);
      if (includeWebLoading == null) {
        break missingId;
      }
      BaseWebLayoutWebLoadingBinding binding_includeWebLoading = BaseWebLayoutWebLoadingBinding.bind(includeWebLoading);

      id = R.id.webView;
      // The cast throws ClassCastException if the view under this ID is not a BaseX5WebView or a
      // subclass of it.
      BaseX5WebView webView = (BaseX5WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new BizStudyActivityYunSchoolBinding((LinearLayout) rootView, binding_includeTitle,
          binding_includeWebLoading, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
