/*
 * Binds item_recyclerview_personal_education: a ConstraintLayout root with a CardView, a
 * LinearLayout and four TextViews. The inflate overloads inflate the layout and delegate to bind,
 * which checks each of the six children in turn. bind returns a populated holder or throws
 * NullPointerException naming the first absent ID. Instances keep only the references found at
 * bind time, and callers read the public fields rather than looking views up again.
 */
package com.quanorio.owner.databinding;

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

import com.quanorio.owner.R;

public final class ItemRecyclerviewPersonalEducationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.cv, not from an ID named after the field.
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
  public static ItemRecyclerviewPersonalEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes from XML are not applied as params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewPersonalEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the tree is not added twice; addView below does the
    // attaching when requested.
    View root = inflater.inflate(R.layout.item_recyclerview_personal_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewPersonalEducationBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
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

      // Cast to ConstraintLayout; a different root type fails here with ClassCastException.
      return new ItemRecyclerviewPersonalEducationBinding((ConstraintLayout) rootView, cardView,
          llContent, tvContent, tvLeftAvatar, tvLeftText, tvRightText);
    }
    // getResourceName turns the integer ID into a readable name for the message, and it runs only
    // on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
