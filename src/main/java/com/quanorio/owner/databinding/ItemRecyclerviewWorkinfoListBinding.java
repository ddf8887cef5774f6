/*
 * Binds item_recyclerview_workinfo_list: a ConstraintLayout root holding an ImageView and three
 * TextViews. The inflate overloads produce the tree and call bind, which takes the root itself as
 * clRoot and resolves the four children by ID in a fixed order. bind then builds the holder, or
 * throws naming the first ID not found. Fields are final and set once in the private constructor,
 * so a binding keeps the references of the tree it was bound to.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class ItemRecyclerviewWorkinfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, so getRoot and clRoot are interchangeable.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRightContent;

  @NonNull
  public final TextView tvSub;

  private ItemRecyclerviewWorkinfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivArrow, @NonNull TextView tvName,
      @NonNull TextView tvRightContent, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivArrow = ivArrow;
    this.tvName = tvName;
    this.tvRightContent = tvRightContent;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewWorkinfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewWorkinfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recyclerview_workinfo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewWorkinfoListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // Taken from the root by cast, not looked up, so this step cannot lead to the missing-ID
      // path.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right_content;
      TextView tvRightContent = rootView.findViewById(id);
      if (tvRightContent == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      return new ItemRecyclerviewWorkinfoListBinding((ConstraintLayout) rootView, clRoot, ivArrow,
          tvName, tvRightContent, tvSub);
    }
    // The resource name fills the exception text so the failing ID is readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
