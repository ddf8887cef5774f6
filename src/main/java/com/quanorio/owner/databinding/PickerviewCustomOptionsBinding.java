/*
 * Gives typed access to three wheel views, their container and two text views inside one layout
 * rooted in a LinearLayout. Inflation goes through the three-argument inflate, which adds the root
 * to the parent only on request and then calls bind. bind resolves the six children in a fixed
 * order and stops at the first one that is absent. The resulting fields are final, so the binding
 * keeps the views found at bind time.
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

import com.contrarywind.view.WheelView;
import com.quanorio.owner.R;

public final class PickerviewCustomOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView option1Wheel;

  @NonNull
  public final WheelView option2Wheel;

  @NonNull
  public final WheelView option3Wheel;

  @NonNull
  public final LinearLayout optionsPicker;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView finishText;

  private PickerviewCustomOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView option1Wheel, @NonNull WheelView option2Wheel,
      @NonNull WheelView option3Wheel, @NonNull LinearLayout optionsPicker,
      @NonNull TextView cancelText, @NonNull TextView finishText) {
    this.rootView = rootView;
    this.option1Wheel = option1Wheel;
    this.option2Wheel = option2Wheel;
    this.option3Wheel = option3Wheel;
    this.optionsPicker = optionsPicker;
    this.cancelText = cancelText;
    this.finishText = finishText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.pickerview_custom_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookup order is options1, options2, options3, optionspicker, tv_cancel, tv_finish; if both
      // options2 and tv_finish are absent, only options2 is reported.
      id = R.id.options1;
      WheelView option1Wheel = rootView.findViewById(id);
      if (option1Wheel == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView option2Wheel = rootView.findViewById(id);
      if (option2Wheel == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView option3Wheel = rootView.findViewById(id);
      if (option3Wheel == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionsPicker = rootView.findViewById(id);
      if (optionsPicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView finishText = rootView.findViewById(id);
      if (finishText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new PickerviewCustomOptionsBinding((LinearLayout) rootView, option1Wheel, option2Wheel,
          option3Wheel, optionsPicker, cancelText, finishText);
    }
    // id holds the identifier of the failed lookup when control leaves the block by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
