/*
 * Binds a ConstraintLayout-rooted form: a submit Button, an included title bar, two
 * ConstraintLayout rows and three TextViews. inflate creates the tree and calls bind, which
 * resolves the seven ids in a fixed order and wraps the include in its own title bar binding. The
 * object is built only if every view exists. The first absent id stops the lookup and is named in
 * a NullPointerException, so a returned binding never has a null field.
 */
package com.quanorio.biz_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_sign.R;

public final class BizSignActivityInputContractInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBarBinding;

  @NonNull
  public final ConstraintLayout rlExpirationDate;

  /**
   * The row containers are ConstraintLayouts too, distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rlStartDate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartLable;

  private BizSignActivityInputContractInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull BaseResourcesLayoutTitleBarBinding titleBarBinding,
      @NonNull ConstraintLayout rlExpirationDate, @NonNull ConstraintLayout rlStartDate,
      @NonNull TextView tvEndDate, @NonNull TextView tvStartDate, @NonNull TextView tvStartLable) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.titleBarBinding = titleBarBinding;
    this.rlExpirationDate = rlExpirationDate;
    this.rlStartDate = rlStartDate;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvStartLable = tvStartLable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BizSignActivityInputContractInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSignActivityInputContractInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached solely by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.biz_sign_activity_input_contract_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSignActivityInputContractInfoBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btn_submit, include_title, rl_expiration_date, rl_start_date, tv_end_date,
    // tv_start_date, tv_start_lable. For example, if rl_start_date and tv_end_date are both
    // missing, only rl_start_date is reported, because the block exits at the first failure.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Built after the null check, so the nested bind receives the include's existing root view.
      BaseResourcesLayoutTitleBarBinding titleBarBinding = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.rl_expiration_date;
      ConstraintLayout rlExpirationDate = (ConstraintLayout) rootView.findViewById(id);
      if (rlExpirationDate == null) {
        break missingId;
      }

      id = R.id.rl_start_date;
      ConstraintLayout rlStartDate = (ConstraintLayout) rootView.findViewById(id);
      if (rlStartDate == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = (TextView) rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = (TextView) rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_lable;
      TextView tvStartLable = (TextView) rootView.findViewById(id);
      if (tvStartLable == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new BizSignActivityInputContractInfoBinding((ConstraintLayout) rootView, btnSubmit,
          titleBarBinding, rlExpirationDate, rlStartDate, tvEndDate, tvStartDate, tvStartLable);
    }
    // Reached only through a break, when id holds the missing view's id; getResourceName converts
    // it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
