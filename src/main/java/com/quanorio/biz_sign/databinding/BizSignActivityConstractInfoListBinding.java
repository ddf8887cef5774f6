/*
 * Binds a LinearLayout-rooted screen made of three included sub-layouts and a NotifyBarView. For
 * each include, bind finds the include's root view by id and passes it to that sub-layout's own
 * bind, which handles the views inside the include. The NotifyBarView is looked up directly.
 * inflate builds the tree and delegates to bind, so both entry points yield a binding whose fields
 * are all non-null.
 */
package com.quanorio.biz_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.base_widget.databinding.BaseWidgetLayoutRecyclerViewBinding;
import com.quanorio.base_widget.view.richview.NotifyBarView;
import com.quanorio.biz_sign.R;

public final class BizSignActivityConstractInfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the include_recycler include. Its views are reached through this object,
   * not as fields of this class.
   */
  @NonNull
  public final BaseWidgetLayoutRecyclerViewBinding recyclerBinding;

  @NonNull
  public final BizSignLayoutTipsInfoWithoutArrowBinding tipsBinding;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBarBinding;

  @NonNull
  public final NotifyBarView notifyBar;

  private BizSignActivityConstractInfoListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseWidgetLayoutRecyclerViewBinding recyclerBinding,
      @NonNull BizSignLayoutTipsInfoWithoutArrowBinding tipsBinding,
      @NonNull BaseResourcesLayoutTitleBarBinding titleBarBinding,
      @NonNull NotifyBarView notifyBar) {
    this.rootView = rootView;
    this.recyclerBinding = recyclerBinding;
    this.tipsBinding = tipsBinding;
    this.titleBarBinding = titleBarBinding;
    this.notifyBar = notifyBar;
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
  public static BizSignActivityConstractInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSignActivityConstractInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root the parent's layout params
    // without attaching it. addView below attaches only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.biz_sign_activity_constract_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSignActivityConstractInfoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for error reporting: the checks run recycler, tips, title, then notify, and
      // id holds whichever was first found absent.
      id = R.id.include_recycler;
      View includeRecycler = rootView.findViewById(id);
      if (includeRecycler == null) {
        break missingId;
      }
      // Bound only after the null check, so the nested bind always receives an existing view.
      BaseWidgetLayoutRecyclerViewBinding recyclerBinding = BaseWidgetLayoutRecyclerViewBinding.bind(includeRecycler);

      id = R.id.include_tips;
      View includeTips = rootView.findViewById(id);
      if (includeTips == null) {
        break missingId;
      }
      BizSignLayoutTipsInfoWithoutArrowBinding tipsBinding = BizSignLayoutTipsInfoWithoutArrowBinding.bind(includeTips);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      BaseResourcesLayoutTitleBarBinding titleBarBinding = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.notify;
      // A view with this id that is of another type throws ClassCastException here.
      NotifyBarView notifyBar = (NotifyBarView) rootView.findViewById(id);
      if (notifyBar == null) {
        break missingId;
      }

      return new BizSignActivityConstractInfoListBinding((LinearLayout) rootView, recyclerBinding,
          tipsBinding, titleBarBinding, notifyBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
