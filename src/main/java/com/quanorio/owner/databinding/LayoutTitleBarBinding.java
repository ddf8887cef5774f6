/*
 * Binds the standard title bar layout, whose root is a ConstraintLayout. bind finds six children:
 * a right button, back, right and loading icons, and right and title text views. It throws
 * NullPointerException naming the first ID not found. The root is cast to serve as rootLayout, and
 * getRoot returns that same object.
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

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button rightButton;

  /**
   * The root itself, not a looked-up child, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  private LayoutTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button rightButton,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView backIcon,
      @NonNull ImageView rightIcon, @NonNull ImageView loadingIcon, @NonNull TextView rightText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rightButton = rightButton;
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.rightIcon = rightIcon;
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
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the title bar unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params, and the explicit addView below is the
    // one attach. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it holding the ID whose lookup returned
    // null.
    int id;
    missingId: {
      id = R.id.btn_title_right;
      Button rightButton = rootView.findViewById(R.id.btn_title_right);
      if (rightButton == null) {
        break missingId;
      }

      // The cast comes after the button lookup, so a missing right button is reported before a
      // non-ConstraintLayout root fails the cast.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(R.id.iv_back);
      if (backIcon == null) {
        break missingId;
      }

      // Unlike the transparent title bar, this layout also requires iv_right_img.
      id = R.id.iv_right_img;
      ImageView rightIcon = rootView.findViewById(R.id.iv_right_img);
      if (rightIcon == null) {
        break missingId;
      }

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

      // The title ID comes from another module's R class, while the other IDs here come from
      // com.quanorio.owner.R.
      id = com.jay.base_video.R.id.tv_title;
      TextView titleText = rootView.findViewById(com.jay.base_video.R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point, so every public field is non-null.
      return new LayoutTitleBarBinding((ConstraintLayout) rootView, rightButton, rootLayout,
          backIcon, rightIcon, loadingIcon, rightText, titleText);
    }
    // Converts the failing int ID to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
