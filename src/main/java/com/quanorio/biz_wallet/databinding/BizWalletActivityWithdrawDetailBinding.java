/*
 * Holds typed references to the views of the biz_wallet_activity_withdraw_detail layout: a button,
 * two text views and the included title bar. The inflate overloads inflate the layout and pass the
 * root to bind, which looks up the views in order and calls the private constructor only once all
 * of them are found. The first missing id ends bind with a NullPointerException that carries that
 * id's resource name. The root is cast to LinearLayout, so the layout's top element must be one.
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

/** 提现详情页面 */
public final class BizWalletActivityWithdrawDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIKnow;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMsg;

  private BizWalletActivityWithdrawDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnIKnow, @NonNull BaseResourcesLayoutTitleBarBinding titleBar,
      @NonNull TextView tvDetail, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.titleBar = titleBar;
    this.tvDetail = tvDetail;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizWalletActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizWalletActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added with addView
    // afterwards, so a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.biz_wallet_activity_withdraw_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizWalletActivityWithdrawDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the shared error path can name the missing view.
    int id;
    // Every failed lookup breaks out of this block with id set to the missing view, so one shared
    // throw below serves all four lookups.
    missingId: {
      id = R.id.btn_i_know;
      Button btnIKnow = rootView.findViewById(id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title bar gets its own binding object, which looks up its views inside the
      // include's root.
      BaseResourcesLayoutTitleBarBinding titleBar = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when btn_i_know, include_title, tv_detail and tv_msg were all found under the
      // root.
      return new BizWalletActivityWithdrawDetailBinding((LinearLayout) rootView, btnIKnow,
          titleBar, tvDetail, tvMsg);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
