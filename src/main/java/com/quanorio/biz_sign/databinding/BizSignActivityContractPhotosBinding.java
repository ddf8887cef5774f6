/*
 * Binds a LinearLayout-rooted layout holding a RecyclerView, an included title bar and a tips
 * TextView. bind looks up the three ids in order, wraps the include through the title bar's own
 * bind, and constructs the object only once all three are present. inflate creates the tree and
 * delegates to bind.
 */
package com.quanorio.biz_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_sign.R;

public final class BizSignActivityContractPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView adapterRecycleView;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBarBinding;

  @NonNull
  public final TextView tvTips1;

  private BizSignActivityContractPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView adapterRecycleView,
      @NonNull BaseResourcesLayoutTitleBarBinding titleBarBinding, @NonNull TextView tvTips1) {
    this.rootView = rootView;
    this.adapterRecycleView = adapterRecycleView;
    this.titleBarBinding = titleBarBinding;
    this.tvTips1 = tvTips1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BizSignActivityContractPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSignActivityContractPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root receives its layout params, but attaching is left to the
    // explicit addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.biz_sign_activity_contract_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSignActivityContractPhotosBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the last id tried. For example, with tv_tips_1 absent, the message
    // names R.id.tv_tips_1 through getResourceName.
    missingId: {
      id = R.id.adapter_recycle_view;
      RecyclerView adapterRecycleView = (RecyclerView) rootView.findViewById(id);
      if (adapterRecycleView == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's root is bound by the title bar binding itself, so this class holds that
      // binding rather than its inner views.
      BaseResourcesLayoutTitleBarBinding titleBarBinding = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.tv_tips_1;
      TextView tvTips1 = (TextView) rootView.findViewById(id);
      if (tvTips1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new BizSignActivityContractPhotosBinding((LinearLayout) rootView, adapterRecycleView,
          titleBarBinding, tvTips1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
