/*
 * Gives typed access to a FrameLayout-rooted signature layout: clear, close and confirm
 * ImageViews, a SignaturePad and a tips TextView. inflate creates the tree and passes it to bind.
 * bind resolves all five ids in order and returns an instance only if each is found; otherwise it
 * throws with the resource name of the first missing id.
 */
package com.quanorio.biz_sign.databinding;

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
import com.quanorio.biz_sign.R;

public final class BizSignActivityHandwrittenSignatureBinding implements ViewBinding {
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

  private BizSignActivityHandwrittenSignatureBinding(@NonNull FrameLayout rootView,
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

  /**
   * Returns the same FrameLayout as getRoot.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BizSignActivityHandwrittenSignatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and a false flag yield a detached root with no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSignActivityHandwrittenSignatureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take the parent's layout params,
    // while attaching is left to addView below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_sign_activity_handwritten_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSignActivityHandwrittenSignatureBinding bind(@NonNull View rootView) {
    int id;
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

      // The field is signaturePad, but the id looked up is signature_pad_driver, so a missing pad
      // is reported under that id.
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

      // Casting the root throws ClassCastException if bind was given a view that is not a
      // FrameLayout.
      return new BizSignActivityHandwrittenSignatureBinding((FrameLayout) rootView, ivClearSign,
          ivClose, ivConfirmSign, signaturePad, tvTips);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
