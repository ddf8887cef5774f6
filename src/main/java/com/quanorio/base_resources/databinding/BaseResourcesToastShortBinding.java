/*
 * Binds the short toast layout, whose root view is the TextView itself, so no ids are looked up.
 * Both inflate overloads end in bind, which rejects a null root and casts it to TextView.
 */
package com.quanorio.base_resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.R;

public final class BaseResourcesToastShortBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BaseResourcesToastShortBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseResourcesToastShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseResourcesToastShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the TextView root is what reaches bind; addView then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.base_resources_toast_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseResourcesToastShortBinding bind(@NonNull View rootView) {
    // A null root fails here, naming the argument, instead of being stored as the binding's root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseResourcesToastShortBinding((TextView) rootView);
  }
}
