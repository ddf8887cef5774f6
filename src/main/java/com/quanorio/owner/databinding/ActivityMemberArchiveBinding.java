/*
 * Binds the activity_member_archive layout: a LinearLayout root with agree and reject buttons, a
 * ConstraintLayout, an included title bar, a NotifyBarView and a RelativeLayout. bind checks each
 * id in turn and throws on the first one missing. The included title bar's root is found like any
 * other view and then handed to BaseResourcesLayoutTitleBarBinding.bind from the
 * com.quanorio.base_resources package, so titleBar exposes that layout's own views. A returned
 * binding therefore has all six fields set.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.base_widget.view.richview.NotifyBarView;
import com.quanorio.owner.R;

public final class ActivityMemberArchiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final ConstraintLayout applyLayout;

  /**
   * Nested binding for the include with the id include_title. It is built from that include's
   * root, not from rootView.
   */
  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBar;

  @NonNull
  public final NotifyBarView notifyBar;

  @NonNull
  public final RelativeLayout containerLayout;

  private ActivityMemberArchiveBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button agreeButton, @NonNull Button rejectButton,
      @NonNull ConstraintLayout applyLayout, @NonNull BaseResourcesLayoutTitleBarBinding titleBar,
      @NonNull NotifyBarView notifyBar, @NonNull RelativeLayout containerLayout) {
    this.rootLayout = rootLayout;
    this.agreeButton = agreeButton;
    this.rejectButton = rejectButton;
    this.applyLayout = applyLayout;
    this.titleBar = titleBar;
    this.notifyBar = notifyBar;
    this.containerLayout = containerLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMemberArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params, yet still
    // returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_member_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberArchiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_agree;
      Button agreeButton = rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button rejectButton = rootView.findViewById(id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.cl_apply;
      ConstraintLayout applyLayout = rootView.findViewById(id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include root is null-checked before the nested bind, so a missing include is reported
      // as include_title by this method's own message.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs before notify and rl_container are looked up, so anything it throws
      // surfaces ahead of a missing view later in this list.
      BaseResourcesLayoutTitleBarBinding titleBar = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.notify;
      NotifyBarView notifyBar = rootView.findViewById(id);
      if (notifyBar == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      return new ActivityMemberArchiveBinding((LinearLayout) rootView, agreeButton, rejectButton,
          applyLayout, titleBar, notifyBar, containerLayout);
    }
    // id holds the first lookup that failed. With only rl_container absent, the message ends in
    // id/rl_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
