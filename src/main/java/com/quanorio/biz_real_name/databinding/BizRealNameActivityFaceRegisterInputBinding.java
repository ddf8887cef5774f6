/*
 * View binding for the face-register-input layout, following the same inflate-then-bind path. The
 * layout is inflated detached, added to parent on request, and each required child is then
 * resolved by id in order. Two includes, the face tip and the title bar, are passed as plain views
 * to their own binding classes. The first missing view ends the lookup, and bind throws a
 * NullPointerException carrying that id's resource name.
 */
package com.quanorio.biz_real_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.base_widget.view.ClearEditText;
import com.quanorio.biz_real_name.R;

public final class BizRealNameActivityFaceRegisterInputBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clInput;

  /**
   * Typed as ClearEditText from the base_widget module; the cast fails with ClassCastException if
   * the layout holds another view type at et_card or et_name.
   */
  @NonNull
  public final ClearEditText etCard;

  @NonNull
  public final ClearEditText etName;

  /**
   * Binding for the include with id layout_face_tip, created by that binding's own bind.
   */
  @NonNull
  public final BizRealNameLayoutFaceTipBinding layoutFaceTip;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llTip;

  /**
   * Only bind calls this, once the root and all seven children are resolved.
   */
  private BizRealNameActivityFaceRegisterInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull ConstraintLayout clInput, @NonNull ClearEditText etCard,
      @NonNull ClearEditText etName, @NonNull BizRealNameLayoutFaceTipBinding layoutFaceTip,
      @NonNull BaseResourcesLayoutTitleBarBinding layoutTitle, @NonNull LinearLayout llTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clInput = clInput;
    this.etCard = etCard;
    this.etName = etName;
    this.layoutFaceTip = layoutFaceTip;
    this.layoutTitle = layoutTitle;
    this.llTip = llTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizRealNameActivityFaceRegisterInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizRealNameActivityFaceRegisterInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the returned view is this layout's root, which bind needs;
    // parent only informs layout params.
    View root = inflater.inflate(R.layout.biz_real_name_activity_face_register_input, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizRealNameActivityFaceRegisterInputBinding bind(@NonNull View rootView) {
    // Tracks the most recent id tried; the message after the block reports it.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = (ConstraintLayout) rootView.findViewById(id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.et_card;
      ClearEditText etCard = (ClearEditText) rootView.findViewById(id);
      if (etCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearEditText etName = (ClearEditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.layout_face_tip;
      // Looked up as a plain View, since only its binding is kept.
      View layoutFaceTip = rootView.findViewById(id);
      if (layoutFaceTip == null) {
        break missingId;
      }
      // The face-tip binding is built before the title bar and ll_tip are checked.
      BizRealNameLayoutFaceTipBinding binding_layoutFaceTip = BizRealNameLayoutFaceTipBinding.bind(layoutFaceTip);

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      BaseResourcesLayoutTitleBarBinding binding_layoutTitle = BaseResourcesLayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_tip;
      LinearLayout llTip = (LinearLayout) rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout root is another
      // type.
      return new BizRealNameActivityFaceRegisterInputBinding((ConstraintLayout) rootView, btnNext,
          clInput, etCard, etName, binding_layoutFaceTip, binding_layoutTitle, llTip);
    }
    // Only a break gets here. For example, a layout lacking et_name leaves id at R.id.et_name, so
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
