/*
 * Binds the activity_operating_compass layout, whose root is a LinearLayout, to three nested
 * LinearLayouts and two text views. inflate creates the tree and hands it to bind. bind finds the
 * five views in order and either returns a complete binding or throws a NullPointerException
 * naming the first absent id. No title bar field is bound for this layout.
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

public final class ActivityOperatingCompassBinding implements ViewBinding {
  /**
   * getRoot returns a LinearLayout, so bind casts the view it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout llMerchant;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvTime;

  private ActivityOperatingCompassBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout llMerchant,
      @NonNull LinearLayout llTime, @NonNull TextView tvMerchant, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.llMerchant = llMerchant;
    this.llTime = llTime;
    this.tvMerchant = tvMerchant;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperatingCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params during inflation. The root is added afterwards, and only
   * when attachToParent is true.
   */
  @NonNull
  public static ActivityOperatingCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_operating_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperatingCompassBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // This id is camel case, R.id.firstLayout, while the others are snake case. Renaming it in
      // the layout means updating this lookup as well.
      id = R.id.firstLayout;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.ll_merchant;
      LinearLayout llMerchant = rootView.findViewById(id);
      if (llMerchant == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_merchant;
      TextView tvMerchant = rootView.findViewById(id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the supplied root is not a LinearLayout.
      return new ActivityOperatingCompassBinding((LinearLayout) rootView, firstLayout, llMerchant,
          llTime, tvMerchant, tvTime);
    }
    // Builds the message from the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
