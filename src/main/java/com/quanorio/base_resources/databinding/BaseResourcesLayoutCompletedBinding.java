/*
 * Holds typed references to the completed-status layout: a next button, a status image, a summary
 * text and an included title bar. inflate creates the tree and passes it to bind. bind looks up
 * btn_next, iv_status, layout_title and tv_summary in that order, and stops at the first one
 * missing. It then throws a NullPointerException carrying that view's resource name.
 */
package com.quanorio.base_resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.R;

public final class BaseResourcesLayoutCompletedBinding implements ViewBinding {
  /**
   * The root comes from a cast in bind, so a non-ConstraintLayout root fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivStatus;

  /**
   * This wraps the included layout_title view in its own binding rather than being a view itself.
   */
  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSummary;

  private BaseResourcesLayoutCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull ImageView ivStatus,
      @NonNull BaseResourcesLayoutTitleBarBinding titleBar, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivStatus = ivStatus;
    this.titleBar = titleBar;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseResourcesLayoutCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseResourcesLayoutCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use its layout params; attaching happens
    // below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.base_resources_layout_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseResourcesLayoutCompletedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        // For example, if btn_next is found but iv_status is not, id is R.id.iv_status when the
        // break runs. The message then ends with the full resource name, such as
        // com.quanorio.base_resources:id/iv_status.
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Any view missing inside the title bar makes that binding throw before tv_summary is
      // checked.
      BaseResourcesLayoutTitleBarBinding titleBar = BaseResourcesLayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded.
      return new BaseResourcesLayoutCompletedBinding((ConstraintLayout) rootView, btnNext, ivStatus,
          titleBar, tvSummary);
    }
    // getResourceName turns the last id tried into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
