/*
 * Binds the bank-card information screen, whose LinearLayout root contains a front image, a nested
 * title bar, four plain View references, several row layouts and many text views. inflate inflates
 * the layout detached, optionally adds it to a parent, and passes the root to bind. bind checks
 * each child id in turn and builds the title-bar binding from its included view. It then either
 * returns a binding of final references or throws naming the first id it could not find.
 */
package com.quanorio.biz_bank_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.biz_bank_card.R;

public final class BizBankCardActivityBankInfoBinding implements ViewBinding {
  /**
   * The root LinearLayout, also what getRoot returns; bind supplies it by casting rootView.
   */
  private final LinearLayout container;

  public final ImageView frontImage;

  public final BaseResourcesLayoutTitleBarBinding titleBar;

  /**
   * Typed as plain View since bind only checks that it exists and casts nothing.
   */
  public final View agentAgreementLine;

  public final View agentIdcardLine;

  public final View agentPhoneLine;

  public final View bankCardLocationLine;

  public final LinearLayout agentIdcardLayout;

  public final LinearLayout agentPhoneLayout;

  /**
   * R.id.rl_bank_card_location is a LinearLayout in this layout but a RelativeLayout in the
   * add-card binding; ids are shared across layouts, so each binding's field type must match its
   * own XML or the cast in bind throws ClassCastException.
   */
  public final LinearLayout bankCardLocationLayout;

  public final RelativeLayout bankNameLayout;

  /**
   * The same holds for R.id.rl_branch, which is cast to LinearLayout here.
   */
  public final LinearLayout branchLayout;

  public final RelativeLayout frontLayout;

  public final TextView agentAgreementText;

  public final TextView agentIdcardText;

  public final TextView agentPhoneText;

  public final TextView agentProof;

  public final TextView bankCardLocation;

  public final TextView bankCardNo;

  public final TextView bankName;

  public final TextView branchName;

  public final TextView cardHolderName;

  /**
   * Bound from R.id.tv_card_holder_name_lable, an id separate from cardHolderName's
   * R.id.tv_card_holder_name.
   */
  public final TextView cardHolderNameLabel;

  public final TextView cardType;

  public final TextView tips;

