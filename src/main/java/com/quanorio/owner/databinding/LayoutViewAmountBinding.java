/*
 * Binds the amount stepper layout: minus and plus containers, their icons, and the amount text.
 * bind resolves the five IDs in that order and throws NullPointerException naming the first one
 * missing. Every child ID comes from another module's R class, and only the layout ID comes from
 * com.quanorio.owner.R. The root is held as the LinearLayout returned by getRoot.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class LayoutViewAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container around the minus icon; the icon itself is the separate minusIcon field.
   */
  @NonNull
  public final FrameLayout minusContainer;

  @NonNull
  public final FrameLayout plusContainer;

  @NonNull
  public final ImageView minusIcon;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final TextView amountText;

  private LayoutViewAmountBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout minusContainer, @NonNull FrameLayout plusContainer,
      @NonNull ImageView minusIcon, @NonNull ImageView plusIcon, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.minusContainer = minusContainer;
    this.plusContainer = plusContainer;
    this.minusIcon = minusIcon;
    this.plusIcon = plusIcon;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params, and attaching happens below when requested. A true
    // attachToParent with a null parent is not allowed.
    View root = inflater.inflate(R.layout.layout_view_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewAmountBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      // The layout has to declare these IDs from the other module's R class, because lookups with
      // same-named IDs from this module would not match.
      id = com.jay.base_video.R.id.fl_minus;
      FrameLayout minusContainer = rootView.findViewById(com.jay.base_video.R.id.fl_minus);
      if (minusContainer == null) {
        break missingId;
      }

      id = com.jay.base_video.R.id.fl_plus;
      FrameLayout plusContainer = rootView.findViewById(com.jay.base_video.R.id.fl_plus);
      if (plusContainer == null) {
        break missingId;
      }

      // Both containers are checked before either icon, so a layout missing fl_plus and iv_minus
      // reports fl_plus.
      id = com.jay.base_video.R.id.iv_minus;
      ImageView minusIcon = rootView.findViewById(com.jay.base_video.R.id.iv_minus);
      if (minusIcon == null) {
        break missingId;
      }

      id = com.jay.base_video.R.id.iv_plus;
      ImageView plusIcon = rootView.findViewById(com.jay.base_video.R.id.iv_plus);
      if (plusIcon == null) {
        break missingId;
      }

      // The amount text is checked last and is reported only if all four earlier views exist.
      id = com.jay.base_video.R.id.tv_amount;
      TextView amountText = rootView.findViewById(com.jay.base_video.R.id.tv_amount);
      if (amountText == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so missing children are reported before a root of
      // the wrong type fails.
      return new LayoutViewAmountBinding((LinearLayout) rootView, minusContainer, plusContainer,
          minusIcon, plusIcon, amountText);
    }
    // Names the failing ID by its full resource name, including the other module's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
