/*
 * Binds a LinearLayout-rooted layout of a RecyclerView, a Button, an included title bar, an inner
 * LinearLayout and a TextView. bind resolves the five ids in a fixed order and turns the include
 * into a nested title bar binding. It returns a binding only when every lookup succeeds; otherwise
 * it throws, naming the first absent id. Both inflate overloads end in bind.
 */
package com.quanorio.biz_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_sign.R;

public final class BizSignActivityElectronicSigningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView adapterRecycleView;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBarBinding;

  /**
   * An inner LinearLayout distinct from the root. Both are LinearLayouts, but getRoot returns the
   * root, not this one.
   */
  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final TextView tvContractNo;

  private BizSignActivityElectronicSigningBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView adapterRecycleView, @NonNull Button btnSign,
      @NonNull BaseResourcesLayoutTitleBarBinding titleBarBinding, @NonNull LinearLayout llSign,
      @NonNull TextView tvContractNo) {
    this.rootView = rootView;
    this.adapterRecycleView = adapterRecycleView;
    this.btnSign = btnSign;
    this.titleBarBinding = titleBarBinding;
    this.llSign = llSign;
    this.tvContractNo = tvContractNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the same view as getRoot, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BizSignActivityElectronicSigningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSignActivityElectronicSigningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. Attaching happens in addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.biz_sign_activity_electronic_signing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSignActivityElectronicSigningBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in the order adapter_recycle_view, btn_sign, include_title, ll_sign,
    // tv_contract_no. If btn_sign is missing, id still holds R.id.btn_sign when the block is left.
    missingId: {
      id = R.id.adapter_recycle_view;
      RecyclerView adapterRecycleView = (RecyclerView) rootView.findViewById(id);
      if (adapterRecycleView == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      Button btnSign = (Button) rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root is confirmed non-null.
      BaseResourcesLayoutTitleBarBinding titleBarBinding = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.ll_sign;
      LinearLayout llSign = (LinearLayout) rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.tv_contract_no;
      TextView tvContractNo = (TextView) rootView.findViewById(id);
      if (tvContractNo == null) {
        break missingId;
      }

      // All five references are non-null at this point, matching the NonNull annotations on the
      // fields.
      return new BizSignActivityElectronicSigningBinding((LinearLayout) rootView, adapterRecycleView,
          btnSign, titleBarBinding, llSign, tvContractNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
