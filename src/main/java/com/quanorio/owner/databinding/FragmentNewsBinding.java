/*
 * Binds the fragment_news layout under a LinearLayout root. It holds an empty-state FrameLayout, a
 * close image, an included title bar as a nested LayoutTitleBarBinding, a pending-application
 * ConstraintLayout and a count text. bind searches for each id in order and builds the nested
 * title-bar binding once its include is found. It throws at the first missing id.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final ImageView teamCloseImage;

  /**
   * Nested binding built from the layout_title include, the same include id that
   * FragmentAddressBookBinding and FragmentWorkbenchBinding bind.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ConstraintLayout pendingApplyLayout;

  @NonNull
  public final TextView teamCountText;

  private FragmentNewsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout emptyContainer, @NonNull ImageView teamCloseImage,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull ConstraintLayout pendingApplyLayout,
      @NonNull TextView teamCountText) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.teamCloseImage = teamCloseImage;
    this.titleBar = titleBar;
    this.pendingApplyLayout = pendingApplyLayout;
    this.teamCountText = teamCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the new root rather than the parent. Passing the parent
    // still gives that root matching layout params.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // This lookup is first, so a layout missing several of these views reports
      // fl_empty_container before the others.
      id = R.id.fl_empty_container;
      FrameLayout emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.iv_team_close;
      ImageView teamCloseImage = rootView.findViewById(id);
      if (teamCloseImage == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The include root is typed as a plain View, because only its existence is checked here
      // before the nested binding is built from it.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_pending_apply_team;
      // A view with this id of a class other than ConstraintLayout throws ClassCastException at
      // this assignment instead of breaking out.
      ConstraintLayout pendingApplyLayout = rootView.findViewById(id);
      if (pendingApplyLayout == null) {
        break missingId;
      }

      id = R.id.tv_team_count;
      TextView teamCountText = rootView.findViewById(id);
      if (teamCountText == null) {
        break missingId;
      }

      // All five children are known to be non-null here, matching the @NonNull fields. Only the
      // cast of the root to LinearLayout can still fail.
      return new FragmentNewsBinding((LinearLayout) rootView, emptyContainer, teamCloseImage,
          binding_titleBar, pendingApplyLayout, teamCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
