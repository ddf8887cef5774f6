/*
 * Binds the views of the hide-function screen to typed fields: a submit button, a bottom bar, a
 * RecyclerView and four text views. Callers either inflate the layout, which then calls bind, or
 * call bind on a view they already hold. bind checks each required id in turn and constructs the
 * object only after all seven are found; otherwise it throws with the missing view's name.
 */
package com.quanorio.biz_hide.databinding;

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

import com.quanorio.biz_hide.R;

/**
 * Instances exist only through bind, since the constructor is private.
 */
public final class BizHideActivityHideFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvConfig;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvCurrentLabel;

  @NonNull
  public final TextView tvReplaceOriginal;

  @NonNull
  public final TextView tvReplaceTarget;

  private BizHideActivityHideFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull LinearLayout llBottom, @NonNull RecyclerView rvConfig,
      @NonNull TextView tvCurrent, @NonNull TextView tvCurrentLabel,
      @NonNull TextView tvReplaceOriginal, @NonNull TextView tvReplaceTarget) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llBottom = llBottom;
    this.rvConfig = rvConfig;
    this.tvCurrent = tvCurrent;
    this.tvCurrentLabel = tvCurrentLabel;
    this.tvReplaceOriginal = tvReplaceOriginal;
    this.tvReplaceTarget = tvReplaceTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizHideActivityHideFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build the root's layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizHideActivityHideFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation rather than by inflate itself; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_hide_activity_hide_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizHideActivityHideFunctionBinding bind(@NonNull View rootView) {
    int id;
    // The id assigned before each lookup is what the code after the block reports when a break
    // leaves early.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_config;
      RecyclerView rvConfig = rootView.findViewById(id);
      if (rvConfig == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_current_label;
      TextView tvCurrentLabel = rootView.findViewById(id);
      if (tvCurrentLabel == null) {
        break missingId;
      }

      id = R.id.tv_replace_original;
      TextView tvReplaceOriginal = rootView.findViewById(id);
      if (tvReplaceOriginal == null) {
        break missingId;
      }

      id = R.id.tv_replace_target;
      TextView tvReplaceTarget = rootView.findViewById(id);
      if (tvReplaceTarget == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new BizHideActivityHideFunctionBinding((LinearLayout) rootView, btnSubmit, llBottom,
          rvConfig, tvCurrent, tvCurrentLabel, tvReplaceOriginal, tvReplaceTarget);
    }
    // getResourceName supplies a readable name, such as that of rv_config when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
