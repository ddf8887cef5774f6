/*
 * Binds a workbench owner layout with a ConstraintLayout root, an owner container, an info
 * FrameLayout, a head ImageView, two RecyclerViews and two name TextViews. bind looks up the seven
 * children by id in declaration order, leaves the labeled block at the first missing one and
 * throws a NullPointerException naming it. Only a full set reaches the private constructor. Both
 * inflate overloads inflate unattached, optionally add the view to a parent and then call bind, so
 * inflated and existing trees pass the same checks.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class AdapterFragmentWorkbranchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWorkbranchOwner;

  @NonNull
  public final FrameLayout flWorkbranchOwnerInfo;

  @NonNull
  public final ImageView ivWorkbenchOwnerHead;

  /**
   * Both lists are taken as RecyclerView. This class only hands them out; it sets no adapter or
   * layout manager on them.
   */
  @NonNull
  public final RecyclerView rlAppOwnerCellList;

  @NonNull
  public final RecyclerView rlAppOwnerTeamList;

  @NonNull
  public final TextView tvWorkbenchOwnerMerchantName;

  @NonNull
  public final TextView tvWorkbenchOwnerName;

  private AdapterFragmentWorkbranchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWorkbranchOwner, @NonNull FrameLayout flWorkbranchOwnerInfo,
      @NonNull ImageView ivWorkbenchOwnerHead, @NonNull RecyclerView rlAppOwnerCellList,
      @NonNull RecyclerView rlAppOwnerTeamList, @NonNull TextView tvWorkbenchOwnerMerchantName,
      @NonNull TextView tvWorkbenchOwnerName) {
    this.rootView = rootView;
    this.clWorkbranchOwner = clWorkbranchOwner;
    this.flWorkbranchOwnerInfo = flWorkbranchOwnerInfo;
    this.ivWorkbenchOwnerHead = ivWorkbenchOwnerHead;
    this.rlAppOwnerCellList = rlAppOwnerCellList;
    this.rlAppOwnerTeamList = rlAppOwnerTeamList;
    this.tvWorkbenchOwnerMerchantName = tvWorkbenchOwnerMerchantName;
    this.tvWorkbenchOwnerName = tvWorkbenchOwnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFragmentWorkbranchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root from a container, and the result
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFragmentWorkbranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false and the add is done by hand so that bind always receives the
    // inflated root. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_fragment_workbranch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFragmentWorkbranchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // An id that exists in R but whose view is absent from the inflated tree is caught only
      // here, at run time, by the null check that follows.
      id = R.id.cl_workbranch_owner;
      ConstraintLayout clWorkbranchOwner = (ConstraintLayout) rootView.findViewById(id);
      if (clWorkbranchOwner == null) {
        break missingId;
      }

      id = R.id.fl_workbranch_owner_info;
      FrameLayout flWorkbranchOwnerInfo = (FrameLayout) rootView.findViewById(id);
      if (flWorkbranchOwnerInfo == null) {
        break missingId;
      }

      id = R.id.iv_workbench_owner_head;
      ImageView ivWorkbenchOwnerHead = (ImageView) rootView.findViewById(id);
      if (ivWorkbenchOwnerHead == null) {
        break missingId;
      }

      id = R.id.rl_app_owner_cell_list;
      RecyclerView rlAppOwnerCellList = (RecyclerView) rootView.findViewById(id);
      if (rlAppOwnerCellList == null) {
        break missingId;
      }

      id = R.id.rl_app_owner_team_list;
      RecyclerView rlAppOwnerTeamList = (RecyclerView) rootView.findViewById(id);
      if (rlAppOwnerTeamList == null) {
        break missingId;
      }

      id = R.id.tv_workbench_owner_merchant_name;
      TextView tvWorkbenchOwnerMerchantName = (TextView) rootView.findViewById(id);
      if (tvWorkbenchOwnerMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_workbench_owner_name;
      TextView tvWorkbenchOwnerName = (TextView) rootView.findViewById(id);
      if (tvWorkbenchOwnerName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. For example, had rl_app_owner_team_list
      // been absent, the four lookups before it would have passed and the exception would name it.
      return new AdapterFragmentWorkbranchBinding((ConstraintLayout) rootView, clWorkbranchOwner,
          flWorkbranchOwnerInfo, ivWorkbenchOwnerHead, rlAppOwnerCellList, rlAppOwnerTeamList,
          tvWorkbenchOwnerMerchantName, tvWorkbenchOwnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
