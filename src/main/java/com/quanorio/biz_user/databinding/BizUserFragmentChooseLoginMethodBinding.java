/*
 * Binds the choose-login-method layout: a ConstraintLayout root with two buttons, a logo ImageView
 * and a terms TextView. The inflate overloads inflate without attaching, add the root to the given
 * parent only when asked, and hand the root to bind. bind resolves the four children in
 * declaration order, storing the id being searched each time so the shared error path after the
 * labelled block can name it. The instance is built only when all four are found; the first absent
 * view ends the search with a NullPointerException.
 */
package com.quanorio.biz_user.databinding;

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

import com.quanorio.biz_user.R;

public final class BizUserFragmentChooseLoginMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInputLogin;

  @NonNull
  public final Button btnLocalLogin;

  @NonNull
  public final ImageView ivLogoChoose;

  @NonNull
  public final TextView tvTerms;

  private BizUserFragmentChooseLoginMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnInputLogin, @NonNull Button btnLocalLogin, @NonNull ImageView ivLogoChoose,
      @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnInputLogin = btnInputLogin;
    this.btnLocalLogin = btnLocalLogin;
    this.ivLogoChoose = ivLogoChoose;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizUserFragmentChooseLoginMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizUserFragmentChooseLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply, while false keeps the returned view the layout
    // root. addView below does the attaching.
    View root = inflater.inflate(R.layout.biz_user_fragment_choose_login_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizUserFragmentChooseLoginMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error. If both buttons were missing, the message would name
      // btn_input_login, because it is checked first.
      id = R.id.btn_input_login;
      Button btnInputLogin = rootView.findViewById(id);
      if (btnInputLogin == null) {
        break missingId;
      }

      id = R.id.btn_local_login;
      Button btnLocalLogin = rootView.findViewById(id);
      if (btnLocalLogin == null) {
        break missingId;
      }

      id = R.id.iv_logo_choose;
      ImageView ivLogoChoose = rootView.findViewById(id);
      if (ivLogoChoose == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type fails here even after every
      // child is found.
      return new BizUserFragmentChooseLoginMethodBinding((ConstraintLayout) rootView,
          btnInputLogin, btnLocalLogin, ivLogoChoose, tvTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
