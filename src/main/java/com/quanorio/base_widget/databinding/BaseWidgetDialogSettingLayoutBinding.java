/*
 * Wraps a dialog layout in a binding object that holds typed references to four TextViews (title,
 * content and two action texts) under a LinearLayout root. Both inflate overloads lead into bind.
 * bind looks up each view by id and either builds the binding or throws an error that names the
 * first id it could not find.
 */
package com.quanorio.base_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_widget.R;

/**
 * Instances are built only by bind, so every public field is non-null once a binding exists.
 */
public final class BaseWidgetDialogSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView settingView;

  @NonNull
  public final TextView titleView;

  private BaseWidgetDialogSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelView, @NonNull TextView contentView, @NonNull TextView settingView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.contentView = contentView;
    this.settingView = settingView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWidgetDialogSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWidgetDialogSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params. Attaching is
    // done explicitly below, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.base_widget_dialog_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWidgetDialogSettingLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id that failed. Views
    // are checked in the order cancel, content, setting, title.
    missingId: {
      id = R.id.dialog_setting_cancel;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.dialog_setting_content;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dialog_setting_setting;
      TextView settingView = rootView.findViewById(id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.dialog_setting_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with a
      // ClassCastException rather than the missing-view error.
      return new BaseWidgetDialogSettingLayoutBinding((LinearLayout) rootView, cancelView,
          contentView, settingView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
