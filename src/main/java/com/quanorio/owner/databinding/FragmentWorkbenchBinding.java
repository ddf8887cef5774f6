/*
 * Binds the fragment_workbench layout under a LinearLayout root. It holds a close image, an
 * included title bar as a nested LayoutTitleBarBinding, a pending-application ConstraintLayout and
 * a team count text. Its ids match those in FragmentNewsBinding except that there is no empty
 * container. bind looks each one up in order and fails at the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class FragmentWorkbenchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView teamCloseImage;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ConstraintLayout pendingApplyLayout;

  @NonNull
  public final TextView teamCountText;

  private FragmentWorkbenchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView teamCloseImage, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull ConstraintLayout pendingApplyLayout, @NonNull TextView teamCountText) {
    this.rootView = rootView;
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
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated root itself, which bind then casts. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_workbench, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbenchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Checked first, so a layout missing both this view and tv_team_count reports iv_team_close.
      id = R.id.iv_team_close;
      ImageView teamCloseImage = rootView.findViewById(id);
      if (teamCloseImage == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar's children are bound through LayoutTitleBarBinding, built from the include
      // root found just above.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_pending_apply_team;
      ConstraintLayout pendingApplyLayout = rootView.findViewById(id);
      if (pendingApplyLayout == null) {
        break missingId;
      }

      id = R.id.tv_team_count;
      TextView teamCountText = rootView.findViewById(id);
      if (teamCountText == null) {
        break missingId;
      }

      return new FragmentWorkbenchBinding((LinearLayout) rootView, teamCloseImage, binding_titleBar,
          pendingApplyLayout, teamCountText);
    }
    // getResourceName maps the int id back to package:type/entry form. An id unknown to these
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
