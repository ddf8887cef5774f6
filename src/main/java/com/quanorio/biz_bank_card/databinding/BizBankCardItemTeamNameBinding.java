/*
 * Binds a list item layout whose root is itself the team name text view, so the binding holds one
 * view under two fields.
 */
package com.quanorio.biz_bank_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_bank_card.R;

public final class BizBankCardItemTeamNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView teamName;

  private BizBankCardItemTeamNameBinding(@NonNull TextView rootView, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BizBankCardItemTeamNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizBankCardItemTeamNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.biz_bank_card_item_team_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizBankCardItemTeamNameBinding bind(@NonNull View rootView) {
    // Unlike the bindings with several views, there is no id lookup here: the root itself is
    // checked and used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // teamName and rootView are the same object; a root that is not a TextView fails this cast.
    TextView teamName = (TextView) rootView;

    return new BizBankCardItemTeamNameBinding((TextView) rootView, teamName);
  }
}
