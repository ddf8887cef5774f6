/*
 * Wraps the select-contact footer layout, whose root is the only view it holds. inflate builds it
 * from the layout and passes it to bind, which needs no id lookups.
 */
package com.quanorio.biz_contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_contact.R;

public final class BizContactLayoutSelectContactFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BizContactLayoutSelectContactFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BizContactLayoutSelectContactFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizContactLayoutSelectContactFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; addView below attaches when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.biz_contact_layout_select_contact_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizContactLayoutSelectContactFooterBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is on the root itself: a null root throws a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BizContactLayoutSelectContactFooterBinding(rootView);
  }
}
