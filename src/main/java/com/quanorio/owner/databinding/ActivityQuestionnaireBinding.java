/*
 * Binds the activity_questionnaire layout, with a LinearLayout root, to a single child: its title
 * bar, held as a nested LayoutTitleBarBinding. inflate builds the tree and passes it to bind. bind
 * either returns a binding with that field set or throws a NullPointerException naming
 * layout_title.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class ActivityQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Callers reach the title's inner views only through this nested binding. No other child of the
   * layout is exposed.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  private ActivityQuestionnaireBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding layoutTitle) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added to it afterwards when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireBinding bind(@NonNull View rootView) {
    // Looks up the required title view; if it is missing, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The raw view is handed to LayoutTitleBarBinding.bind, and only the resulting binding is
      // kept. Any exception from that call propagates unchanged.
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      // The root cast throws a ClassCastException if the tree is not rooted in a LinearLayout.
      return new ActivityQuestionnaireBinding((LinearLayout) rootView, binding_layoutTitle);
    }
    // Turns the layout_title id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
