/*
 * Binds the team-identity layout's cancel button and its new and switch text views. Inflation goes
 * through bind, which checks the three IDs in order and throws NullPointerException naming the
 * first one not found. The root is kept only as the LinearLayout that getRoot returns.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class LayoutUpdateTeamIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView newText;

  @NonNull
  public final TextView switchText;

  private LayoutUpdateTeamIdentityBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView newText, @NonNull TextView switchText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.newText = newText;
    this.switchText = switchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateTeamIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateTeamIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_update_team_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateTeamIdentityBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a break reports the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // If the view under btn_cancel is not a Button, the generic findViewById assignment throws
      // ClassCastException.
      Button cancelButton = rootView.findViewById(R.id.btn_cancel);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView newText = rootView.findViewById(R.id.tv_new);
      if (newText == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView switchText = rootView.findViewById(R.id.tv_switch);
      if (switchText == null) {
        break missingId;
      }

      // The root is cast only after the three children are found, so missing views are reported
      // before a wrong root type fails.
      return new LayoutUpdateTeamIdentityBinding((LinearLayout) rootView, cancelButton, newText,
          switchText);
    }
    // Turns the int ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
