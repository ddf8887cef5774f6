/*
 * Binds the base_component_popup_education layout to typed fields: a RelativeLayout root and six
 * TextViews found by id. Both inflate methods end in bind, and bind can also take a view inflated
 * elsewhere. bind looks up each id in a fixed order and throws on the first one absent, so a
 * returned binding never holds a null view.
 */
package com.quanorio.base_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_widget.R;

public final class BaseComponentPopupEducationBinding implements ViewBinding {
  /**
   * Same object as the public root field, because bind passes the cast rootView for both.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvCollege;

  @NonNull
  public final TextView tvHight;

  @NonNull
  public final TextView tvJuniorFollowing;

  @NonNull
  public final TextView tvPostgraduate;

  @NonNull
  public final TextView tvTechnicalSecondary;

  @NonNull
  public final TextView tvUndergraduate;

  private BaseComponentPopupEducationBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout root, @NonNull TextView tvCollege, @NonNull TextView tvHight,
      @NonNull TextView tvJuniorFollowing, @NonNull TextView tvPostgraduate,
      @NonNull TextView tvTechnicalSecondary, @NonNull TextView tvUndergraduate) {
    this.rootLayout = rootLayout;
    this.root = root;
    this.tvCollege = tvCollege;
    this.tvHight = tvHight;
    this.tvJuniorFollowing = tvJuniorFollowing;
    this.tvPostgraduate = tvPostgraduate;
    this.tvTechnicalSecondary = tvTechnicalSecondary;
    this.tvUndergraduate = tvUndergraduate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BaseComponentPopupEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the view gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseComponentPopupEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params and attaching
    // is done below. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.base_component_popup_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseComponentPopupEducationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException, not the missing-view error.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_college;
      TextView tvCollege = rootView.findViewById(id);
      if (tvCollege == null) {
        break missingId;
      }

      id = R.id.tv_hight;
      TextView tvHight = rootView.findViewById(id);
      if (tvHight == null) {
        break missingId;
      }

      id = R.id.tv_junior_following;
      TextView tvJuniorFollowing = rootView.findViewById(id);
      if (tvJuniorFollowing == null) {
        break missingId;
      }

      id = R.id.tv_postgraduate;
      TextView tvPostgraduate = rootView.findViewById(id);
      if (tvPostgraduate == null) {
        break missingId;
      }

      id = R.id.tv_technical_secondary;
      TextView tvTechnicalSecondary = rootView.findViewById(id);
      if (tvTechnicalSecondary == null) {
        break missingId;
      }

      id = R.id.tv_undergraduate;
      TextView tvUndergraduate = rootView.findViewById(id);
      if (tvUndergraduate == null) {
        break missingId;
      }

      return new BaseComponentPopupEducationBinding((RelativeLayout) rootView, root, tvCollege,
          tvHight, tvJuniorFollowing, tvPostgraduate, tvTechnicalSecondary, tvUndergraduate);
    }
    // Example: if tv_college is found but tv_hight is not, id stays at R.id.tv_hight and the
    // message ends with that id's full resource name; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
