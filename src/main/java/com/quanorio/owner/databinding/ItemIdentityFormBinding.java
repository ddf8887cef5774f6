/*
 * Binds item_identity_form, a row with a key text, a value text, a divider view, a
 * ConstraintLayout with id cl_team_manage and a NotifyBarView, all under a LinearLayout root. The
 * inflate overloads build the row and pass it to bind. bind resolves the five children in order
 * and throws at the first id it cannot find.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;
import com.quanorio.owner.view.richview.NotifyBarView;

public final class ItemIdentityFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout teamManageLayout;

  /**
   * A plain View, so a view of any class with the id divider satisfies the lookup. Only its
   * absence fails here.
   */
  @NonNull
  public final View dividerView;

  /**
   * NotifyBarView is the app's own class from the view.richview package. A view with id notify of
   * another class throws ClassCastException at the lookup.
   */
  @NonNull
  public final NotifyBarView notifyBar;

  @NonNull
  public final TextView keyText;

  @NonNull
  public final TextView valueText;

  private ItemIdentityFormBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout teamManageLayout, @NonNull View dividerView,
      @NonNull NotifyBarView notifyBar, @NonNull TextView keyText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.teamManageLayout = teamManageLayout;
    this.dividerView = dividerView;
    this.notifyBar = notifyBar;
    this.keyText = keyText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdentityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdentityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the row's layout_ attributes are resolved against it. attachToParent
    // false leaves the row detached so the container can add it itself.
    View root = inflater.inflate(R.layout.item_identity_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdentityFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The first check, so a row missing several children reports cl_team_manage before the rest.
      id = R.id.cl_team_manage;
      ConstraintLayout teamManageLayout = rootView.findViewById(id);
      if (teamManageLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.notify;
      NotifyBarView notifyBar = rootView.findViewById(id);
      if (notifyBar == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView keyText = rootView.findViewById(id);
      if (keyText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a LinearLayout fails at
      // the cast with ClassCastException.
      return new ItemIdentityFormBinding((LinearLayout) rootView, teamManageLayout, dividerView,
          notifyBar, keyText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
