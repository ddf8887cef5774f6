/*
 * Holds the two included sub-layouts of the bill-list screen, a recycler block and a title bar,
 * under a LinearLayout root. inflate always goes through bind, which resolves include_recycler
 * first and then include_title. The first one absent ends in an exception that names its id.
 */
package com.quanorio.biz_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.base_widget.databinding.BaseWidgetLayoutRecyclerViewBinding;
import com.quanorio.biz_wallet.R;

public final class BizWalletActivityBillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseWidgetLayoutRecyclerViewBinding recyclerBinding;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBarBinding;

  private BizWalletActivityBillListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseWidgetLayoutRecyclerViewBinding recyclerBinding,
      @NonNull BaseResourcesLayoutTitleBarBinding titleBarBinding) {
    this.rootView = rootView;
    this.recyclerBinding = recyclerBinding;
    this.titleBarBinding = titleBarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizWalletActivityBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizWalletActivityBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added manually, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_wallet_activity_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizWalletActivityBillListBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the include that failed, for the message below.
    missingId: {
      id = R.id.include_recycler;
      View includeRecycler = rootView.findViewById(id);
      if (includeRecycler == null) {
        break missingId;
      }
      // Delegates the views inside the recycler include to their own binding.
      BaseWidgetLayoutRecyclerViewBinding recyclerBinding = BaseWidgetLayoutRecyclerViewBinding.bind(includeRecycler);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      BaseResourcesLayoutTitleBarBinding titleBarBinding = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      // The root must be a LinearLayout, or this cast throws.
      return new BizWalletActivityBillListBinding((LinearLayout) rootView, recyclerBinding,
          titleBarBinding);
    }
    // For example, a missing include_title is reported with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
