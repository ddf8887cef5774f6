/*
 * Binds the adapter_workbranch_owner_team_list row, a ConstraintLayout containing a FrameLayout,
 * an inner ConstraintLayout, two LinearLayouts, two images, three text views, a RecyclerView and a
 * plain View. inflate builds the views from the layout and passes the root to bind, which looks up
 * the eleven children one after another by id. When all are present, it builds the binding,
 * casting the root last. The first absent id ends the search and becomes the text of a
 * NullPointerException.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class AdapterWorkbranchOwnerTeamListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so FrameLayout rather than ConstraintLayout methods apply to it.
   */
  @NonNull
  public final FrameLayout clWorkbranchInfo;

  @NonNull
  public final ConstraintLayout clWorkbranchTitle;

  @NonNull
  public final ImageView ivIndustryIcon;

  @NonNull
  public final ImageView ivWorkbenchTeamHead;

  @NonNull
  public final LinearLayout llIndustry;

  @NonNull
  public final LinearLayout lvWorkbenchTeamName;

  /**
   * bind only locates this list; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rlAppList;

  @NonNull
  public final TextView tvIndustryName;

  @NonNull
  public final TextView tvWorkbenchTeamBizDistrictName;

  @NonNull
  public final TextView tvWorkbenchTeamName;

  /**
   * Stored with the general View type, whatever widget the layout declares for view_remove.
   */
  @NonNull
  public final View viewRemove;

  private AdapterWorkbranchOwnerTeamListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clWorkbranchInfo, @NonNull ConstraintLayout clWorkbranchTitle,
      @NonNull ImageView ivIndustryIcon, @NonNull ImageView ivWorkbenchTeamHead,
      @NonNull LinearLayout llIndustry, @NonNull LinearLayout lvWorkbenchTeamName,
      @NonNull RecyclerView rlAppList, @NonNull TextView tvIndustryName,
      @NonNull TextView tvWorkbenchTeamBizDistrictName, @NonNull TextView tvWorkbenchTeamName,
      @NonNull View viewRemove) {
    this.rootView = rootView;
    this.clWorkbranchInfo = clWorkbranchInfo;
    this.clWorkbranchTitle = clWorkbranchTitle;
    this.ivIndustryIcon = ivIndustryIcon;
    this.ivWorkbenchTeamHead = ivWorkbenchTeamHead;
    this.llIndustry = llIndustry;
    this.lvWorkbenchTeamName = lvWorkbenchTeamName;
    this.rlAppList = rlAppList;
    this.tvIndustryName = tvIndustryName;
    this.tvWorkbenchTeamBizDistrictName = tvWorkbenchTeamBizDistrictName;
    this.tvWorkbenchTeamName = tvWorkbenchTeamName;
    this.viewRemove = viewRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static AdapterWorkbranchOwnerTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorkbranchOwnerTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent contribute layout parameters, while attaching
    // is left to attachToParent and the addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.adapter_workbranch_owner_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorkbranchOwnerTeamListBinding bind(@NonNull View rootView) {
    // Tracks the id under search; if, say, rl_app_list is missing, the chain of checks stops
    // there, id names it, and the four later lookups are skipped.
    int id;
    missingId: {
      id = R.id.cl_workbranch_info;
      FrameLayout clWorkbranchInfo = (FrameLayout) rootView.findViewById(id);
      if (clWorkbranchInfo == null) {
        break missingId;
      }

      id = R.id.cl_workbranch_title;
      ConstraintLayout clWorkbranchTitle = (ConstraintLayout) rootView.findViewById(id);
      if (clWorkbranchTitle == null) {
        break missingId;
      }

      id = R.id.iv_industry_icon;
      ImageView ivIndustryIcon = (ImageView) rootView.findViewById(id);
      if (ivIndustryIcon == null) {
        break missingId;
      }

      id = R.id.iv_workbench_team_head;
      ImageView ivWorkbenchTeamHead = (ImageView) rootView.findViewById(id);
      if (ivWorkbenchTeamHead == null) {
        break missingId;
      }

      id = R.id.ll_industry;
      LinearLayout llIndustry = (LinearLayout) rootView.findViewById(id);
      if (llIndustry == null) {
        break missingId;
      }

      id = R.id.lv_workbench_team_name;
      LinearLayout lvWorkbenchTeamName = (LinearLayout) rootView.findViewById(id);
      if (lvWorkbenchTeamName == null) {
        break missingId;
      }

      id = R.id.rl_app_list;
      RecyclerView rlAppList = (RecyclerView) rootView.findViewById(id);
      if (rlAppList == null) {
        break missingId;
      }

      id = R.id.tv_industry_name;
      TextView tvIndustryName = (TextView) rootView.findViewById(id);
      if (tvIndustryName == null) {
        break missingId;
      }

      id = R.id.tv_workbench_team_biz_district_name;
      TextView tvWorkbenchTeamBizDistrictName = (TextView) rootView.findViewById(id);
      if (tvWorkbenchTeamBizDistrictName == null) {
        break missingId;
      }

      id = R.id.tv_workbench_team_name;
      TextView tvWorkbenchTeamName = (TextView) rootView.findViewById(id);
      if (tvWorkbenchTeamName == null) {
        break missingId;
      }

      id = R.id.view_remove;
      View viewRemove = rootView.findViewById(id);
      if (viewRemove == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups pass, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException rather than the missing-id message.
      return new AdapterWorkbranchOwnerTeamListBinding((ConstraintLayout) rootView,
          clWorkbranchInfo, clWorkbranchTitle, ivIndustryIcon, ivWorkbenchTeamHead, llIndustry,
          lvWorkbenchTeamName, rlAppList, tvIndustryName, tvWorkbenchTeamBizDistrictName,
          tvWorkbenchTeamName, viewRemove);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
