/*
 * Binds the base_web_activity_test layout: a LinearLayout root holding two buttons and two text
 * fields. bind finds the four children in a fixed order and stops at the first one missing,
 * reporting its resource name in a NullPointerException; otherwise it passes all of them to the
 * private constructor. Both inflate overloads inflate the layout and end in bind.
 */
package com.quanorio.base_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_web.R;

public final class BaseWebActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWebFirst;

  @NonNull
  public final Button btnWebSecond;

  @NonNull
  public final EditText etWebFirst;

  @NonNull
  public final EditText etWebSecond;

  private BaseWebActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnWebFirst,
      @NonNull Button btnWebSecond, @NonNull EditText etWebFirst, @NonNull EditText etWebSecond) {
    this.rootView = rootView;
    this.btnWebFirst = btnWebFirst;
    this.btnWebSecond = btnWebSecond;
    this.etWebFirst = etWebFirst;
    this.etWebSecond = etWebSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWebActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWebActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params; the add to the parent
    // happens in the next step when requested.
    View root = inflater.inflate(R.layout.base_web_activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWebActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: first button, second button, first field, second field. id is
    // overwritten before each lookup, so a break leaves it on the missing one. Example: if
    // btn_web_first exists but btn_web_sec does not, the message names btn_web_sec and the field
    // lookups never run.
    missingId: {
      id = R.id.btn_web_first;
      Button btnWebFirst = (Button) rootView.findViewById(id);
      if (btnWebFirst == null) {
        break missingId;
      }

      id = R.id.btn_web_sec;
      Button btnWebSecond = (Button) rootView.findViewById(id);
      if (btnWebSecond == null) {
        break missingId;
      }

      id = R.id.et_web_first;
      EditText etWebFirst = (EditText) rootView.findViewById(id);
      if (etWebFirst == null) {
        break missingId;
      }

      id = R.id.et_web_sec;
      EditText etWebSecond = (EditText) rootView.findViewById(id);
      if (etWebSecond == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; any other root type throws ClassCastException.
      return new BaseWebActivityTestBinding((LinearLayout) rootView, btnWebFirst, btnWebSecond,
          etWebFirst, etWebSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
