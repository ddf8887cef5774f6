/*
 * Binds one row layout of the personal-education recycler list: a ConstraintLayout root holding a
 * card, a content LinearLayout and four text views. inflate builds the tree from the row layout
 * resource and can add it to a parent. bind resolves each child by id in a fixed order and throws
 * on the first one missing.
 */
package com.jay.biz_personal_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jay.biz_personal_education.R;

public final class ItemRecyclerviewPersonalEducationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the view with id cv, not one named after this field.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftAvatar;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  private ItemRecyclerviewPersonalEducationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout llContent, @NonNull TextView tvContent,
      @NonNull TextView tvLeftAvatar, @NonNull TextView tvLeftText,
      @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvLeftAvatar = tvLeftAvatar;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewPersonalEducationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewPersonalEducationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Passing true for attachToParent adds the row to
    // parent directly, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_recyclerview_personal_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewPersonalEducationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the error below can name the view that failed. Views are
      // checked in the order cv, ll_content, tv_content, tv_left_avatar, tv_left_text,
      // tv_right_text, so only the first missing one is reported.
      id = R.id.cv;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left_avatar;
      TextView tvLeftAvatar = rootView.findViewById(id);
      if (tvLeftAvatar == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = rootView.findViewById(id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = rootView.findViewById(id);
      if (tvRightText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root fails this cast.
      return new ItemRecyclerviewPersonalEducationBinding((ConstraintLayout) rootView, cardView,
          llContent, tvContent, tvLeftAvatar, tvLeftText, tvRightText);
    }
    // For a row lacking both tv_left_text and tv_right_text, id stops at R.id.tv_left_text, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
