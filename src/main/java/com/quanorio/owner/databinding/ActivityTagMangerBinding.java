/*
 * Binds the tag screen's layout: a ConstraintLayout root holding a content container, an included
 * title bar, two RecyclerViews and four TextViews. The inflate overloads create the tree and pass
 * it to bind, which looks each child up by id in a fixed order. It stops at the first one missing,
 * and otherwise builds one instance holding all of them. The title bar is exposed as its own
 * LayoutTitleBarBinding, built from the view found under the title bar id.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class ActivityTagMangerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A nested binding rather than a raw view, so the title bar's children are reached through
   * titleBar instead of through this class.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView tagAllRecycler;

  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final TextView tvAllSelectedTitle;

  @NonNull
  public final TextView tvSelectedTitle;

  @NonNull
  public final TextView tvSettlementCycle;

  @NonNull
  public final TextView tvSettlementDate;

  private ActivityTagMangerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull RecyclerView tagAllRecycler, @NonNull RecyclerView tagRecycler,
      @NonNull TextView tvAllSelectedTitle, @NonNull TextView tvSelectedTitle,
      @NonNull TextView tvSettlementCycle, @NonNull TextView tvSettlementDate) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.titleBar = titleBar;
    this.tagAllRecycler = tagAllRecycler;
    this.tagRecycler = tagRecycler;
    this.tvAllSelectedTitle = tvAllSelectedTitle;
    this.tvSelectedTitle = tvSelectedTitle;
    this.tvSettlementCycle = tvSettlementCycle;
    this.tvSettlementDate = tvSettlementDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagMangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps bind working on the inflated root. When attachToParent
    // is true, the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_tag_manger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagMangerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path. Since id always holds the
    // last id tried, after a break it names the missing view.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // The included title bar is found first as a plain View, then handed to
      // LayoutTitleBarBinding.bind, whose own checks run before the remaining lookups here.
      id = R.id.cl_title_bar;
      View clTitleBar = rootView.findViewById(id);
      if (clTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(clTitleBar);

      id = R.id.tag_all_recycler;
      RecyclerView tagAllRecycler = (RecyclerView) rootView.findViewById(id);
      if (tagAllRecycler == null) {
        break missingId;
      }

      id = R.id.tag_recycler;
      RecyclerView tagRecycler = (RecyclerView) rootView.findViewById(id);
      if (tagRecycler == null) {
        break missingId;
      }

      id = R.id.tv_all_selected_title;
      TextView tvAllSelectedTitle = (TextView) rootView.findViewById(id);
      if (tvAllSelectedTitle == null) {
        break missingId;
      }

      id = R.id.tv_selected_title;
      TextView tvSelectedTitle = (TextView) rootView.findViewById(id);
      if (tvSelectedTitle == null) {
        break missingId;
      }

      id = R.id.tv_settlement_cycle;
      TextView tvSettlementCycle = (TextView) rootView.findViewById(id);
      if (tvSettlementCycle == null) {
        break missingId;
      }

      id = R.id.tv_settlement_date;
      TextView tvSettlementDate = (TextView) rootView.findViewById(id);
      if (tvSettlementDate == null) {
        break missingId;
      }

      return new ActivityTagMangerBinding((ConstraintLayout) rootView, clContent, titleBar,
          tagAllRecycler, tagRecycler, tvAllSelectedTitle, tvSelectedTitle, tvSettlementCycle,
          tvSettlementDate);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. For
    // example, if only tv_selected_title is absent, the first five lookups succeed and the
    // exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
