/*
 * Binds the identity update layout to a typed holder. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind checks each required view in declaration order,
 * builds a nested binding for the included title bar, and only then calls the private constructor.
 * Several parallel groups of container, image and text views are exposed as separate fields. Any
 * absent id stops binding with an exception that names it.
 */
package com.quanorio.biz_real_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.base_widget.view.richview.NotifyBarView;
import com.quanorio.biz_real_name.R;

public final class BizRealNameActivityUpdateIdentityInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. bind casts the root to this class, so a layout with a
   * different root class cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clCardExpire;

  @NonNull
  public final ConstraintLayout clCardNumber;

  @NonNull
  public final ConstraintLayout clCardTemporary;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clReAuth;

  @NonNull
  public final ImageView ivCardExpire;

  @NonNull
  public final ImageView ivCardNumber;

  @NonNull
  public final ImageView ivCardTemporary;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final ImageView ivReAuth;

  /**
   * Holds a binding for the included title bar rather than the bar itself. Reach its inner views
   * through that object.
   */
  @NonNull
  public final BaseResourcesLayoutTitleBarBinding layoutTitle;

  @NonNull
  public final NotifyBarView notify;

  @NonNull
  public final TextView tvCardExpire;

  @NonNull
  public final TextView tvCardTemporary;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReAuth;

  /**
   * Private; bind is the only caller, so every stored reference has been looked up and
   * null-checked first.
   */
  private BizRealNameActivityUpdateIdentityInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clCardExpire,
      @NonNull ConstraintLayout clCardNumber, @NonNull ConstraintLayout clCardTemporary,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clName,
      @NonNull ConstraintLayout clReAuth, @NonNull ImageView ivCardExpire,
      @NonNull ImageView ivCardNumber, @NonNull ImageView ivCardTemporary,
      @NonNull ImageView ivName, @NonNull ImageView ivReAuth,
      @NonNull BaseResourcesLayoutTitleBarBinding layoutTitle, @NonNull NotifyBarView notify,
      @NonNull TextView tvCardExpire, @NonNull TextView tvCardTemporary, @NonNull TextView tvIdCard,
      @NonNull TextView tvName, @NonNull TextView tvReAuth) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clCardExpire = clCardExpire;
    this.clCardNumber = clCardNumber;
    this.clCardTemporary = clCardTemporary;
    this.clContent = clContent;
    this.clName = clName;
    this.clReAuth = clReAuth;
    this.ivCardExpire = ivCardExpire;
    this.ivCardNumber = ivCardNumber;
    this.ivCardTemporary = ivCardTemporary;
    this.ivName = ivName;
    this.ivReAuth = ivReAuth;
    this.layoutTitle = layoutTitle;
    this.notify = notify;
    this.tvCardExpire = tvCardExpire;
    this.tvCardTemporary = tvCardTemporary;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvReAuth = tvReAuth;
  }

  /**
   * Returns the view that was passed to bind, unchanged.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root has no parent layout params.
   */
  @NonNull
  public static BizRealNameActivityUpdateIdentityInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizRealNameActivityUpdateIdentityInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.biz_real_name_activity_update_identity_info, parent, false);
    if (attachToParent) {
      // Attachment happens only after inflation. With attachToParent true, parent must be non-null
      // or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizRealNameActivityUpdateIdentityInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A null result at any step breaks out of this block with id still naming that step's view.
    // For example, a missing cl_content leaves id at R.id.cl_content, even though btn_submit and
    // the earlier cl_ ids were found.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_card_expire;
      ConstraintLayout clCardExpire = rootView.findViewById(id);
      if (clCardExpire == null) {
        break missingId;
      }

      id = R.id.cl_card_number;
      ConstraintLayout clCardNumber = rootView.findViewById(id);
      if (clCardNumber == null) {
        break missingId;
      }

      id = R.id.cl_card_temporary;
      ConstraintLayout clCardTemporary = rootView.findViewById(id);
      if (clCardTemporary == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = rootView.findViewById(id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_re_auth;
      ConstraintLayout clReAuth = rootView.findViewById(id);
      if (clReAuth == null) {
        break missingId;
      }

      id = R.id.iv_card_expire;
      ImageView ivCardExpire = rootView.findViewById(id);
      if (ivCardExpire == null) {
        break missingId;
      }

      id = R.id.iv_card_number;
      ImageView ivCardNumber = rootView.findViewById(id);
      if (ivCardNumber == null) {
        break missingId;
      }

      id = R.id.iv_card_temporary;
      ImageView ivCardTemporary = rootView.findViewById(id);
      if (ivCardTemporary == null) {
        break missingId;
      }

      id = R.id.iv_name;
      ImageView ivName = rootView.findViewById(id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.iv_re_auth;
      ImageView ivReAuth = rootView.findViewById(id);
      if (ivReAuth == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Only checked for presence here, so it is held as a plain View.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar's own bind runs here, between the lookups. An exception it raises propagates
      // before notify and the text views are checked.
      BaseResourcesLayoutTitleBarBinding binding_layoutTitle = BaseResourcesLayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.notify;
      NotifyBarView notify = rootView.findViewById(id);
      if (notify == null) {
        break missingId;
      }

      id = R.id.tv_card_expire;
      TextView tvCardExpire = rootView.findViewById(id);
      if (tvCardExpire == null) {
        break missingId;
      }

      id = R.id.tv_card_temporary;
      TextView tvCardTemporary = rootView.findViewById(id);
      if (tvCardTemporary == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_re_auth;
      TextView tvReAuth = rootView.findViewById(id);
      if (tvReAuth == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new BizRealNameActivityUpdateIdentityInfoBinding((LinearLayout) rootView, btnSubmit,
          clCardExpire, clCardNumber, clCardTemporary, clContent, clName, clReAuth, ivCardExpire,
          ivCardNumber, ivCardTemporary, ivName, ivReAuth, binding_layoutTitle, notify,
          tvCardExpire, tvCardTemporary, tvIdCard, tvName, tvReAuth);
    }
    // getResourceName returns a name like package:id/cl_content, so the message identifies the
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught in this method, so a layout missing any required id fails immediately in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
