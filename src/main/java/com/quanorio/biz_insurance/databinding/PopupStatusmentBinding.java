/*
 * View binding for the popup_statusment layout: a ConstraintLayout root containing a
 * ConstraintLayout (rl_root), a MaxHeightScrollView, cancel, confirm, statement and title
 * TextViews, and a plain divider view (view_line). inflate creates the tree and passes its root to
 * bind. bind looks up all seven IDs in order and throws NullPointerException naming the first one
 * missing. Unlike the title-bar and photo bindings, rootLayout is found by ID rather than taken as
 * the root.
 */
package com.quanorio.biz_insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_insurance.R;
import com.quanorio.biz_insurance.view.MaxHeightScrollView;

public final class PopupStatusmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView statementText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  private PopupStatusmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull MaxHeightScrollView scrollView,
      @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView statementText,
      @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.statementText = statementText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PopupStatusmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStatusmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the popup's own root; attaching during inflation would
    // return the parent.
    View root = inflater.inflate(R.layout.popup_statusment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStatusmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById also tests the view it is called on. If the root itself carries rl_root,
      // rootLayout is that same object; otherwise it is a descendant.
      id = R.id.rl_root;
      ConstraintLayout rootLayout = (ConstraintLayout) rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast ties the layout to MaxHeightScrollView: a different class under this ID throws
      // ClassCastException rather than reporting a missing view.
      id = R.id.scrollView;
      MaxHeightScrollView scrollView = (MaxHeightScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = (TextView) rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_statement;
      TextView statementText = (TextView) rootView.findViewById(id);
      if (statementText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_line;
      // The divider is kept as a plain View with no cast, so any view type under view_line is
      // accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast separately from rootLayout, so a non-ConstraintLayout root throws
      // ClassCastException only after all seven lookups succeed.
      return new PopupStatusmentBinding((ConstraintLayout) rootView, rootLayout, scrollView,
          cancelText, confirmText, statementText, titleText, divider);
    }
    // Example: with every view present except tv_statement, id holds R.id.tv_statement at the
    // break. The exception message therefore names that resource, not the later tv_title or
    // view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
