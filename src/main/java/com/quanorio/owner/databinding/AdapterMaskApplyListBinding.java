/*
 * Binds a list row with a LinearLayout root holding agree and reject buttons, a divider, a tips
 * LinearLayout and a name TextView. bind checks the five children in order and throws a
 * NullPointerException naming the first missing id. The inflate overloads inflate the row
 * unattached and pass it through bind.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class AdapterMaskApplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llCustomIdTips;

  @NonNull
  public final TextView tvName;

  private AdapterMaskApplyListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnReject, @NonNull View divider, @NonNull LinearLayout llCustomIdTips,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnReject = btnReject;
    this.divider = divider;
    this.llCustomIdTips = llCustomIdTips;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMaskApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMaskApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that the row, not the parent, is what bind and
    // getRoot see. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_mask_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMaskApplyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_agree;
      // Cast to Button, so a view under btn_agree that is not a Button fails with a
      // ClassCastException rather than the missing-view error.
      Button btnAgree = (Button) rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = (Button) rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_custom_id_tips;
      LinearLayout llCustomIdTips = (LinearLayout) rootView.findViewById(id);
      if (llCustomIdTips == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterMaskApplyListBinding((LinearLayout) rootView, btnAgree, btnReject, divider,
          llCustomIdTips, tvName);
    }
    // After a break, id names the failed lookup. For instance, a missing ll_custom_id_tips is
    // reported after btn_agree, btn_reject and divider were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
