/*
 * Wraps the dialog_notification layout and binds its cancel, confirm, content and title texts
 * under a LinearLayout root. The inflate overloads create the tree and pass it to bind. bind looks
 * up each text view in a fixed order and fails at the first absent id, so a binding object exists
 * only when all four views were found.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private DialogNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately, so bind always
    // gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names only the
      // first one, with tv_cancel checked before tv_confirm.
      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // The title id is taken from com.jay.base_video.R rather than this module's R class, so the
      // layout must carry that id for the lookup to succeed.
      id = com.jay.base_video.R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with
      // ClassCastException.
      return new DialogNotificationBinding((LinearLayout) rootView, cancelText, confirmText,
          contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
