/*
 * Holds typed references to the views of the activity_main layout: a LinearLayout root containing
 * a toolbar with back and reload icons, a title, a divider and an X5 WebView. Both inflate
 * overloads create the layout and hand it to bind. bind looks up every view by ID and builds the
 * object only when all six are found; otherwise it throws, naming the first missing ID.
 */
package com.quanorio.biz_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_study.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView reloadImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView backImage, @NonNull View divider, @NonNull ImageView reloadImage,
      @NonNull TextView titleText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backImage = backImage;
    this.divider = divider;
    this.reloadImage = reloadImage;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build the parent's
    // LayoutParams for the root. Adding it separately keeps the returned view the layout root
    // rather than the parent. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so breaking out of this labeled block
    // leaves id holding the first ID that failed. For example, a layout without nav_toolbar_title
    // stops there and reports that name.
    missingId: {
      id = R.id.nav_toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.nav_toolbar_back_img;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.nav_toolbar_bar_diver;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nav_toolbar_reload_img;
      ImageView reloadImage = (ImageView) rootView.findViewById(id);
      if (reloadImage == null) {
        break missingId;
      }

      id = R.id.nav_toolbar_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.test_webview;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // This cast, like the casts of the found views, throws ClassCastException if the layout uses
      // a different view type under that ID.
      return new ActivityMainBinding((LinearLayout) rootView, toolbar, backImage, divider,
          reloadImage, titleText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
