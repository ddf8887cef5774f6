/*
 * Binds the base_widget_dialog_result_success layout, a LinearLayout root, to an ImageView, a
 * DonutProgress and a TextView found by id. Both inflate methods end in bind, which checks iv_img,
 * pb_custom and tv_text in that order and throws NullPointerException naming the first id not
 * found.
 */
package com.quanorio.base_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_widget.R;
import com.quanorio.base_widget.view.dialog.DonutProgress;

public final class BaseWidgetDialogResultSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final DonutProgress pbCustom;

  @NonNull
  public final TextView tvText;

  private BaseWidgetDialogResultSuccessBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView ivImg, @NonNull DonutProgress pbCustom, @NonNull TextView tvText) {
    this.rootLayout = rootLayout;
    this.ivImg = ivImg;
    this.pbCustom = pbCustom;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BaseWidgetDialogResultSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWidgetDialogResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The optional parent only supplies layout params,
    // and attaching happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.base_widget_dialog_result_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWidgetDialogResultSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.pb_custom;
      // The view found under pb_custom must be a DonutProgress; a view of another class with that
      // id fails with ClassCastException rather than the missing-view error.
      DonutProgress pbCustom = rootView.findViewById(id);
      if (pbCustom == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all three lookups succeed.
      return new BaseWidgetDialogResultSuccessBinding((LinearLayout) rootView, ivImg, pbCustom,
          tvText);
    }
    // Example: with iv_img found and pb_custom absent, id is R.id.pb_custom and tv_text is not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
