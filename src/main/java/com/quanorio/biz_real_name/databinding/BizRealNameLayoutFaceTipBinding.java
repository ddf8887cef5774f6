/*
 * Binds a layout holding one button and three image views to a typed holder. inflate passes the
 * inflated root to bind, which checks each id in turn before calling the private constructor.
 */
package com.quanorio.biz_real_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_real_name.R;

public final class BizRealNameLayoutFaceTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckFace;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivPhone;

  /**
   * Only bind calls this, so all four views were found before any field is set.
   */
  private BizRealNameLayoutFaceTipBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCheckFace, @NonNull ImageView ivAction, @NonNull ImageView ivLight,
      @NonNull ImageView ivPhone) {
    this.rootView = rootView;
    this.btnCheckFace = btnCheckFace;
    this.ivAction = ivAction;
    this.ivLight = ivLight;
    this.ivPhone = ivPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizRealNameLayoutFaceTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizRealNameLayoutFaceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout's own root. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.biz_real_name_layout_face_tip, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so attachToParent true needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizRealNameLayoutFaceTipBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out of this block with id holding that view's id. For example, a
    // missing iv_light reports iv_light even though btn_check_face and iv_action were found.
    missingId: {
      id = R.id.btn_check_face;
      Button btnCheckFace = rootView.findViewById(id);
      if (btnCheckFace == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = rootView.findViewById(id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = rootView.findViewById(id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have passed.
      return new BizRealNameLayoutFaceTipBinding((LinearLayout) rootView, btnCheckFace, ivAction,
          ivLight, ivPhone);
    }
    // Reached only by a break. The resource name makes the message point at the layout entry that
    // lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
