/*
 * Holds typed references to the views of layout biz_team_activity_selected_team_list_completed: a
 * completed button, an included title bar wrapped in its own binding, and a bank card verify image
 * and text. inflate builds the view tree, attaches it only when asked, and hands it to bind. bind
 * looks up each id in turn and throws with the resource name of the first one not found. The
 * constructor is private, so bind is the only way to get an instance.
 */
package com.quanorio.biz_team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_team.R;

public final class BizTeamActivitySelectedTeamListCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCompleted;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding includeTitle;

  /**
   * Found by id iv_bankcard_verify; a view of another class under that id makes bind throw
   * ClassCastException on assignment.
   */
  @NonNull
  public final ImageView ivBankcardVerify;

  @NonNull
  public final TextView tvBankcardVerify;

  private BizTeamActivitySelectedTeamListCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCompleted, @NonNull BaseResourcesLayoutTitleBarBinding includeTitle,
      @NonNull ImageView ivBankcardVerify, @NonNull TextView tvBankcardVerify) {
    this.rootView = rootView;
    this.btnCompleted = btnCompleted;
    this.includeTitle = includeTitle;
    this.ivBankcardVerify = ivBankcardVerify;
    this.tvBankcardVerify = tvBankcardVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizTeamActivitySelectedTeamListCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizTeamActivitySelectedTeamListCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use parent's layout params while leaving
    // the add to the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_team_activity_selected_team_list_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizTeamActivitySelectedTeamListCompletedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id set to it, for the error message.
    int id;
    missingId: {
      id = R.id.btn_completed;
      Button btnCompleted = rootView.findViewById(id);
      if (btnCompleted == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title bar binding is built from the include's root and stored instead of the raw View.
      BaseResourcesLayoutTitleBarBinding binding_includeTitle = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.iv_bankcard_verify;
      ImageView ivBankcardVerify = rootView.findViewById(id);
      if (ivBankcardVerify == null) {
        break missingId;
      }

      id = R.id.tv_bankcard_verify;
      TextView tvBankcardVerify = rootView.findViewById(id);
      if (tvBankcardVerify == null) {
        break missingId;
      }

      return new BizTeamActivitySelectedTeamListCompletedBinding((ConstraintLayout) rootView,
          btnCompleted, binding_includeTitle, ivBankcardVerify, tvBankcardVerify);
    }
    // Only reached via break: if all but tv_bankcard_verify were found, id is
    // R.id.tv_bankcard_verify and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
