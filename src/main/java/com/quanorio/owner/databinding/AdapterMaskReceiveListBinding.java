/*
 * Wraps the adapter_mask_receive_list row layout in typed view references. inflate turns the
 * layout resource into a view tree and passes its root to bind. bind looks up each required child
 * by id and either returns a new binding holding them or throws, naming the first id it could not
 * find.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class AdapterMaskReceiveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind casts the root itself instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private AdapterMaskReceiveListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.container = container;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static AdapterMaskReceiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMaskReceiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so parent here only supplies layout parameters;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.adapter_mask_receive_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMaskReceiveListBinding bind(@NonNull View rootView) {
    LinearLayout container = (LinearLayout) rootView;

    // Keeps the id of the latest lookup so the exception after a break names the missing view; if
    // tv_name resolves but tv_number does not, id ends as R.id.tv_number.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      return new AdapterMaskReceiveListBinding((LinearLayout) rootView, container, tvName,
          tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
