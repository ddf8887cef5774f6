/*
 * Holds the views of the bill-detail layout: a title-bar sub-binding and nine TextViews under a
 * LinearLayout root. Both inflate overloads end in bind, which finds each view by id in a fixed
 * order and builds the instance only when all of them are present. The first missing id becomes a
 * NullPointerException that names it.
 */
package com.quanorio.biz_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_wallet.R;

public final class BizWalletActivityBillDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBillNo;

  @NonNull
  public final TextView tvBillType;

  @NonNull
  public final TextView tvCurrentState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRemitteeWay;

  @NonNull
  public final TextView tvSubType;

  @NonNull
  public final TextView tvTime;

  private BizWalletActivityBillDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BaseResourcesLayoutTitleBarBinding layoutTitleBar, @NonNull TextView tvAccount,
      @NonNull TextView tvBillNo, @NonNull TextView tvBillType, @NonNull TextView tvCurrentState,
      @NonNull TextView tvName, @NonNull TextView tvNote, @NonNull TextView tvRemitteeWay,
      @NonNull TextView tvSubType, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutTitleBar = layoutTitleBar;
    this.tvAccount = tvAccount;
    this.tvBillNo = tvBillNo;
    this.tvBillType = tvBillType;
    this.tvCurrentState = tvCurrentState;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvRemitteeWay = tvRemitteeWay;
    this.tvSubType = tvSubType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizWalletActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizWalletActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.biz_wallet_activity_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizWalletActivityBillDetailBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: any failed lookup breaks out with id still holding the view it was looking
    // for.
    missingId: {
      id = R.id.include_title;
      View include_title = rootView.findViewById(id);
      if (include_title == null) {
        break missingId;
      }
      // The included title bar is bound through its own binding class.
      BaseResourcesLayoutTitleBarBinding layoutTitleBar = BaseResourcesLayoutTitleBarBinding.bind(include_title);

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_bill_no;
      TextView tvBillNo = rootView.findViewById(id);
      if (tvBillNo == null) {
        break missingId;
      }

      id = R.id.tv_bill_type;
      TextView tvBillType = rootView.findViewById(id);
      if (tvBillType == null) {
        break missingId;
      }

      id = R.id.tv_current_state;
      TextView tvCurrentState = rootView.findViewById(id);
      if (tvCurrentState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_remittee_way;
      TextView tvRemitteeWay = rootView.findViewById(id);
      if (tvRemitteeWay == null) {
        break missingId;
      }

      id = R.id.tv_sub_type;
      TextView tvSubType = rootView.findViewById(id);
      if (tvSubType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new BizWalletActivityBillDetailBinding((LinearLayout) rootView, layoutTitleBar,
          tvAccount, tvBillNo, tvBillType, tvCurrentState, tvName, tvNote, tvRemitteeWay, tvSubType,
          tvTime);
    }
    // Turns the id into a name in the form package:id/entry, so a missing tv_note is reported by
    // its id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
