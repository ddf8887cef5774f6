/*
 * Binds the empty-state layout, whose root LinearLayout also serves as the container field, plus
 * one empty-message text. bind casts the root, looks up tv_empty and throws a NullPointerException
 * naming that id if it is absent.
 */
package com.quanorio.base_resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.R;

public final class BaseResourcesLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvEmpty;

  private BaseResourcesLayoutEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.container = container;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseResourcesLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseResourcesLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use its layout params while attaching is
    // done below. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.base_resources_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseResourcesLayoutEmptyBinding bind(@NonNull View rootView) {
    // The root itself is the container, so container and getRoot() return the same view. A
    // non-LinearLayout root throws ClassCastException here, before any lookup.
    LinearLayout container = (LinearLayout) rootView;

    // Holds the id being looked up so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        // The break skips the return and falls through to the throw with id set to tv_empty.
        break missingId;
      }

      // This is reached only when tv_empty exists somewhere under the root.
      return new BaseResourcesLayoutEmptyBinding((LinearLayout) rootView, container, tvEmpty);
    }
    // The message carries the full resource name, such as com.quanorio.base_resources:id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