  /**
   * Only bind calls this, and only after every view argument has passed its null check.
   */
  private BizBankCardActivityBankInfoBinding(LinearLayout container,
      ImageView frontImage, BaseResourcesLayoutTitleBarBinding titleBar,
      View agentAgreementLine, View agentIdcardLine, View agentPhoneLine,
      View bankCardLocationLine, LinearLayout agentIdcardLayout,
      LinearLayout agentPhoneLayout, LinearLayout bankCardLocationLayout,
      RelativeLayout bankNameLayout, LinearLayout branchLayout,
      RelativeLayout frontLayout, TextView agentAgreementText,
      TextView agentIdcardText, TextView agentPhoneText,
      TextView agentProof, TextView bankCardLocation,
      TextView bankCardNo, TextView bankName, TextView branchName,
      TextView cardHolderName, TextView cardHolderNameLabel,
      TextView cardType, TextView tips) {
    this.container = container;
    this.frontImage = frontImage;
    this.titleBar = titleBar;
    this.agentAgreementLine = agentAgreementLine;
    this.agentIdcardLine = agentIdcardLine;
    this.agentPhoneLine = agentPhoneLine;
    this.bankCardLocationLine = bankCardLocationLine;
    this.agentIdcardLayout = agentIdcardLayout;
    this.agentPhoneLayout = agentPhoneLayout;
    this.bankCardLocationLayout = bankCardLocationLayout;
    this.bankNameLayout = bankNameLayout;
    this.branchLayout = branchLayout;
    this.frontLayout = frontLayout;
    this.agentAgreementText = agentAgreementText;
    this.agentIdcardText = agentIdcardText;
    this.agentPhoneText = agentPhoneText;
    this.agentProof = agentProof;
    this.bankCardLocation = bankCardLocation;
    this.bankCardNo = bankCardNo;
    this.bankName = bankName;
    this.branchName = branchName;
    this.cardHolderName = cardHolderName;
    this.cardHolderNameLabel = cardHolderNameLabel;
    this.cardType = cardType;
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
   * Same as inflate(inflater, null, false): no parent for layout params and nothing attached.
   */
  public static BizBankCardActivityBankInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BizBankCardActivityBankInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the result is the layout root, not the parent,
    // whatever flag the caller passed.
    View root = inflater.inflate(R.layout.biz_bank_card_activity_bank_info, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single absent id aborts the whole binding, since every child here is required.
   */
  public static BizBankCardActivityBankInfoBinding bind(View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    // Leaving this block by break skips the return and falls into the name lookup for the failed
    // id; reaching the return means all 24 child lookups succeeded.
    missingId: {
      id = R.id.iv_front;
      ImageView frontImage = (ImageView) rootView.findViewById(id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included view is handed to the title-bar binding's bind only after its null check, so
      // that call never sees null.
      BaseResourcesLayoutTitleBarBinding titleBar = BaseResourcesLayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.line_agent_agreement;
      View agentAgreementLine = rootView.findViewById(id);
      if (agentAgreementLine == null) {
        break missingId;
      }

      id = R.id.line_agent_idcard;
      View agentIdcardLine = rootView.findViewById(id);
      if (agentIdcardLine == null) {
        break missingId;
      }

      id = R.id.line_agent_phone;
      View agentPhoneLine = rootView.findViewById(id);
      if (agentPhoneLine == null) {
        break missingId;
      }

      id = R.id.line_bank_card_location;
      View bankCardLocationLine = rootView.findViewById(id);
      if (bankCardLocationLine == null) {
        break missingId;
      }

      id = R.id.ll_agent_idcard;
      LinearLayout agentIdcardLayout = (LinearLayout) rootView.findViewById(id);
      if (agentIdcardLayout == null) {
        break missingId;
      }

      id = R.id.ll_agent_phone;
      LinearLayout agentPhoneLayout = (LinearLayout) rootView.findViewById(id);
      if (agentPhoneLayout == null) {
        break missingId;
      }

      id = R.id.rl_bank_card_location;
      // Cast to LinearLayout to match this layout; see the field comment for why the type differs
      // from the add-card binding.
      LinearLayout bankCardLocationLayout = (LinearLayout) rootView.findViewById(id);
      if (bankCardLocationLayout == null) {
        break missingId;
      }

      id = R.id.rl_bank_name;
      RelativeLayout bankNameLayout = (RelativeLayout) rootView.findViewById(id);
      if (bankNameLayout == null) {
        break missingId;
      }

      id = R.id.rl_branch;
      LinearLayout branchLayout = (LinearLayout) rootView.findViewById(id);
      if (branchLayout == null) {
        break missingId;
      }

      id = R.id.rl_front;
      RelativeLayout frontLayout = (RelativeLayout) rootView.findViewById(id);
      if (frontLayout == null) {
        break missingId;
      }

      id = R.id.tv_agent_agreement;
      TextView agentAgreementText = (TextView) rootView.findViewById(id);
      if (agentAgreementText == null) {
        break missingId;
      }

      id = R.id.tv_agent_idcard;
      TextView agentIdcardText = (TextView) rootView.findViewById(id);
      if (agentIdcardText == null) {
        break missingId;
      }

      id = R.id.tv_agent_phone;
      TextView agentPhoneText = (TextView) rootView.findViewById(id);
      if (agentPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_agent_proof;
      TextView agentProof = (TextView) rootView.findViewById(id);
      if (agentProof == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_location;
      TextView bankCardLocation = (TextView) rootView.findViewById(id);
      if (bankCardLocation == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_no;
      TextView bankCardNo = (TextView) rootView.findViewById(id);
      if (bankCardNo == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView bankName = (TextView) rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.tv_branch_name;
      TextView branchName = (TextView) rootView.findViewById(id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.tv_card_holder_name;
      TextView cardHolderName = (TextView) rootView.findViewById(id);
      if (cardHolderName == null) {
        break missingId;
      }

      id = R.id.tv_card_holder_name_lable;
      TextView cardHolderNameLabel = (TextView) rootView.findViewById(id);
      if (cardHolderNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView cardType = (TextView) rootView.findViewById(id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = (TextView) rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type passes every lookup
      // and then fails with ClassCastException instead of the missing-view message.
      return new BizBankCardActivityBankInfoBinding((LinearLayout) rootView, frontImage, titleBar,
          agentAgreementLine, agentIdcardLine, agentPhoneLine, bankCardLocationLine,
          agentIdcardLayout, agentPhoneLayout, bankCardLocationLayout, bankNameLayout, branchLayout,
          frontLayout, agentAgreementText, agentIdcardText, agentPhoneText, agentProof,
          bankCardLocation, bankCardNo, bankName, branchName, cardHolderName, cardHolderNameLabel,
          cardType, tips);
    }
    // id is the last one assigned, the lookup that returned null; getResourceName turns it into a
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
