/*
 * Holds typed references to the views of layout biz_team_activity_selected_team_list: a completed
 * button and three included layouts, each wrapped in its own binding type, one from this module
 * and two from base modules. inflate builds the tree, attaches it only on request, and passes it
 * to bind. bind resolves the ids in field order and stops at the first one not found. Instances
 * are made only by bind.
 */
package com.quanorio.biz_team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.base_widget.databinding.BaseWidgetLayoutRecyclerViewBinding;
import com.quanorio.biz_team.R;

public final class BizTeamActivitySelectedTeamListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCompleted;

  /**
   * Nested binding built from the include's root; its own views are resolved by
   * BizTeamLayoutNotInvitedUserBinding.bind.
   */
  @NonNull
  public final BizTeamLayoutNotInvitedUserBinding includeNotInvite;

  @NonNull
  public final BaseWidgetLayoutRecyclerViewBinding includeRecycler;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding includeTitle;

  private BizTeamActivitySelectedTeamListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCompleted, @NonNull BizTeamLayoutNotInvitedUserBinding includeNotInvite,
      @NonNull BaseWidgetLayoutRecyclerViewBinding includeRecycler,
      @NonNull BaseResourcesLayoutTitleBarBinding includeTitle) {
    this.rootView = rootView;
    this.btnCompleted = btnCompleted;
    this.includeNotInvite = includeNotInvite;
    this.includeRecycler = includeRecycler;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizTeamActivitySelectedTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizTeamActivitySelectedTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_team_activity_selected_team_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizTeamActivitySelectedTeamListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id set to it, for the error message.
    int id;
    missingId: {
      id = R.id.btn_completed;
      Button btnCompleted = rootView.findViewById(id);
      if (btnCompleted == null) {
        break missingId;
      }

      id = R.id.include_not_invite;
      View includeNotInvite = rootView.findViewById(id);
      if (includeNotInvite == null) {
        break missingId;
      }
      // Each include is wrapped right after its lookup succeeds, before the next id is tried.
      BizTeamLayoutNotInvitedUserBinding binding_includeNotInvite = BizTeamLayoutNotInvitedUserBinding.bind(includeNotInvite);

      id = R.id.include_recycler;
      View includeRecycler = rootView.findViewById(id);
      if (includeRecycler == null) {
        break missingId;
      }
      BaseWidgetLayoutRecyclerViewBinding binding_includeRecycler = BaseWidgetLayoutRecyclerViewBinding.bind(includeRecycler);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      BaseResourcesLayoutTitleBarBinding binding_includeTitle = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      // Reached only when all four lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new BizTeamActivitySelectedTeamListBinding((ConstraintLayout) rootView, btnCompleted,
          binding_includeNotInvite, binding_includeRecycler, binding_includeTitle);
    }
    // id holds the failed lookup, e.g. R.id.include_recycler when the button and first include
    // were found; getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
