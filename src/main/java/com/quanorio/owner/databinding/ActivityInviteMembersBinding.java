/*
 * Binds the activity_invite_members layout, a LinearLayout root with an ImageView found by
 * iv_qrcode and a TextView found by tv_team_name. Callers obtain it through inflate or bind and
 * then work with the two public fields; the binding itself sets no content.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class ActivityInviteMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView teamNameText;

  private ActivityInviteMembersBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView qrCodeImage, @NonNull TextView teamNameText) {
    this.rootLayout = rootLayout;
    this.qrCodeImage = qrCodeImage;
    this.teamNameText = teamNameText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityInviteMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced false here so that inflate returns the layout's root. When attachToParent
    // is true, the root is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteMembersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // iv_qrcode is checked before tv_team_name, so if both are absent the exception names
    // iv_qrcode.
    missingId: {
      id = R.id.iv_qrcode;
      ImageView qrCodeImage = rootView.findViewById(id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView teamNameText = rootView.findViewById(id);
      if (teamNameText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityInviteMembersBinding((LinearLayout) rootView, qrCodeImage, teamNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
