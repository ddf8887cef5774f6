/*
 * Binds the personal-education details layout to typed fields. inflate builds the view tree from
 * the layout resource, and bind looks up each required child by id, failing fast if any is absent.
 * The sender-info ConstraintLayout, the four text views and the included title bar are kept in
 * final fields. The title bar is wrapped in its own binding. Because the fields are final, a
 * binding object always refers to one inflated tree.
 */
package com.jay.biz_personal_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jay.biz_personal_education.R;
import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;

public final class BizPersonalEducationActivityPersonalEducationDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSenderInfo;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding includeTitle;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private BizPersonalEducationActivityPersonalEducationDetailsBinding(
      @NonNull LinearLayout rootView, @NonNull ConstraintLayout clSenderInfo,
      @NonNull BaseResourcesLayoutTitleBarBinding includeTitle, @NonNull TextView tvAvatar,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clSenderInfo = clSenderInfo;
    this.includeTitle = includeTitle;
    this.tvAvatar = tvAvatar;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizPersonalEducationActivityPersonalEducationDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizPersonalEducationActivityPersonalEducationDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here, so the root takes its layout params from parent.
    // Attaching happens separately below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.biz_personal_education_activity_personal_education_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizPersonalEducationActivityPersonalEducationDetailsBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id holding the view that was missing.
      id = R.id.cl_sender_info;
      ConstraintLayout clSenderInfo = rootView.findViewById(id);
      if (clSenderInfo == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title layout gets its own binding over the found view.
      BaseResourcesLayoutTitleBarBinding binding_includeTitle = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.tv_avatar;
      TextView tvAvatar = rootView.findViewById(id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, or it throws ClassCastException.
      return new BizPersonalEducationActivityPersonalEducationDetailsBinding((LinearLayout) rootView,
          clSenderInfo, binding_includeTitle, tvAvatar, tvContent, tvName, tvTime);
    }
    // Reached only by a break. For example, a layout without tv_time leaves id at R.id.tv_time, so
    // the message ends with the resource name id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
