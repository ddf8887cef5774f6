/*
 * Binds the meeting web layout, whose root is a FrameLayout, to four typed children. inflate
 * builds the tree from R.layout.biz_notice_activity_meeting_web, and bind looks up each child by
 * id before the private constructor stores them. Two of the children are plain Views, and the web
 * view field holds the BossBridgeWebView type from the base_web module.
 */
package com.quanorio.biz_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_web.widget.js.BossBridgeWebView;
import com.quanorio.base_widget.view.rcview.RCRelativeLayout;
import com.quanorio.biz_notice.R;

@SuppressWarnings("unchecked")
public final class BizNoticeActivityMeetingWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final RCRelativeLayout rcrWebCorner;

  @NonNull
  public final View viewPlaceholder;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final BossBridgeWebView webView;

  private BizNoticeActivityMeetingWebBinding(@NonNull FrameLayout rootLayout,
      @NonNull RCRelativeLayout rcrWebCorner, @NonNull View viewPlaceholder,
      @NonNull View viewStatusBar, @NonNull BossBridgeWebView webView) {
    this.rootLayout = rootLayout;
    this.rcrWebCorner = rcrWebCorner;
    this.viewPlaceholder = viewPlaceholder;
    this.viewStatusBar = viewStatusBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BizNoticeActivityMeetingWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizNoticeActivityMeetingWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.biz_notice_activity_meeting_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizNoticeActivityMeetingWebBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // Checked first, so when it and any later view are both missing, the message names
      // rcr_web_corner.
      id = R.id.rcr_web_corner;
      RCRelativeLayout rcrWebCorner = rootView.findViewById(id);
      if (rcrWebCorner == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = rootView.findViewById(id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The id is written webView, in camel case, unlike the snake_case ids looked up above.
      id = R.id.webView;
      BossBridgeWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Casting the root to FrameLayout fails with ClassCastException if the layout root is
      // another type.
      return new BizNoticeActivityMeetingWebBinding((FrameLayout) rootView, rcrWebCorner,
          viewPlaceholder, viewStatusBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
