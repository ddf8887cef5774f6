/*
 * Binds the item_questionnaire_list layout: a ConstraintLayout root holding a second
 * ConstraintLayout, a CardView and five TextViews. The inflate overloads build the tree from the
 * layout resource and pass it to bind, which fetches each child by ID in a fixed order and stops
 * at the first one absent. The root is exposed both through getRoot and through clRoot, which hold
 * the same object.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class ItemQuestionnaireListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from a cast of the root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clState;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvSubmitted;

  @NonNull
  public final TextView tvTitle;

  private ItemQuestionnaireListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clState,
      @NonNull CardView cardView, @NonNull TextView tvDate, @NonNull TextView tvJoin,
      @NonNull TextView tvSub, @NonNull TextView tvSubmitted, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clState = clState;
    this.cardView = cardView;
    this.tvDate = tvDate;
    this.tvJoin = tvJoin;
    this.tvSub = tvSub;
    this.tvSubmitted = tvSubmitted;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionnaireListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionnaireListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that parent without adding
    // it; addView below then attaches it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_questionnaire_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionnaireListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before any missing-ID check.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_state;
      ConstraintLayout clState = rootView.findViewById(id);
      if (clState == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_submitted;
      TextView tvSubmitted = rootView.findViewById(id);
      if (tvSubmitted == null) {
        break missingId;
      }

      // This ID is taken from the com.jay.base_video R class rather than this module's R, so the
      // lookup only succeeds if the layout's title view carries that ID.
      id = com.jay.base_video.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemQuestionnaireListBinding((ConstraintLayout) rootView, clRoot, clState, cardView,
          tvDate, tvJoin, tvSub, tvSubmitted, tvTitle);
    }
    // Example: if tv_join is absent, id still holds R.id.tv_join, and the message ends with its
    // resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
