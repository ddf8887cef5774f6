/*
 * Binds a row with a FrameLayout root, a selection ImageView and a TextView for the name. bind
 * checks both children in turn and throws a NullPointerException naming the first one absent. The
 * inflate overloads inflate the row unattached and pass it to bind.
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
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class AdapterChooseTeamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSiteSelect;

  @NonNull
  public final TextView tvSiteName;

  private AdapterChooseTeamBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSiteSelect,
      @NonNull TextView tvSiteName) {
    this.rootView = rootView;
    this.ivSiteSelect = ivSiteSelect;
    this.tvSiteName = tvSiteName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChooseTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChooseTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. The row is added to it separately,
    // and only when attachToParent is true, so a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.adapter_choose_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChooseTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_site_select;
      ImageView ivSiteSelect = (ImageView) rootView.findViewById(id);
      if (ivSiteSelect == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = (TextView) rootView.findViewById(id);
      if (tvSiteName == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root cast requires the layout's
      // outermost view to be a FrameLayout.
      return new AdapterChooseTeamBinding((FrameLayout) rootView, ivSiteSelect, tvSiteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
