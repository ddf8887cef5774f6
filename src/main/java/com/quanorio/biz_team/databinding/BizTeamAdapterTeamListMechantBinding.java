/*
 * Holds typed references to the views of layout biz_team_adapter_team_list_mechant, whose root is
 * a LinearLayout: an apply button, a joined image and a team name text. inflate builds the tree,
 * attaches it only on request, and hands it to bind. bind finds the three ids in order and throws,
 * naming the first one absent.
 */
package com.quanorio.biz_team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_team.R;

public final class BizTeamAdapterTeamListMechantBinding implements ViewBinding {
  /**
   * Root typed LinearLayout, unlike the ConstraintLayout roots of the other bindings in this
   * package; bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ImageView ivJoined;

  @NonNull
  public final TextView tvTeamName;

  private BizTeamAdapterTeamListMechantBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApply, @NonNull ImageView ivJoined, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.ivJoined = ivJoined;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizTeamAdapterTeamListMechantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizTeamAdapterTeamListMechantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the add below.
    View root = inflater.inflate(R.layout.biz_team_adapter_team_list_mechant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizTeamAdapterTeamListMechantBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id set to it, for the error message.
    int id;
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.iv_joined;
      ImageView ivJoined = rootView.findViewById(id);
      if (ivJoined == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root of another class fails the
      // LinearLayout cast.
      return new BizTeamAdapterTeamListMechantBinding((LinearLayout) rootView, btnApply, ivJoined,
          tvTeamName);
    }
    // id holds the failed lookup, e.g. R.id.iv_joined when the button was found but the image was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
