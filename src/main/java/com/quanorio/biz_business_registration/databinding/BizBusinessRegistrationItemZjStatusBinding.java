/*
 * Binds one zj status item layout: a reload button, loading and success icons, an error message
 * and a status text, all inside a ConstraintLayout. contentLayout is not looked up, since it is
 * the root itself. bind finds the five other views by id in a fixed order and throws naming the
 * first one absent. inflate builds the tree from the layout resource and delegates to bind.
 */
package com.quanorio.biz_business_registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_business_registration.R;

public final class BizBusinessRegistrationItemZjStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button reloadButton;

  /**
   * The same object as rootView, as bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView statusText;

  private BizBusinessRegistrationItemZjStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button reloadButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView loadingIcon, @NonNull ImageView successIcon,
      @NonNull TextView errorMessage, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.reloadButton = reloadButton;
    this.contentLayout = contentLayout;
    this.loadingIcon = loadingIcon;
    this.successIcon = successIcon;
    this.errorMessage = errorMessage;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizBusinessRegistrationItemZjStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizBusinessRegistrationItemZjStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params. When attachToParent is true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.biz_business_registration_item_zj_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizBusinessRegistrationItemZjStatusBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception below.
    int id;
    // Example: if iv_success is missing, btn_reload and iv_loading were found, id is
    // R.id.iv_success at the break, and that name is reported.
    missingId: {
      id = R.id.btn_reload;
      Button reloadButton = rootView.findViewById(id);
      if (reloadButton == null) {
        break missingId;
      }

      // The cast root is used directly, so this entry needs no null check and never reaches the
      // error path. A root that is not a ConstraintLayout fails here with ClassCastException,
      // before iv_loading is tried.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_loading;
      ImageView loadingIcon = rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView successIcon = rootView.findViewById(id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as contentLayout.
      return new BizBusinessRegistrationItemZjStatusBinding((ConstraintLayout) rootView, reloadButton,
          contentLayout, loadingIcon, successIcon, errorMessage, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
