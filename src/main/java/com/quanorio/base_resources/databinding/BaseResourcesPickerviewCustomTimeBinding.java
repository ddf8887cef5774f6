/*
 * Wraps the views of the custom time picker layout: six WheelView wheels for year, month, day,
 * hour, minute and second, a LinearLayout holding them, and cancel and finish TextViews. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up every view by id
 * and then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. All fields are final and set only in
 * that constructor, so a binding never changes which views it refers to.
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

public final class BaseResourcesPickerviewCustomTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minuteWheel;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final WheelView secondWheel;

  @NonNull
  public final LinearLayout timePicker;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView finishView;

  @NonNull
  public final WheelView yearWheel;

  private BaseResourcesPickerviewCustomTimeBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView dayWheel, @NonNull WheelView hourWheel, @NonNull WheelView minuteWheel,
      @NonNull WheelView monthWheel, @NonNull WheelView secondWheel,
      @NonNull LinearLayout timePicker, @NonNull TextView cancelView, @NonNull TextView finishView,
      @NonNull WheelView yearWheel) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
    this.monthWheel = monthWheel;
    this.secondWheel = secondWheel;
    this.timePicker = timePicker;
    this.cancelView = cancelView;
    this.finishView = finishView;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseResourcesPickerviewCustomTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseResourcesPickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. Attaching is done by hand below, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.base_resources_pickerview_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseResourcesPickerviewCustomTimeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup breaks out of this labeled block on null, and only a pass through all nine
    // lookups reaches the return. Lookups run day, hour, min, month, second, timepicker,
    // tv_cancel, tv_finish, year, so if both hour and year are absent the error names hour.
    missingId: {
      id = R.id.day;
      WheelView dayWheel = (WheelView) rootView.findViewById(id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hourWheel = (WheelView) rootView.findViewById(id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView minuteWheel = (WheelView) rootView.findViewById(id);
      if (minuteWheel == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView monthWheel = (WheelView) rootView.findViewById(id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView secondWheel = (WheelView) rootView.findViewById(id);
      if (secondWheel == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timePicker = (LinearLayout) rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelView = (TextView) rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView finishView = (TextView) rootView.findViewById(id);
      if (finishView == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView yearWheel = (WheelView) rootView.findViewById(id);
      if (yearWheel == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new BaseResourcesPickerviewCustomTimeBinding((LinearLayout) rootView, dayWheel,
          hourWheel, minuteWheel, monthWheel, secondWheel, timePicker, cancelView, finishView,
          yearWheel);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
