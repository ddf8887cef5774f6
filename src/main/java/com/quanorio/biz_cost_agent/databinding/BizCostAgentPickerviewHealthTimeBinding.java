/*
 * Holds the views of the biz_cost_agent_pickerview_health_time layout: start and end buttons,
 * start and end date labels, cancel and confirm text views, two containers, and six WheelView
 * columns for year, month, day, hour, minute and second. inflate builds the tree from the layout
 * and hands it to bind. bind looks up fourteen children by ID and, only if all of them are found,
 * builds one binding that holds them with the root. Callers read the public fields directly;
 * nothing here sets values on the wheels or wires up listeners.
 */
package com.quanorio.biz_cost_agent.databinding;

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

import com.contrarywind.view.WheelView;
import com.quanorio.biz_cost_agent.R;

public final class BizCostAgentPickerviewHealthTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button endButton;

  @NonNull
  public final Button startButton;

  /**
   * The six wheel fields are typed as the picker library's WheelView, so the layout must use that
   * class, or a subclass of it, at each wheel ID.
   */
  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minWheel;

  @NonNull
  public final WheelView monthWheel;

  /**
   * Typed as RelativeLayout; any other container type at rl_date_show fails the cast in bind.
   */
  @NonNull
  public final RelativeLayout dateShowLayout;

  @NonNull
  public final WheelView secondWheel;

  @NonNull
  public final LinearLayout timePickerLayout;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView endDateView;

  @NonNull
  public final TextView startDateView;

  @NonNull
  public final WheelView yearWheel;

  private BizCostAgentPickerviewHealthTimeBinding(@NonNull LinearLayout rootView,
      @NonNull Button endButton, @NonNull Button startButton, @NonNull WheelView dayWheel,
      @NonNull WheelView hourWheel, @NonNull WheelView minWheel, @NonNull WheelView monthWheel,
      @NonNull RelativeLayout dateShowLayout, @NonNull WheelView secondWheel,
      @NonNull LinearLayout timePickerLayout, @NonNull TextView cancelView,
      @NonNull TextView confirmView, @NonNull TextView endDateView,
      @NonNull TextView startDateView, @NonNull WheelView yearWheel) {
    this.rootView = rootView;
    this.endButton = endButton;
    this.startButton = startButton;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.minWheel = minWheel;
    this.monthWheel = monthWheel;
    this.dateShowLayout = dateShowLayout;
    this.secondWheel = secondWheel;
    this.timePickerLayout = timePickerLayout;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.endDateView = endDateView;
    this.startDateView = startDateView;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCostAgentPickerviewHealthTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCostAgentPickerviewHealthTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters to the inflated root. attachToParent
    // decides separately whether the root is added to it.
    View root = inflater.inflate(R.layout.biz_cost_agent_pickerview_health_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCostAgentPickerviewHealthTimeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    // The lookups run in alphabetical order of resource name, from btn_end to year. The first ID
    // not found ends the search, so a layout missing both day and year reports only day.
    missingId: {
      id = R.id.btn_end;
      Button endButton = rootView.findViewById(id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.day;
      // Each typed assignment casts the found view. A view with the right ID but the wrong class
      // throws ClassCastException instead of the missing-view error.
      WheelView dayWheel = rootView.findViewById(id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hourWheel = rootView.findViewById(id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView minWheel = rootView.findViewById(id);
      if (minWheel == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView monthWheel = rootView.findViewById(id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.rl_date_show;
      RelativeLayout dateShowLayout = rootView.findViewById(id);
      if (dateShowLayout == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView secondWheel = rootView.findViewById(id);
      if (secondWheel == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timePickerLayout = rootView.findViewById(id);
      if (timePickerLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmView = rootView.findViewById(id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView endDateView = rootView.findViewById(id);
      if (endDateView == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView startDateView = rootView.findViewById(id);
      if (startDateView == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView yearWheel = rootView.findViewById(id);
      if (yearWheel == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several arguments share a
      // type (six WheelViews, four TextViews), so a swap would still compile and silently bind the
      // wrong view to a field.
      return new BizCostAgentPickerviewHealthTimeBinding((LinearLayout) rootView, endButton,
          startButton, dayWheel, hourWheel, minWheel, monthWheel, dateShowLayout, secondWheel,
          timePickerLayout, cancelView, confirmView, endDateView, startDateView, yearWheel);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. For
    // example, when only month is absent, the message names the month resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
