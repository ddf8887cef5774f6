/*
 * Holds typed references to the views of layout biz_team_adapter_team_list: a nested RecyclerView,
 * merchant id and name texts, and a line view. inflate builds the tree, attaches it only on
 * request, and hands it to bind. bind resolves the four ids in order and throws with the resource
 * name of the first one not found. Instances are made only by bind.
 */
package com.quanorio.biz_team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_team.R;

public final class BizTeamAdapterTeamListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RecyclerView inside this layout; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvMerchant;

  @NonNull
  public final TextView tvMerchantId;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final View viewLine;

  private BizTeamAdapterTeamListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMerchant, @NonNull TextView tvMerchantId,
      @NonNull TextView tvMerchantName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rvMerchant = rvMerchant;
    this.tvMerchantId = tvMerchantId;
    this.tvMerchantName = tvMerchantName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizTeamAdapterTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizTeamAdapterTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The add below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.biz_team_adapter_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizTeamAdapterTeamListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id set to it, for the error message.
    int id;
    missingId: {
      id = R.id.rv_merchant;
      RecyclerView rvMerchant = rootView.findViewById(id);
      if (rvMerchant == null) {
        break missingId;
      }

      id = R.id.tv_merchant_id;
      TextView tvMerchantId = rootView.findViewById(id);
      if (tvMerchantId == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached when all four lookups succeed; the root must be a ConstraintLayout for the cast.
      return new BizTeamAdapterTeamListBinding((ConstraintLayout) rootView, rvMerchant,
          tvMerchantId, tvMerchantName, viewLine);
    }
    // id is the failed lookup, e.g. R.id.tv_merchant_name when only the list and id text were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
