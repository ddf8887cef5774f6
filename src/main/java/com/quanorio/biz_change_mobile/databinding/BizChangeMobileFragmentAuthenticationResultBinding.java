/*
 * Binds the authentication result layout: bind looks up a button, a back image and three text
 * views by id under the root and stores them in public final fields. inflate builds the tree
 * without attaching it, adds it to parent only when asked, then defers to bind. A missing id ends
 * the lookup with a NullPointerException naming that id, so no partial binding is returned.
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

public final class BizChangeMobileFragmentAuthenticationResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvIdcardName;

  @NonNull
  public final TextView tvIdcardNo;

  @NonNull
  public final TextView tvPhoneNo;

  private BizChangeMobileFragmentAuthenticationResultBinding(@NonNull FrameLayout rootLayout,
      @NonNull Button btnNext, @NonNull ImageView ivBack, @NonNull TextView tvIdcardName,
      @NonNull TextView tvIdcardNo, @NonNull TextView tvPhoneNo) {
    this.rootLayout = rootLayout;
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.tvIdcardName = tvIdcardName;
    this.tvIdcardNo = tvIdcardNo;
    this.tvPhoneNo = tvPhoneNo;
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
  public static BizChangeMobileFragmentAuthenticationResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizChangeMobileFragmentAuthenticationResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.biz_change_mobile_fragment_authentication_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizChangeMobileFragmentAuthenticationResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order starting with btn_next; if that one is absent, no later id is
      // searched.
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

      // Here tv_idcard_name is read as a TextView, unlike the EditText for the same id in the
      // authentication binding, since each class resolves ids within its own layout.
      id = R.id.tv_idcard_name;
      TextView tvIdcardName = rootView.findViewById(id);
      if (tvIdcardName == null) {
        break missingId;
      }

      id = R.id.tv_idcard_no;
      TextView tvIdcardNo = rootView.findViewById(id);
      if (tvIdcardNo == null) {
        break missingId;
      }

      id = R.id.tv_phone_no;
      TextView tvPhoneNo = rootView.findViewById(id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      return new BizChangeMobileFragmentAuthenticationResultBinding((FrameLayout) rootView, btnNext,
          ivBack, tvIdcardName, tvIdcardNo, tvPhoneNo);
    }
    // getResourceName turns the int id into its package:type/entry name, for example one ending in
    // id/tv_phone_no when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
