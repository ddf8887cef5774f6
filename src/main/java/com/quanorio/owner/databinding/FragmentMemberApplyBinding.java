/*
 * Wraps the fragment_member_apply layout, which exposes no child views, so bind only checks the
 * root for null and casts it to LinearLayout.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class FragmentMemberApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMemberApplyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root's layout_ attributes are resolved against it, even though
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_member_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberApplyBinding bind(@NonNull View rootView) {
    // There are no child lookups to dereference rootView, so it is checked explicitly. A null root
    // throws NullPointerException with the message "rootView" instead of the usual missing-id
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMemberApplyBinding((LinearLayout) rootView);
  }
}
