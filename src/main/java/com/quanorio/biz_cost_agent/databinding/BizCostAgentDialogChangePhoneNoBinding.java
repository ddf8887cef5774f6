/*
 * Binds the biz_cost_agent_dialog_change_phone_no layout to typed fields. Its LinearLayout root
 * holds one text input, three text views and one plain View. inflate builds the tree and calls
 * bind. bind resolves five ids in order and either builds the binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.quanorio.biz_cost_agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_cost_agent.R;

public final class BizCostAgentDialogChangePhoneNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * btnCancel and btnConfirm are typed as TextView, not Button, so only TextView members are
   * reachable through them without a cast.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as a plain View; bind takes it without any cast, so any view type carrying this id is
   * accepted.
   */
  @NonNull
  public final View btnLine;

  @NonNull
  public final EditText etAgentPhone;

  @NonNull
  public final TextView tvContent;

  private BizCostAgentDialogChangePhoneNoBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull View btnLine,
      @NonNull EditText etAgentPhone, @NonNull TextView tvContent) {
    this.rootLayout = rootLayout;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnLine = btnLine;
    this.etAgentPhone = etAgentPhone;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BizCostAgentDialogChangePhoneNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCostAgentDialogChangePhoneNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.biz_cost_agent_dialog_change_phone_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCostAgentDialogChangePhoneNoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // No cast is applied, so this step can only fail through the id being absent, never through
      // a ClassCastException.
      id = R.id.btn_line;
      View btnLine = rootView.findViewById(id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.et_agent_phone;
      EditText etAgentPhone = (EditText) rootView.findViewById(id);
      if (etAgentPhone == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all five ids were found. The root is then cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new BizCostAgentDialogChangePhoneNoBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, btnLine, etAgentPhone, tvContent);
    }
    // getResourceName turns the failed lookup's id into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
