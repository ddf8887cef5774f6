/*
 * Binds the views of the local-config entry screen to typed fields: a submit button, three text
 * fields and a bottom bar. inflate builds the layout and hands it to bind. bind finds each
 * required view by id in a fixed order and throws, naming the first id it cannot find, so a
 * successfully built object never holds a null field.
 */
package com.quanorio.biz_hide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_hide.R;

public final class BizHideActivityAddLocalConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etServerAddress;

  @NonNull
  public final EditText etServerAk;

  @NonNull
  public final EditText etServerSk;

  @NonNull
  public final LinearLayout llBottom;

  private BizHideActivityAddLocalConfigBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etServerAddress, @NonNull EditText etServerAk,
      @NonNull EditText etServerSk, @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etServerAddress = etServerAddress;
    this.etServerAk = etServerAk;
    this.etServerSk = etServerSk;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizHideActivityAddLocalConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizHideActivityAddLocalConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters; adding to it happens only on request,
    // and requesting it with a null parent throws on addView.
    View root = inflater.inflate(R.layout.biz_hide_activity_add_local_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizHideActivityAddLocalConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so after a break the code below reports the view that was
    // missing.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_server_address;
      EditText etServerAddress = rootView.findViewById(id);
      if (etServerAddress == null) {
        break missingId;
      }

      id = R.id.et_server_ak;
      EditText etServerAk = rootView.findViewById(id);
      if (etServerAk == null) {
        break missingId;
      }

      id = R.id.et_server_sk;
      EditText etServerSk = rootView.findViewById(id);
      if (etServerSk == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new BizHideActivityAddLocalConfigBinding((LinearLayout) rootView, btnSubmit,
          etServerAddress, etServerAk, etServerSk, llBottom);
    }
    // For example, a layout lacking et_server_sk throws NullPointerException with that id's
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
