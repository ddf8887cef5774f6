/*
 * Binds the biz_study_activity_study layout, whose ConstraintLayout root holds a button, a name
 * TextView and an included title bar. inflate creates the layout and passes it to bind. bind
 * resolves the three IDs in order and returns the binding only when all exist; otherwise it throws
 * with the missing resource's name.
 */
package com.quanorio.biz_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_study.R;

public final class BizStudyActivityStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnteringLearning;

  /**
   * Nested binding for the included title bar; that layout's child views are reached through this
   * object, not directly on the outer binding.
   */
  @NonNull
  public final BaseResourcesLayoutTitleBarBinding includeTitle;

  @NonNull
  public final TextView tvName;

  private BizStudyActivityStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEnteringLearning, @NonNull BaseResourcesLayoutTitleBarBinding includeTitle,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnEnteringLearning = btnEnteringLearning;
    this.includeTitle = includeTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizStudyActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizStudyActivityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent only to get its LayoutParams and is attached by
    // hand, so bind always receives the layout root. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_study_activity_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizStudyActivityStudyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_entering_learning;
      Button btnEnteringLearning = (Button) rootView.findViewById(id);
      if (btnEnteringLearning == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's own bind checks the title bar's child views and throws its own exception if
      // one is absent, before tv_name is looked up.
      BaseResourcesLayoutTitleBarBinding binding_includeTitle = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new BizStudyActivityStudyBinding((ConstraintLayout) rootView, btnEnteringLearning,
          binding_includeTitle, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
