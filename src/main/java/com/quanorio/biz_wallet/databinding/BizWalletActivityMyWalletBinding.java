/*
 * Holds the my-wallet screen's withdraw button, title bar, two LinearLayouts and five TextViews,
 * with a LinearLayout root. bind looks up the nine ids in a fixed order and constructs the binding
 * only when every lookup succeeds. The first absent view stops the search and is reported by name.
 */
package com.quanorio.biz_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_wallet.R;

public final class BizWalletActivityMyWalletBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is not a public field like the child views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBarBinding;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llBinding;

  @NonNull
  public final TextView tvAmountAvailable;

  @NonNull
  public final TextView tvBillingDetails;

  @NonNull
  public final TextView tvBindWeixin;

  @NonNull
  public final TextView tvFrozenAmount;

  @NonNull
  public final TextView tvTotalAmount;

  private BizWalletActivityMyWalletBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnWithdraw, @NonNull BaseResourcesLayoutTitleBarBinding titleBarBinding,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llBinding,
      @NonNull TextView tvAmountAvailable, @NonNull TextView tvBillingDetails,
      @NonNull TextView tvBindWeixin, @NonNull TextView tvFrozenAmount,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.titleBarBinding = titleBarBinding;
    this.llBalance = llBalance;
    this.llBinding = llBinding;
    this.tvAmountAvailable = tvAmountAvailable;
    this.tvBillingDetails = tvBillingDetails;
    this.tvBindWeixin = tvBindWeixin;
    this.tvFrozenAmount = tvFrozenAmount;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizWalletActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizWalletActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here, and the manual addView below runs only when requested, so parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.biz_wallet_activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizWalletActivityMyWalletBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btn_withdraw to tv_total_amount; a missing view breaks out with id naming
    // it, and later ids are not checked.
    missingId: {
      id = R.id.btn_withdraw;
      Button btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title bar gets its own binding rather than a raw view.
      BaseResourcesLayoutTitleBarBinding titleBarBinding = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.ll_balance;
      // The generic findViewById infers LinearLayout here; a view of another type under this id
      // would throw ClassCastException.
      LinearLayout llBalance = rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_binding;
      LinearLayout llBinding = rootView.findViewById(id);
      if (llBinding == null) {
        break missingId;
      }

      id = R.id.tv_amount_available;
      TextView tvAmountAvailable = rootView.findViewById(id);
      if (tvAmountAvailable == null) {
        break missingId;
      }

      id = R.id.tv_billing_details;
      TextView tvBillingDetails = rootView.findViewById(id);
      if (tvBillingDetails == null) {
        break missingId;
      }

      id = R.id.tv_bind_weixin;
      TextView tvBindWeixin = rootView.findViewById(id);
      if (tvBindWeixin == null) {
        break missingId;
      }

      id = R.id.tv_frozen_amount;
      TextView tvFrozenAmount = rootView.findViewById(id);
      if (tvFrozenAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root itself must be a
      // LinearLayout.
      return new BizWalletActivityMyWalletBinding((LinearLayout) rootView, btnWithdraw,
          titleBarBinding, llBalance, llBinding, tvAmountAvailable, tvBillingDetails, tvBindWeixin,
          tvFrozenAmount, tvTotalAmount);
    }
    // Produces text such as package:id/tv_frozen_amount for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
