/*
 * Binds the change-mobile-number fragment layout, exposing its next button, back image and one
 * text view. inflate creates the tree unattached, adds it to parent only when attachToParent is
 * true, then calls bind, which finds each view by id in turn and throws on the first absent one.
 */
package com.quanorio.biz_change_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_change_mobile.R;

public final class BizChangeMobileFragmentChangeMobileNoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvMoblie;

  private BizChangeMobileFragmentChangeMobileNoBinding(@NonNull FrameLayout rootLayout,
      @NonNull Button btnNext, @NonNull ImageView ivBack, @NonNull TextView tvMoblie) {
    this.rootLayout = rootLayout;
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.tvMoblie = tvMoblie;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static BizChangeMobileFragmentChangeMobileNoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizChangeMobileFragmentChangeMobileNoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_change_mobile_fragment_change_mobile_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizChangeMobileFragmentChangeMobileNoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_moblie;
      TextView tvMoblie = rootView.findViewById(id);
      if (tvMoblie == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a FrameLayout for the cast
      // to pass.
      return new BizChangeMobileFragmentChangeMobileNoBinding((FrameLayout) rootView, btnNext,
          ivBack, tvMoblie);
    }
    // With btn_next found but iv_back missing, id is R.id.iv_back and the exception message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
