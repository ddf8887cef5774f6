/*
 * Binds the remove-mask layout's cancel button and its allot and loss text views. Inflation goes
 * through bind, which resolves the three IDs in that order and throws NullPointerException naming
 * the first one not found. The root is held only as the LinearLayout that getRoot returns.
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

public final class LayoutOtherRemoveMaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView allotText;

  @NonNull
  public final TextView lossText;

  private LayoutOtherRemoveMaskBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView allotText, @NonNull TextView lossText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.allotText = allotText;
    this.lossText = lossText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherRemoveMaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherRemoveMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the addView below is the single attach. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_other_remove_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherRemoveMaskBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so a break reports exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findViewById is generic, so if the view under this ID is not a Button the assignment
      // throws ClassCastException rather than returning null.
      Button cancelButton = rootView.findViewById(R.id.btn_cancel);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_allot;
      TextView allotText = rootView.findViewById(R.id.tv_allot);
      if (allotText == null) {
        break missingId;
      }

      id = R.id.tv_loss;
      TextView lossText = rootView.findViewById(R.id.tv_loss);
      if (lossText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a root of the wrong type could fail the cast.
      return new LayoutOtherRemoveMaskBinding((LinearLayout) rootView, cancelButton, allotText,
          lossText);
    }
    // Builds the error text from the resource name of the last ID tried, for example the loss
    // view's name when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
