/*
 * Holds typed references to the seven views of the standard title bar under a FrameLayout root:
 * right button, inner constraint layout, divider, back image, loading image, right text and title
 * text. bind looks them up in that order. The first null result stops the search and is reported
 * by resource name in a NullPointerException, so a binding exists only with every field set. Other
 * bindings call bind directly on an included copy of this layout.
 */
package com.quanorio.base_resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.R;

public final class BaseResourcesLayoutTitleBarBinding implements ViewBinding {
  /**
   * Set from a cast in bind, so the layout root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnTitleRight;

  @NonNull
  public final ConstraintLayout clTitleBar;

  /**
   * The type is plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleLoading;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private BaseResourcesLayoutTitleBarBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnTitleRight, @NonNull ConstraintLayout clTitleBar, @NonNull View divider,
      @NonNull ImageView ivBack, @NonNull ImageView ivTitleLoading, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTitleRight = btnTitleRight;
    this.clTitleBar = clTitleBar;
    this.divider = divider;
    this.ivBack = ivBack;
    this.ivTitleLoading = ivTitleLoading;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseResourcesLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseResourcesLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use its layout params while attaching is
    // done below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.base_resources_layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseResourcesLayoutTitleBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view
    int id;
    missingId: {
      id = R.id.btn_title_right;
      // findViewById searches the whole subtree under the root, so these views need not be direct
      // children.
      Button btnTitleRight = rootView.findViewById(id);
      if (btnTitleRight == null) {
        // The break leaves the block with id still set to btn_title_right, which the throw below
        // reports.
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = rootView.findViewById(id);
      if (clTitleBar == null) {
        // Later lookups are skipped once one fails, so only the first missing view is ever
        // reported.
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title_loading;
      ImageView ivTitleLoading = rootView.findViewById(id);
      if (ivTitleLoading == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new BaseResourcesLayoutTitleBarBinding((FrameLayout) rootView, btnTitleRight, clTitleBar,
          divider, ivBack, ivTitleLoading, tvRight, tvTitle);
    }
    // For example, if only tv_title is absent, all six earlier lookups pass and the message ends
    // with com.quanorio.base_resources:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
