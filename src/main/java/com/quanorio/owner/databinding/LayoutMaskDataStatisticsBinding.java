/*
 * Collects the views of a mask statistics panel: two buttons and seven text views for totals
 * (purchase, allot, distribute, loss, balance, untaken and stock) under a LinearLayout root. Both
 * inflate overloads produce the root and pass it to bind. bind looks up all nine children by id in
 * a fixed order and breaks out of the labeled block on the first null. The holder is built only
 * when every lookup succeeds, so each public field is non-null for its whole life.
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

public final class LayoutMaskDataStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOtherRemoval;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final TextView tvAllotTotal;

  @NonNull
  public final TextView tvBalanceTotal;

  @NonNull
  public final TextView tvDistributeTotal;

  @NonNull
  public final TextView tvLossTotal;

  @NonNull
  public final TextView tvPurchaseTotal;

  @NonNull
  public final TextView tvStockQty;

  @NonNull
  public final TextView tvUntakeTotal;

  private LayoutMaskDataStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOtherRemoval, @NonNull Button btnPurchase, @NonNull TextView tvAllotTotal,
      @NonNull TextView tvBalanceTotal, @NonNull TextView tvDistributeTotal,
      @NonNull TextView tvLossTotal, @NonNull TextView tvPurchaseTotal,
      @NonNull TextView tvStockQty, @NonNull TextView tvUntakeTotal) {
    this.rootView = rootView;
    this.btnOtherRemoval = btnOtherRemoval;
    this.btnPurchase = btnPurchase;
    this.tvAllotTotal = tvAllotTotal;
    this.tvBalanceTotal = tvBalanceTotal;
    this.tvDistributeTotal = tvDistributeTotal;
    this.tvLossTotal = tvLossTotal;
    this.tvPurchaseTotal = tvPurchaseTotal;
    this.tvStockQty = tvStockQty;
    this.tvUntakeTotal = tvUntakeTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaskDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaskDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mask_data_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaskDataStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block label lets one exit path serve all nine lookups: each failure breaks out with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.btn_other_removal;
      Button btnOtherRemoval = rootView.findViewById(id);
      if (btnOtherRemoval == null) {
        break missingId;
      }

      id = R.id.btn_purchase;
      Button btnPurchase = rootView.findViewById(id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.tv_allot_total;
      TextView tvAllotTotal = rootView.findViewById(id);
      if (tvAllotTotal == null) {
        break missingId;
      }

      id = R.id.tv_balance_total;
      TextView tvBalanceTotal = rootView.findViewById(id);
      if (tvBalanceTotal == null) {
        break missingId;
      }

      id = R.id.tv_distribute_total;
      TextView tvDistributeTotal = rootView.findViewById(id);
      if (tvDistributeTotal == null) {
        break missingId;
      }

      id = R.id.tv_loss_total;
      TextView tvLossTotal = rootView.findViewById(id);
      if (tvLossTotal == null) {
        break missingId;
      }

      id = R.id.tv_purchase_total;
      TextView tvPurchaseTotal = rootView.findViewById(id);
      if (tvPurchaseTotal == null) {
        break missingId;
      }

      id = R.id.tv_stock_qty;
      TextView tvStockQty = rootView.findViewById(id);
      if (tvStockQty == null) {
        break missingId;
      }

      // This last lookup is reached only after the eight before it succeeded. If it fails, id
      // holds tv_untake_total and the message names that resource.
      id = R.id.tv_untake_total;
      TextView tvUntakeTotal = rootView.findViewById(id);
      if (tvUntakeTotal == null) {
        break missingId;
      }

      return new LayoutMaskDataStatisticsBinding((LinearLayout) rootView, btnOtherRemoval,
          btnPurchase, tvAllotTotal, tvBalanceTotal, tvDistributeTotal, tvLossTotal,
          tvPurchaseTotal, tvStockQty, tvUntakeTotal);
    }
    // getResourceName itself throws Resources.NotFoundException if the id is unknown to the
    // resources, and in that case that exception replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
