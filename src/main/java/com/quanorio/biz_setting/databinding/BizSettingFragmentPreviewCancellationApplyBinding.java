/*
 * Binds a ConstraintLayout-rooted layout that holds a reapply Button and a RecyclerView, and
 * exposes both as non-null fields. inflate creates the view tree and hands it to bind. bind finds
 * each child by id and throws if either is absent, so a returned binding always has both
 * references set.
 */
package com.quanorio.biz_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_setting.R;

public final class BizSettingFragmentPreviewCancellationApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReapply;

  @NonNull
  public final RecyclerView recycleView;

  private BizSettingFragmentPreviewCancellationApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReapply, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.btnReapply = btnReapply;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BizSettingFragmentPreviewCancellationApplyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSettingFragmentPreviewCancellationApplyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up the parent's layout
    // params. The explicit addView then attaches the root only when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.biz_setting_fragment_preview_cancellation_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSettingFragmentPreviewCancellationApplyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_reapply first, then recycle_view. Whichever is first found missing is the id
    // reported in the exception below.
    missingId: {
      id = R.id.btn_reapply;
      Button btnReapply = (Button) rootView.findViewById(id);
      if (btnReapply == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new BizSettingFragmentPreviewCancellationApplyBinding((ConstraintLayout) rootView,
          btnReapply, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
