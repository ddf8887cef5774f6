/*
 * Wraps the biz_cost_agent_item_team_name layout, whose root is itself the name TextView. bind
 * does no lookups and stores the same view as both root and nameText.
 */
package com.quanorio.biz_cost_agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_cost_agent.R;

public final class BizCostAgentItemTeamNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView nameText;

  private BizCostAgentItemTeamNameBinding(@NonNull TextView rootView,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCostAgentItemTeamNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCostAgentItemTeamNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_cost_agent_item_team_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCostAgentItemTeamNameBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name as the message. Without this check the casts below would
    // let null through, and the binding would be built with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is any view other than a TextView or
    // a subclass of it.
    TextView nameText = (TextView) rootView;

    return new BizCostAgentItemTeamNameBinding((TextView) rootView, nameText);
  }
}
