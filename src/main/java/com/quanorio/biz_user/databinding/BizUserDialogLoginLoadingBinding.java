/*
 * Binds a loading dialog layout with a LinearLayout root and a single required ImageView. Both
 * inflate overloads inflate unattached, optionally add the root to a parent (which must then be
 * non-null), and finish in bind. bind searches the root for the image by id and throws a
 * NullPointerException carrying the id's resource name when the image is absent. A caller
 * therefore never receives an instance with a null field.
 */
package com.quanorio.biz_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_user.R;

public final class BizUserDialogLoginLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  private BizUserDialogLoginLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizUserDialogLoginLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizUserDialogLoginLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_user_dialog_login_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizUserDialogLoginLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      return new BizUserDialogLoginLoadingBinding((LinearLayout) rootView, ivImg);
    }
    // Reached only through the break, when id still holds the id of the failed lookup.
    // getResourceName turns that id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
