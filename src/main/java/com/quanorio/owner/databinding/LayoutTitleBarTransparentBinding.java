/*
 * Binds the transparent title bar layout, whose root is a ConstraintLayout. bind finds a right
 * button, back and loading icons, and right and title text views, in that order, and throws
 * NullPointerException naming the first ID not found. It has no iv_right_img lookup, unlike
 * LayoutTitleBarBinding. The root cast serves as rootLayout, the same object getRoot returns.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class LayoutTitleBarTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button rightButton;

  /**
   * Refers to the root view, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  private LayoutTitleBarTransparentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button rightButton, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backIcon, @NonNull ImageView loadingIcon, @NonNull TextView rightText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rightButton = rightButton;
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.loadingIcon = loadingIcon;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the bar unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach; the addView below does that
    // once. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_title_bar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarTransparentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error names the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_title_right;
      Button rightButton = rootView.findViewById(R.id.btn_title_right);
      if (rightButton == null) {
        break missingId;
      }

      // The cast follows the button lookup, so a missing right button is reported ahead of a
      // root-type mismatch.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(R.id.iv_back);
      if (backIcon == null) {
        break missingId;
      }

      // The loading icon must exist in the layout even if it starts hidden, because a null result
      // aborts binding.
      id = R.id.iv_title_loading;
      ImageView loadingIcon = rootView.findViewById(R.id.iv_title_loading);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightText = rootView.findViewById(R.id.tv_right);
      if (rightText == null) {
        break missingId;
      }

      // The title ID comes from another module's R class rather than com.quanorio.owner.R.
      id = com.jay.base_video.R.id.tv_title;
      TextView titleText = rootView.findViewById(com.jay.base_video.R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned non-null views.
      return new LayoutTitleBarTransparentBinding((ConstraintLayout) rootView, rightButton,
          rootLayout, backIcon, loadingIcon, rightText, titleText);
    }
    // Builds the message from the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
