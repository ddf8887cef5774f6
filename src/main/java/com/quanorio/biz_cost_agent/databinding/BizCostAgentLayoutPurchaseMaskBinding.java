/*
 * Holds the views of the biz_cost_agent_layout_purchase_mask layout: a LinearLayout with a
 * divider, a text input, and cancel and confirm text views. inflate builds the tree from the
 * layout and passes it to bind. bind finds the four children by ID in a fixed order and stops at
 * the first one that is absent, so a successful bind always carries four non-null views.
 */
package com.quanorio.biz_cost_agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_cost_agent.R;

public final class BizCostAgentLayoutPurchaseMaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  private BizCostAgentLayoutPurchaseMaskBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull EditText textInput, @NonNull TextView cancelView,
      @NonNull TextView confirmView) {
    this.rootView = rootView;
    this.divider = divider;
    this.textInput = textInput;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCostAgentLayoutPurchaseMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCostAgentLayoutPurchaseMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_cost_agent_layout_purchase_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCostAgentLayoutPurchaseMaskBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed. For example, if
    // divider is present but et_text is absent, the error names the et_text resource, and
    // tv_cancel and tv_confirm are never searched.
    missingId: {
      id = R.id.divider;
      // Kept as a plain View, so any view type can serve as the divider.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmView = rootView.findViewById(id);
      if (confirmView == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; any other root type throws ClassCastException here
      // even when all the children were found.
      return new BizCostAgentLayoutPurchaseMaskBinding((LinearLayout) rootView, divider,
          textInput, cancelView, confirmView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
