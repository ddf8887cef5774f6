/*
 * Holds typed references to the contact-info screen's views: a ConstraintLayout root, the included
 * title bar wrapped in its own binding, two LinearLayouts and three TextViews. Both inflate
 * overloads build the view tree from the layout and hand it to bind. bind looks up each child by
 * id in a fixed order and builds the holder only when all are found; a missing view aborts with a
 * NullPointerException naming the first id not found.
 */
package com.quanorio.biz_contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_contact.R;

public final class BizContactActivityContactInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBar;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llSendMessage;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private BizContactActivityContactInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseResourcesLayoutTitleBarBinding titleBar, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llSendMessage, @NonNull TextView tvAvatar, @NonNull TextView tvName,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.llInfo = llInfo;
    this.llSendMessage = llSendMessage;
    this.tvAvatar = tvAvatar;
    this.tvName = tvName;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizContactActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root gets no layout params from a parent and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizContactActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent only
    // supplies layout params here. Attaching is done by addView below, so a true attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.biz_contact_activity_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizContactActivityContactInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The title bar is found by the include_title id and wrapped by
      // BaseResourcesLayoutTitleBarBinding.bind before any later lookup runs.
      id = R.id.include_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      BaseResourcesLayoutTitleBarBinding binding_titleBar = BaseResourcesLayoutTitleBarBinding.bind(titleBar);

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_send_message;
      LinearLayout llSendMessage = rootView.findViewById(id);
      if (llSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = rootView.findViewById(id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException here
      // even when every child was found.
      return new BizContactActivityContactInfoBinding((ConstraintLayout) rootView,
          binding_titleBar, llInfo, llSendMessage, tvAvatar, tvName, tvTeamName);
    }
    // id still holds the last id tried. Example: if tv_name is missing, the four earlier lookups
    // succeeded and the message carries the resource name ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
