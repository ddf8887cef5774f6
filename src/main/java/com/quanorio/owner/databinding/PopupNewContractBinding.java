/*
 * Gives typed access to two buttons, a bottom LinearLayout, a text view and the root
 * RelativeLayout of one layout. inflate inflates without the inflater attaching, adds the root to
 * the parent on request, and calls bind. bind looks up four children by id and fails on the first
 * missing one. The parentLayout field is not looked up but is the root itself, so parentLayout and
 * getRoot return the same view.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class PopupNewContractBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button signButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView contentText;

  private PopupNewContractBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelButton,
      @NonNull Button signButton, @NonNull LinearLayout bottomLayout,
      @NonNull RelativeLayout parentLayout, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.signButton = signButton;
    this.bottomLayout = bottomLayout;
    this.parentLayout = parentLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNewContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNewContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_new_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNewContractBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookup order is btn_cancel, btn_sign, ll_bottom, tv_content; with both buttons absent the
      // error names btn_cancel.
      id = R.id.btn_cancel;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      Button signButton = rootView.findViewById(id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // No lookup here: the root view is reused, so a root that is not a RelativeLayout throws
      // ClassCastException at this cast before tv_content is checked.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      return new PopupNewContractBinding((RelativeLayout) rootView, cancelButton, signButton,
          bottomLayout, parentLayout, contentText);
    }
    // id names the lookup that returned null when control arrives by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
