/*
 * Holds the tips screen's bind button, title bar and detail TextView under a LinearLayout root.
 * inflate delegates to bind, which checks the three ids in order and throws for the first one
 * missing.
 */
package com.quanorio.biz_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_wallet.R;

public final class BizWalletActivityTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBindWechat;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBarBinding;

  @NonNull
  public final TextView tvDetail;

  private BizWalletActivityTipsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBindWechat, @NonNull BaseResourcesLayoutTitleBarBinding titleBarBinding,
      @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.btnBindWechat = btnBindWechat;
    this.titleBarBinding = titleBarBinding;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizWalletActivityTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizWalletActivityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually only when attachToParent is true, so a
    // null parent then fails.
    View root = inflater.inflate(R.layout.biz_wallet_activity_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizWalletActivityTipsBinding bind(@NonNull View rootView) {
    int id;
    // btn_bind_wechat is looked up first, then include_title, then tv_detail; on a break, id names
    // the one not found.
    missingId: {
      id = R.id.btn_bind_wechat;
      Button btnBindWechat = rootView.findViewById(id);
      if (btnBindWechat == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title bar include is wrapped in its own binding.
      BaseResourcesLayoutTitleBarBinding titleBarBinding = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new BizWalletActivityTipsBinding((LinearLayout) rootView, btnBindWechat,
          titleBarBinding, tvDetail);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
