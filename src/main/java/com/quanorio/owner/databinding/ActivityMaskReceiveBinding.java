/*
 * Binds the activity_mask_receive layout: a LinearLayout root with an AmountView, a Button, an
 * ImageView and three TextViews, each required. Both inflate overloads funnel into bind. bind
 * looks up the six children by id in declaration order and throws a NullPointerException naming
 * the first id it cannot find. Callers then use the public fields; nothing here sets content.
 */
package com.quanorio.owner.databinding;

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

import com.quanorio.owner.R;
import com.quanorio.owner.view.richview.AmountView;

public final class ActivityMaskReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * findViewById returns this view already cast to AmountView. The layout must therefore declare
   * av_amount as an AmountView, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AmountView amountView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView customIdTipsText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView receiveDateText;

  private ActivityMaskReceiveBinding(@NonNull LinearLayout rootLayout,
      @NonNull AmountView amountView, @NonNull Button submitButton, @NonNull ImageView headerImage,
      @NonNull TextView customIdTipsText, @NonNull TextView nameText,
      @NonNull TextView receiveDateText) {
    this.rootLayout = rootLayout;
    this.amountView = amountView;
    this.submitButton = submitButton;
    this.headerImage = headerImage;
    this.customIdTipsText = customIdTipsText;
    this.nameText = nameText;
    this.receiveDateText = receiveDateText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMaskReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaskReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mask_receive, parent, false);
    // Attaching by hand after inflating keeps the returned view the layout's root. parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaskReceiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The six lookups run in a fixed sequence. A break skips the constructor, so a partial binding
    // is never returned.
    missingId: {
      id = R.id.av_amount;
      AmountView amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.tv_custom_id_tips;
      TextView customIdTipsText = rootView.findViewById(id);
      if (customIdTipsText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_receive_date;
      TextView receiveDateText = rootView.findViewById(id);
      if (receiveDateText == null) {
        break missingId;
      }

      return new ActivityMaskReceiveBinding((LinearLayout) rootView, amountView, submitButton,
          headerImage, customIdTipsText, nameText, receiveDateText);
    }
    // Runs only after a break, with id holding the failed lookup, for example tv_receive_date when
    // the first five resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
