/*
 * Binds the fragment_mask_apply layout under a LinearLayout root. It holds an agree-all button, a
 * top LinearLayout, a RecyclerView with id swipe_target, and texts for the receive and total
 * counts. bind looks each one up by id in order, stops at the first missing one and reports its
 * resource name. The root is exposed a second time as containerLayout.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class FragmentMaskApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button agreeAllButton;

  @NonNull
  public final LinearLayout applyTopLayout;

  /**
   * Same object as rootView, made public while rootView stays private behind getRoot.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final TextView moreReceiveText;

  @NonNull
  public final TextView totalNumberText;

  private FragmentMaskApplyBinding(@NonNull LinearLayout rootView,
      @NonNull Button agreeAllButton, @NonNull LinearLayout applyTopLayout,
      @NonNull LinearLayout containerLayout, @NonNull RecyclerView swipeTarget,
      @NonNull TextView moreReceiveText, @NonNull TextView totalNumberText) {
    this.rootView = rootView;
    this.agreeAllButton = agreeAllButton;
    this.applyTopLayout = applyTopLayout;
    this.containerLayout = containerLayout;
    this.swipeTarget = swipeTarget;
    this.moreReceiveText = moreReceiveText;
    this.totalNumberText = totalNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaskApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaskApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs to cast to
    // LinearLayout. Attaching to a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_mask_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaskApplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_agree_all;
      Button agreeAllButton = rootView.findViewById(id);
      if (agreeAllButton == null) {
        break missingId;
      }

      id = R.id.ll_apply_top;
      LinearLayout applyTopLayout = rootView.findViewById(id);
      if (applyTopLayout == null) {
        break missingId;
      }

      // The root itself is used here with no lookup, so this step cannot take the break and leaves
      // id unchanged. If the root is not a LinearLayout, the cast throws ClassCastException before
      // swipe_target is searched.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // findViewById infers its type from this RecyclerView local. A view with this id of another
      // class throws ClassCastException at the assignment rather than breaking out.
      id = R.id.swipe_target;
      RecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.tv_more_receive;
      TextView moreReceiveText = rootView.findViewById(id);
      if (moreReceiveText == null) {
        break missingId;
      }

      id = R.id.tv_total_number;
      TextView totalNumberText = rootView.findViewById(id);
      if (totalNumberText == null) {
        break missingId;
      }

      return new FragmentMaskApplyBinding((LinearLayout) rootView, agreeAllButton, applyTopLayout,
          containerLayout, swipeTarget, moreReceiveText, totalNumberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_more_receive is absent, the NullPointerException reads "Missing required
    // view with ID: " followed by that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
