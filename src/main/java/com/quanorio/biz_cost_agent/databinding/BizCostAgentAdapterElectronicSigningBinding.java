/*
 * Binds the biz_cost_agent_adapter_electronic_signing layout, a LinearLayout root with a single
 * required image view. inflate builds the tree and calls bind, which either finds iv_photo or
 * throws a NullPointerException naming it.
 */
package com.quanorio.biz_cost_agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_cost_agent.R;

public final class BizCostAgentAdapterElectronicSigningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivPhoto;

  private BizCostAgentAdapterElectronicSigningBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView ivPhoto) {
    this.rootLayout = rootLayout;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BizCostAgentAdapterElectronicSigningBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCostAgentAdapterElectronicSigningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when asked for, happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_cost_agent_adapter_electronic_signing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCostAgentAdapterElectronicSigningBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after iv_photo is found, so a missing photo view is
      // reported before a wrong root type would be.
      return new BizCostAgentAdapterElectronicSigningBinding((LinearLayout) rootView, ivPhoto);
    }
    // getResourceName turns the stored id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
