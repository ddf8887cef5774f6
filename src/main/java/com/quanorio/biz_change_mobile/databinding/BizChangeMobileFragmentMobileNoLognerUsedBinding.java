/*
 * Binds a fragment layout that holds just a next button and a back image under a FrameLayout root.
 * inflate builds the tree unattached, adds it to parent only when asked, then hands the root to
 * bind, which finds the two views by id and throws if either is missing.
 */
package com.quanorio.biz_change_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_change_mobile.R;

public final class BizChangeMobileFragmentMobileNoLognerUsedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivBack;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private BizChangeMobileFragmentMobileNoLognerUsedBinding(@NonNull FrameLayout rootLayout,
      @NonNull Button btnNext, @NonNull ImageView ivBack) {
    this.rootLayout = rootLayout;
    this.btnNext = btnNext;
    this.ivBack = ivBack;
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
  public static BizChangeMobileFragmentMobileNoLognerUsedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizChangeMobileFragmentMobileNoLognerUsedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.biz_change_mobile_fragment_mobile_no_logner_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizChangeMobileFragmentMobileNoLognerUsedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btn_next is tried before iv_back, so when both are absent the error names btn_next.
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

      return new BizChangeMobileFragmentMobileNoLognerUsedBinding((FrameLayout) rootView, btnNext,
          ivBack);
    }
    // Reached only through a break, so id holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
