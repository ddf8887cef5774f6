/*
 * Binds the dialog_boss_loading layout, a LinearLayout with one image and one text view: inflate
 * builds the tree from the layout, and bind resolves the two children by id, throwing with the
 * missing id's name if either is absent.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class DialogBossLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvContent;

  private DialogBossLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogBossLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBossLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters; attachToParent true with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_boss_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBossLoadingBinding bind(@NonNull View rootView) {
    int id;
    // iv_img is checked before tv_content, so when both are missing only iv_img appears in the
    // message.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast runs after both lookups; a root of another type throws ClassCastException here.
      return new DialogBossLoadingBinding((LinearLayout) rootView, ivImg, tvContent);
    }
    // The message uses the resource name for id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
