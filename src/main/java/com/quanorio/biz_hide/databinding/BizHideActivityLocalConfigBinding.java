/*
 * Binds the views of the local-config list screen to typed fields: a submit button, a bottom bar,
 * a RecyclerView and two text views. inflate builds the layout and passes it to bind. bind looks
 * up each required id in a fixed order and builds the object only when all five are present;
 * otherwise it throws a NullPointerException that names the missing id.
 */
package com.quanorio.biz_hide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_hide.R;

public final class BizHideActivityLocalConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvConfig;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvLocalLabel;

  private BizHideActivityLocalConfigBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull LinearLayout llBottom, @NonNull RecyclerView rvConfig,
      @NonNull TextView tvAdd, @NonNull TextView tvLocalLabel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llBottom = llBottom;
    this.rvConfig = rvConfig;
    this.tvAdd = tvAdd;
    this.tvLocalLabel = tvLocalLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizHideActivityLocalConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given parent-built layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizHideActivityLocalConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in inflate so that addView below attaches the root only on request;
    // passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.biz_hide_activity_local_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizHideActivityLocalConfigBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, so if both tv_add and tv_local_label are absent, the error
    // names tv_add.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_config;
      RecyclerView rvConfig = rootView.findViewById(id);
      if (rvConfig == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_local_label;
      TextView tvLocalLabel = rootView.findViewById(id);
      if (tvLocalLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, throwing ClassCastException for any other root type.
      return new BizHideActivityLocalConfigBinding((LinearLayout) rootView, btnSubmit, llBottom,
          rvConfig, tvAdd, tvLocalLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
