/*
 * Holds typed references to the five views of a handwritten-signature layout with a FrameLayout
 * root: three ImageViews, a SignaturePad and a TextView. Callers get an instance from inflate,
 * which builds the layout and then hands it to bind, or they call bind directly on a view tree
 * they already have. bind looks up each child by id in a fixed order and constructs the object
 * only when all five are found, so every public field is non-null afterwards.
 */
package com.quanorio.biz_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.quanorio.biz_setting.R;

public final class BizSettingFragmentHandwrittenSignatureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClearSign;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirmSign;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView tvTips;

  private BizSettingFragmentHandwrittenSignatureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClearSign, @NonNull ImageView ivClose, @NonNull ImageView ivConfirmSign,
      @NonNull SignaturePad signaturePad, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivClearSign = ivClearSign;
    this.ivClose = ivClose;
    this.ivConfirmSign = ivConfirmSign;
    this.signaturePad = signaturePad;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BizSettingFragmentHandwrittenSignatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and a false flag give a detached root, and no parent layout params are applied
    // to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSettingFragmentHandwrittenSignatureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root receives layout params from it. Attaching
    // is done separately below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.biz_setting_fragment_handwritten_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSettingFragmentHandwrittenSignatureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view. For example, if iv_close is absent, the exception names R.id.iv_close.
    missingId: {
      id = R.id.iv_clear_sign;
      ImageView ivClearSign = (ImageView) rootView.findViewById(id);
      if (ivClearSign == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_confirm_sign;
      ImageView ivConfirmSign = (ImageView) rootView.findViewById(id);
      if (ivConfirmSign == null) {
        break missingId;
      }

      id = R.id.signature_pad_driver;
      SignaturePad signaturePad = (SignaturePad) rootView.findViewById(id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new BizSettingFragmentHandwrittenSignatureBinding((FrameLayout) rootView, ivClearSign,
          ivClose, ivConfirmSign, signaturePad, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
