/*
 * Binds the biz_cost_agent_dialog_bank_card_change_success layout, a LinearLayout root with a
 * RecyclerView and four text views, to typed fields. inflate builds the view tree and passes it to
 * bind. bind resolves the five ids in order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException carrying the missing id's resource name.
 */
package com.quanorio.biz_cost_agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_cost_agent.R;

public final class BizCostAgentDialogBankCardChangeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * A RecyclerView despite the rl prefix; bind casts the found view to RecyclerView, so this id on
   * another view type throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private BizCostAgentDialogBankCardChangeSuccessBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rlList, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.rlList = rlList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BizCostAgentDialogBankCardChangeSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCostAgentDialogBankCardChangeSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.biz_cost_agent_dialog_bank_card_change_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCostAgentDialogBankCardChangeSuccessBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups stop at the first absence, so if rl_list and tv_title were both missing, the
      // message would name rl_list, the first one checked.
      id = R.id.rl_list;
      RecyclerView rlList = (RecyclerView) rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after all five ids were found.
      return new BizCostAgentDialogBankCardChangeSuccessBinding((LinearLayout) rootView, rlList,
          tvCancel, tvConfirm, tvContent, tvTitle);
    }
    // id still holds the constant of the failed lookup; getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
