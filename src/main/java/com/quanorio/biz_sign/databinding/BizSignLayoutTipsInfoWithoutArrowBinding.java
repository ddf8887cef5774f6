/*
 * Binds the tips-info layout without an arrow: a FrameLayout root containing a ConstraintLayout
 * panel, a close ImageView and two TextViews for summary and content. inflate inflates unattached,
 * optionally adds the view to the given parent, and delegates to bind. bind finds each child by id
 * in order and throws on the first one missing. A returned binding therefore has all four child
 * fields set.
 */
package com.quanorio.biz_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_sign.R;

public final class BizSignLayoutTipsInfoWithoutArrowBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clInfoWithoutArrow;

  @NonNull
  public final ImageView ivWithoutArrowClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSummary;

  private BizSignLayoutTipsInfoWithoutArrowBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clInfoWithoutArrow, @NonNull ImageView ivWithoutArrowClose,
      @NonNull TextView tvContent, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.clInfoWithoutArrow = clInfoWithoutArrow;
    this.ivWithoutArrowClose = ivWithoutArrowClose;
    this.tvContent = tvContent;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizSignLayoutTipsInfoWithoutArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSignLayoutTipsInfoWithoutArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument overload reaches this with a null parent and attachToParent false, so no
    // parent is touched; passing true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.biz_sign_layout_tips_info_without_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSignLayoutTipsInfoWithoutArrowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. For example, if tv_content is missing, the block exits
    // after the first two lookups succeed, with id equal to R.id.tv_content, and tv_summary is
    // never looked up.
    missingId: {
      id = R.id.cl_info_without_arrow;
      ConstraintLayout clInfoWithoutArrow = (ConstraintLayout) rootView.findViewById(id);
      if (clInfoWithoutArrow == null) {
        break missingId;
      }

      id = R.id.iv_without_arrow_close;
      ImageView ivWithoutArrowClose = (ImageView) rootView.findViewById(id);
      if (ivWithoutArrowClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = (TextView) rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      return new BizSignLayoutTipsInfoWithoutArrowBinding((FrameLayout) rootView, clInfoWithoutArrow,
          ivWithoutArrowClose, tvContent, tvSummary);
    }
    // getResourceName turns the numeric id back into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
