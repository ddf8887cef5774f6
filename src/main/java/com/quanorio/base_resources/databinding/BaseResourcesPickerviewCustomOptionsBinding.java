/*
 * Holds typed references to a three-wheel options picker: three WheelView columns, their
 * LinearLayout holder, and cancel and finish texts. inflate builds the tree and calls bind. bind
 * looks up options1, options2, options3, optionspicker, tv_cancel and tv_finish in that order, and
 * throws a NullPointerException naming the first id not found. All fields are final and set only
 * through the private constructor.
 */
package com.quanorio.base_resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.quanorio.base_resources.R;

public final class BaseResourcesPickerviewCustomOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires all three wheel columns; a layout lacking any of them cannot be bound.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  /**
   * This field is filled from the view whose id is optionspicker.
   */
  @NonNull
  public final LinearLayout optionsPicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  private BaseResourcesPickerviewCustomOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionsPicker, @NonNull TextView tvCancel,
      @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionsPicker = optionsPicker;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseResourcesPickerviewCustomOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseResourcesPickerviewCustomOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use its layout params while attaching is
    // done below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.base_resources_pickerview_custom_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseResourcesPickerviewCustomOptionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view
    int id;
    missingId: {
      id = R.id.options1;
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        // The break leaves the block with id still set to options1, which the throw below reports.
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      // The resource id is all lower case, optionspicker, while the field is named optionsPicker.
      id = R.id.optionspicker;
      LinearLayout optionspicker = rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed; the root is cast to LinearLayout,
      // which throws ClassCastException for another type.
      return new BaseResourcesPickerviewCustomOptionsBinding((LinearLayout) rootView, options1,
          options2, options3, optionspicker, tvCancel, tvFinish);
    }
    // For example, if tv_finish alone is missing, the message ends with
    // com.quanorio.base_resources:id/tv_finish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
