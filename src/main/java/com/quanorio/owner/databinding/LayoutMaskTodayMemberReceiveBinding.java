/*
 * Holds the receive list and the more-receive text view under a LinearLayout root. Every inflate
 * call funnels into bind, which resolves the RecyclerView before the text view. bind builds the
 * holder only when both exist; otherwise it throws, naming the first absent id.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class LayoutMaskTodayMemberReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvReceive;

  @NonNull
  public final TextView tvMoreReceive;

  private LayoutMaskTodayMemberReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvReceive, @NonNull TextView tvMoreReceive) {
    this.rootView = rootView;
    this.rvReceive = rvReceive;
    this.tvMoreReceive = tvMoreReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaskTodayMemberReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaskTodayMemberReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the root's layout attributes. When
    // requested, addView then attaches the root as the parent's last child.
    View root = inflater.inflate(R.layout.layout_mask_today_member_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaskTodayMemberReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order list, then text, so that order decides which id a failure message
    // reports.
    missingId: {
      id = R.id.rv_receive;
      RecyclerView rvReceive = rootView.findViewById(id);
      if (rvReceive == null) {
        break missingId;
      }

      id = R.id.tv_more_receive;
      TextView tvMoreReceive = rootView.findViewById(id);
      if (tvMoreReceive == null) {
        break missingId;
      }

      // Only this return leaves the block normally; every other path falls through to the
      // exception below.
      return new LayoutMaskTodayMemberReceiveBinding((LinearLayout) rootView, rvReceive,
          tvMoreReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
