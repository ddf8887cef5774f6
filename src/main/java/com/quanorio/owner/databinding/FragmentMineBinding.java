/*
 * Binds the fragment_mine layout. It gives typed references to a header area, balance and
 * account-binding rows, a SmartRefreshLayout, a withdraw button and several text views. It also
 * holds nested bindings for a refresh header and a load-more footer. The inflate overloads create
 * the tree and pass it to bind, which fetches sixteen views in a fixed order and builds the
 * binding only when all are present. For the two included views it first finds the include root,
 * then builds the nested binding from it. The first missing id stops the sequence and is reported
 * by name.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button withdrawButton;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final LinearLayout bindingLayout;

  /**
   * SmartRefreshLayout comes from the com.scwang.smartrefresh library and is found by the id
   * stll_order, like the platform views.
   */
  @NonNull
  public final SmartRefreshLayout orderRefreshLayout;

  /**
   * Nested binding built from the view with id swipe_load_more_footer. Its children are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutFooterBinding footerBinding;

  /**
   * Nested binding built from the view with id swipe_refresh_header.
   */
  @NonNull
  public final LayoutHeaderBinding headerBinding;

  @NonNull
  public final TextView amountAvailableText;

  @NonNull
  public final TextView billingDetailsText;

  @NonNull
  public final TextView bindWeixinText;

  @NonNull
  public final TextView frozenAmountText;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView totalAmountText;

  /**
   * The seventeen parameters are in a fixed order that bind must match exactly. Seven of them are
   * TextViews, so swapping two would still compile but bind the wrong view.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull Button withdrawButton,
      @NonNull ConstraintLayout headLayout, @NonNull ImageView headerImage,
      @NonNull ImageView settingImage, @NonNull LinearLayout balanceLayout,
      @NonNull LinearLayout bindingLayout, @NonNull SmartRefreshLayout orderRefreshLayout,
      @NonNull LayoutFooterBinding footerBinding, @NonNull LayoutHeaderBinding headerBinding,
      @NonNull TextView amountAvailableText, @NonNull TextView billingDetailsText,
      @NonNull TextView bindWeixinText, @NonNull TextView frozenAmountText,
      @NonNull TextView mobileText, @NonNull TextView nameText, @NonNull TextView totalAmountText) {
    this.rootView = rootView;
    this.withdrawButton = withdrawButton;
    this.headLayout = headLayout;
    this.headerImage = headerImage;
    this.settingImage = settingImage;
    this.balanceLayout = balanceLayout;
    this.bindingLayout = bindingLayout;
    this.orderRefreshLayout = orderRefreshLayout;
    this.footerBinding = footerBinding;
    this.headerBinding = headerBinding;
    this.amountAvailableText = amountAvailableText;
    this.billingDetailsText = billingDetailsText;
    this.bindWeixinText = bindWeixinText;
    this.frozenAmountText = frozenAmountText;
    this.mobileText = mobileText;
    this.nameText = nameText;
    this.totalAmountText = totalAmountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the new root, not the parent. That root is what bind casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_withdraw;
      Button withdrawButton = rootView.findViewById(id);
      if (withdrawButton == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView settingImage = rootView.findViewById(id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout balanceLayout = rootView.findViewById(id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.ll_binding;
      LinearLayout bindingLayout = rootView.findViewById(id);
      if (bindingLayout == null) {
        break missingId;
      }

      // A view with this id of another class throws ClassCastException at this assignment rather
      // than breaking out.
      id = R.id.stll_order;
      SmartRefreshLayout orderRefreshLayout = rootView.findViewById(id);
      if (orderRefreshLayout == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      // Looked up as a plain View, since only its existence is checked before it becomes the root
      // of the nested footer binding.
      View swipeLoadMoreFooter = rootView.findViewById(id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }
      // Built only after the null check, so LayoutFooterBinding.bind is never given a null view
      // from here.
      LayoutFooterBinding binding_footerBinding = LayoutFooterBinding.bind(swipeLoadMoreFooter);

      id = R.id.swipe_refresh_header;
      View swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      // The header include must be found before LayoutHeaderBinding is built from it, in the same
      // way as the footer.
      LayoutHeaderBinding binding_headerBinding = LayoutHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.tv_amount_available;
      TextView amountAvailableText = rootView.findViewById(id);
      if (amountAvailableText == null) {
        break missingId;
      }

      id = R.id.tv_billing_details;
      TextView billingDetailsText = rootView.findViewById(id);
      if (billingDetailsText == null) {
        break missingId;
      }

      id = R.id.tv_bind_weixin;
      TextView bindWeixinText = rootView.findViewById(id);
      if (bindWeixinText == null) {
        break missingId;
      }

      id = R.id.tv_frozen_amount;
      TextView frozenAmountText = rootView.findViewById(id);
      if (frozenAmountText == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView mobileText = rootView.findViewById(id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor below means all sixteen checks
      // passed.
      id = R.id.tv_total_amount;
      TextView totalAmountText = rootView.findViewById(id);
      if (totalAmountText == null) {
        break missingId;
      }

      return new FragmentMineBinding((LinearLayout) rootView, withdrawButton, headLayout,
          headerImage, settingImage, balanceLayout, bindingLayout, orderRefreshLayout,
          binding_footerBinding, binding_headerBinding, amountAvailableText, billingDetailsText,
          bindWeixinText, frozenAmountText, mobileText, nameText, totalAmountText);
    }
    // For example, if the layout lacked tv_mobile, id would still hold R.id.tv_mobile at the
    // break. The message would then end with that id's full resource name, and the views already
    // found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
