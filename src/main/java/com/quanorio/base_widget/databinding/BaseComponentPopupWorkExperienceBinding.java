/*
 * Binds the base_component_popup_work_experience layout to its RelativeLayout root and two
 * TextViews, tv_have and tv_have_not. The inflate methods end in bind, which checks tv_have, then
 * tv_have_not, and throws NullPointerException naming the first id not found.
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

public final class BaseComponentPopupWorkExperienceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Same instance as rootLayout; both come from the one cast of rootView in bind.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvHave;

  @NonNull
  public final TextView tvHaveNot;

  private BaseComponentPopupWorkExperienceBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout root, @NonNull TextView tvHave, @NonNull TextView tvHaveNot) {
    this.rootLayout = rootLayout;
    this.root = root;
    this.tvHave = tvHave;
    this.tvHaveNot = tvHaveNot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BaseComponentPopupWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseComponentPopupWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, when given, only shapes layout params, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.base_component_popup_work_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseComponentPopupWorkExperienceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another type throws ClassCastException
      // instead of reporting a missing id.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_have;
      TextView tvHave = rootView.findViewById(id);
      if (tvHave == null) {
        break missingId;
      }

      id = R.id.tv_have_not;
      TextView tvHaveNot = rootView.findViewById(id);
      if (tvHaveNot == null) {
        break missingId;
      }

      return new BaseComponentPopupWorkExperienceBinding((RelativeLayout) rootView, root, tvHave,
          tvHaveNot);
    }
    // Example: with tv_have present and tv_have_not absent, id stays at R.id.tv_have_not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
