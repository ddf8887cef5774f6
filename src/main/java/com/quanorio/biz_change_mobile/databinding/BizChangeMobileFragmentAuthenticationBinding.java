/*
 * Binds the authentication fragment layout: inflate builds the view tree and passes its root to
 * bind, which looks up six child views by id and keeps them in final fields for direct access.
 * Lookup stops at the first id not found and throws, so an instance always holds every view.
 * getRoot and getRootLayout return the same FrameLayout root.
 */
package com.quanorio.biz_change_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_change_mobile.R;

public final class BizChangeMobileFragmentAuthenticationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final RelativeLayout rlFront;

  @NonNull
  public final TextView tvFrontCamera;

  /**
   * Typed as EditText, so the layout must declare this id as an EditText or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText tvIdcardName;

  private BizChangeMobileFragmentAuthenticationBinding(@NonNull FrameLayout rootLayout,
      @NonNull Button btnNext, @NonNull ImageView ivBack, @NonNull ImageView ivFront,
      @NonNull RelativeLayout rlFront, @NonNull TextView tvFrontCamera,
      @NonNull EditText tvIdcardName) {
    this.rootLayout = rootLayout;
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.ivFront = ivFront;
    this.rlFront = rlFront;
    this.tvFrontCamera = tvFrontCamera;
    this.tvIdcardName = tvIdcardName;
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
  public static BizChangeMobileFragmentAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizChangeMobileFragmentAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; when attachToParent is true the root is added to
    // parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_change_mobile_fragment_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizChangeMobileFragmentAuthenticationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order, and id always holds the one last tried, so after a break it
      // names the missing view.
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

      id = R.id.iv_front;
      ImageView ivFront = rootView.findViewById(id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.rl_front;
      RelativeLayout rlFront = rootView.findViewById(id);
      if (rlFront == null) {
        break missingId;
      }

      id = R.id.tv_front_camera;
      TextView tvFrontCamera = rootView.findViewById(id);
      if (tvFrontCamera == null) {
        break missingId;
      }

      id = R.id.tv_idcard_name;
      EditText tvIdcardName = rootView.findViewById(id);
      if (tvIdcardName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so a root of another type throws
      // ClassCastException here.
      return new BizChangeMobileFragmentAuthenticationBinding((FrameLayout) rootView, btnNext,
          ivBack, ivFront, rlFront, tvFrontCamera, tvIdcardName);
    }
    // For example, with btn_next and iv_back present but iv_front absent, the break leaves id as
    // R.id.iv_front and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
