/*
 * Binds the add-bank-card screen, whose LinearLayout root holds a submit button, three edit
 * fields, a front image, a nested title bar and several layouts and labels. inflate builds the
 * view tree detached, optionally adds it to a parent, then hands the root to bind. bind looks up
 * every child by id and builds the nested title-bar binding from the included view. It then either
 * returns a binding holding all references or throws naming the first missing id. No field changes
 * after construction.
 */
package com.quanorio.biz_bank_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_bank_card.R;

public final class BizBankCardActivityAddBackCardBinding implements ViewBinding {
  /**
   * Root view, returned by both getContainer and getRoot; it is the rootView that bind casts.
   */
  private final LinearLayout container;

  public final Button submitButton;

  public final EditText bankCardNo;

  public final EditText branchName;

  public final EditText cardHolderName;

  public final ImageView frontImage;

  /**
   * A binding of its own rather than a view, built over the included title layout so its children
   * are reached through titleBar's fields.
   */
  public final BaseResourcesLayoutTitleBarBinding titleBar;

  public final LinearLayout infoLayout;

  public final LinearLayout photoInfoLayout;

  public final RelativeLayout bankCardLocationLayout;

  public final RelativeLayout bankNameLayout;

  public final RelativeLayout branchLayout;

  public final RelativeLayout frontLayout;

  public final TextView bankCardLocation;

  public final TextView bankCardLocationTip;

  public final TextView bankName;

  public final TextView branchNameLabel;

  public final TextView frontCameraTip;

  public final TextView tips;

  private BizBankCardActivityAddBackCardBinding(LinearLayout container,
      Button submitButton, EditText bankCardNo, EditText branchName,
      EditText cardHolderName, ImageView frontImage,
      BaseResourcesLayoutTitleBarBinding titleBar, LinearLayout infoLayout,
      LinearLayout photoInfoLayout, RelativeLayout bankCardLocationLayout,
      RelativeLayout bankNameLayout, RelativeLayout branchLayout,
      RelativeLayout frontLayout, TextView bankCardLocation,
      TextView bankCardLocationTip, TextView bankName,
      TextView branchNameLabel, TextView frontCameraTip, TextView tips) {
    this.container = container;
    this.submitButton = submitButton;
    this.bankCardNo = bankCardNo;
    this.branchName = branchName;
    this.cardHolderName = cardHolderName;
    this.frontImage = frontImage;
    this.titleBar = titleBar;
    this.infoLayout = infoLayout;
    this.photoInfoLayout = photoInfoLayout;
    this.bankCardLocationLayout = bankCardLocationLayout;
    this.bankNameLayout = bankNameLayout;
    this.branchLayout = branchLayout;
    this.frontLayout = frontLayout;
    this.bankCardLocation = bankCardLocation;
    this.bankCardLocationTip = bankCardLocationTip;
    this.bankName = bankName;
    this.branchNameLabel = branchNameLabel;
    this.frontCameraTip = frontCameraTip;
    this.tips = tips;
  }

  public LinearLayout getContainer() {
    return container;
  }

  @Override
  public View getRoot() {
    return getContainer();
  }

  /**
   * Convenience form with a null parent and no attaching, for callers that place the root
   * themselves.
   */
  public static BizBankCardActivityAddBackCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BizBankCardActivityAddBackCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below so the value passed to bind is always the
    // inflated LinearLayout root.
    View root = inflater.inflate(R.layout.biz_bank_card_activity_add_back_card, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BizBankCardActivityAddBackCardBinding bind(View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    // Lookups run in a fixed order and each stores its id first, so the exception reports the
    // earliest missing view in this order even when several are absent.
    missingId: {
      id = R.id.btn_submit;
      Button submitButton = (Button) rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_bank_card_no;
      EditText bankCardNo = (EditText) rootView.findViewById(id);
      if (bankCardNo == null) {
        break missingId;
      }

      id = R.id.et_branch_name;
      EditText branchName = (EditText) rootView.findViewById(id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.et_card_holder_name;
      EditText cardHolderName = (EditText) rootView.findViewById(id);
      if (cardHolderName == null) {
        break missingId;
      }

      id = R.id.iv_front;
      ImageView frontImage = (ImageView) rootView.findViewById(id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Found as a plain View because it stands for an included layout; only its presence is
      // checked here.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so the title-bar binding's bind always gets a
      // non-null view.
      BaseResourcesLayoutTitleBarBinding titleBar = BaseResourcesLayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_info;
      LinearLayout infoLayout = (LinearLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ll_photo_info;
      LinearLayout photoInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (photoInfoLayout == null) {
        break missingId;
      }

      id = R.id.rl_bank_card_location;
      RelativeLayout bankCardLocationLayout = (RelativeLayout) rootView.findViewById(id);
      if (bankCardLocationLayout == null) {
        break missingId;
      }

      id = R.id.rl_bank_name;
      RelativeLayout bankNameLayout = (RelativeLayout) rootView.findViewById(id);
      if (bankNameLayout == null) {
        break missingId;
      }

      id = R.id.rl_branch;
      RelativeLayout branchLayout = (RelativeLayout) rootView.findViewById(id);
      if (branchLayout == null) {
        break missingId;
      }

      id = R.id.rl_front;
      RelativeLayout frontLayout = (RelativeLayout) rootView.findViewById(id);
      if (frontLayout == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_location;
      TextView bankCardLocation = (TextView) rootView.findViewById(id);
      if (bankCardLocation == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_location_tip;
      TextView bankCardLocationTip = (TextView) rootView.findViewById(id);
      if (bankCardLocationTip == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView bankName = (TextView) rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.tv_branch_name;
      // Bound from R.id.tv_branch_name; the EditText branchName comes from the different id
      // R.id.et_branch_name.
      TextView branchNameLabel = (TextView) rootView.findViewById(id);
      if (branchNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_front_camera;
      TextView frontCameraTip = (TextView) rootView.findViewById(id);
      if (frontCameraTip == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = (TextView) rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found, so a root of
      // another type gives ClassCastException rather than the missing-view message.
      return new BizBankCardActivityAddBackCardBinding((LinearLayout) rootView, submitButton,
          bankCardNo, branchName, cardHolderName, frontImage, titleBar, infoLayout, photoInfoLayout,
          bankCardLocationLayout, bankNameLayout, branchLayout, frontLayout, bankCardLocation,
          bankCardLocationTip, bankName, branchNameLabel, frontCameraTip, tips);
    }
    // id holds whichever lookup failed, e.g. R.id.et_branch_name when that view is absent, and
    // getResourceName renders it as a qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
