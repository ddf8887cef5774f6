/*
 * Wraps the views of the biz_wallet_activity_withdraw layout in typed fields so callers reach them
 * without their own lookups. Both inflate overloads end in bind, which finds each required view by
 * id under the root, wraps the included title bar in its own binding, and then builds the instance
 * through the private constructor. A missing id stops bind at once with a NullPointerException
 * naming that resource, so the layout must contain every id used here. The root must be a
 * LinearLayout, since bind casts it.
 */
package com.quanorio.biz_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_wallet.R;

/** 提现页面 */
public final class BizWalletActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnImmediatelyWithdraw;

  @NonNull
  public final EditText etAccount;

  /**
   * Binding for the included title bar, built from the view with id include_title rather than held
   * as a plain view.
   */
  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tv100;

  @NonNull
  public final TextView tv200;

  @NonNull
  public final TextView tv300;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvWeixinAccount;

  private BizWalletActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnImmediatelyWithdraw, @NonNull EditText etAccount,
      @NonNull BaseResourcesLayoutTitleBarBinding titleBar, @NonNull TextView tv100,
      @NonNull TextView tv200, @NonNull TextView tv300, @NonNull TextView tvAll,
      @NonNull TextView tvAvailableBalance, @NonNull TextView tvWeixinAccount) {
    this.rootView = rootView;
    this.btnImmediatelyWithdraw = btnImmediatelyWithdraw;
    this.etAccount = etAccount;
    this.titleBar = titleBar;
    this.tv100 = tv100;
    this.tv200 = tv200;
    this.tv300 = tv300;
    this.tvAll = tvAll;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvWeixinAccount = tvWeixinAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizWalletActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizWalletActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root's layout params come from it, but always inflates with attach
    // false; when attachToParent is set the root is added with addView afterwards, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_wallet_activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizWalletActivityWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the shared error path can name the missing view.
    int id;
    // Labeled block: each break jumps to the error path below with id still holding the view that
    // was not found; only a pass in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.btn_immediately_withdraw;
      Button btnImmediatelyWithdraw = rootView.findViewById(id);
      if (btnImmediatelyWithdraw == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's root goes to the title bar's own bind, which runs its own lookups inside
      // that subtree.
      BaseResourcesLayoutTitleBarBinding titleBar = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.tv_100;
      TextView tv100 = rootView.findViewById(id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv_200;
      TextView tv200 = rootView.findViewById(id);
      if (tv200 == null) {
        break missingId;
      }

      id = R.id.tv_300;
      TextView tv300 = rootView.findViewById(id);
      if (tv300 == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      TextView tvAvailableBalance = rootView.findViewById(id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_weixin_account;
      TextView tvWeixinAccount = rootView.findViewById(id);
      if (tvWeixinAccount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new BizWalletActivityWithdrawBinding((LinearLayout) rootView, btnImmediatelyWithdraw,
          etAccount, titleBar, tv100, tv200, tv300, tvAll, tvAvailableBalance, tvWeixinAccount);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view, for example the et_account entry when the input box is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
