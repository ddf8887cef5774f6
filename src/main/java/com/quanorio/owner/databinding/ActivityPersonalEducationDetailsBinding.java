/*
 * Binds the activity_personal_education_details layout, whose root is a LinearLayout, to a
 * ConstraintLayout and four text views. inflate builds the tree and passes it to bind. bind looks
 * up the five ids in order and returns a binding only when all of them are found; otherwise it
 * throws a NullPointerException naming the first missing one.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class ActivityPersonalEducationDetailsBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot; bind casts the supplied view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout nested under the LinearLayout root. findViewById finds it by id at any
   * depth.
   */
  @NonNull
  public final ConstraintLayout clSenderInfo;

  /**
   * A TextView, not an ImageView, so callers set text on it rather than an image.
   */
  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ActivityPersonalEducationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSenderInfo, @NonNull TextView tvAvatar,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clSenderInfo = clSenderInfo;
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
  public static ActivityPersonalEducationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation, so parent must not
   * be null.
   */
  @NonNull
  public static ActivityPersonalEducationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_education_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalEducationDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one leaves the block with its id.
    int id;
    // The checks run cl_sender_info, tv_avatar, tv_content, tv_name, tv_time. The first failure
    // stops the rest and is the only id reported.
    missingId: {
      id = R.id.cl_sender_info;
      ConstraintLayout clSenderInfo = rootView.findViewById(id);
      if (clSenderInfo == null) {
        break missingId;
      }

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

      // Reached only when all five views exist. The root cast fails with a ClassCastException if
      // the tree is not rooted in a LinearLayout.
      return new ActivityPersonalEducationDetailsBinding((LinearLayout) rootView, clSenderInfo,
          tvAvatar, tvContent, tvName, tvTime);
    }
    // Looks up the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
