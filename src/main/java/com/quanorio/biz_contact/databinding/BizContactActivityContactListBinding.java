/*
 * Holds typed references to the contact-list screen's views: a ConstraintLayout root, the included
 * title bar's binding, an IndexBar and a RecyclerView. inflate builds the tree from the layout and
 * passes it to bind. bind resolves include_title, index_bar and rv_list in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.quanorio.biz_contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_contact.R;

public final class BizContactActivityContactListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBar;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView rvList;

  private BizContactActivityContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseResourcesLayoutTitleBarBinding titleBar, @NonNull IndexBar indexBar,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.indexBar = indexBar;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizContactActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is neither given parent layout params nor added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizContactActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, so the inflater is always told not to attach;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.biz_contact_activity_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizContactActivityContactListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.include_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Wrapped at once, so the nested binding exists before index_bar and rv_list are checked.
      BaseResourcesLayoutTitleBarBinding binding_titleBar = BaseResourcesLayoutTitleBarBinding.bind(titleBar);

      id = R.id.index_bar;
      IndexBar indexBar = rootView.findViewById(id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new BizContactActivityContactListBinding((ConstraintLayout) rootView, binding_titleBar,
          indexBar, rvList);
    }
    // Example: with index_bar absent, id was last set to R.id.index_bar, so the message names that
    // resource and rv_list is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
