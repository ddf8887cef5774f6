/*
 * Binds one official-accounts message item layout to ten typed child views plus its
 * ConstraintLayout root. inflate builds the tree from
 * R.layout.biz_notice_item_message_official_accounts, and bind resolves each child by id in a
 * fixed order. The private constructor is reached only when all ten are present. The bound fields
 * are final, so one binding stays tied to the view tree it was created from.
 */
package com.quanorio.biz_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_notice.R;

@SuppressWarnings("unchecked")
public final class BizNoticeItemMessageOfficialAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cvContent;

  /**
   * divider1, divider2 and dividerSpace are typed as plain View, so only base View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerSpace;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivImg;

  /**
   * Declared as RelativeLayout. The lookup below assigns the result of findViewById to that type,
   * so a layout element of a different type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private BizNoticeItemMessageOfficialAccountsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CardView cvContent, @NonNull View divider1, @NonNull View divider2,
      @NonNull View dividerSpace, @NonNull ImageView ivDot, @NonNull ImageView ivImg,
      @NonNull RelativeLayout llContent, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.cvContent = cvContent;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dividerSpace = dividerSpace;
    this.ivDot = ivDot;
    this.ivImg = ivImg;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BizNoticeItemMessageOfficialAccountsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the item root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizNoticeItemMessageOfficialAccountsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // while leaving it unattached, which suits callers that add the view themselves. addView runs
    // only for attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_notice_item_message_official_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizNoticeItemMessageOfficialAccountsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Lookups follow field order, cv_content first and tv_title last. For instance, if iv_img and
    // tv_time are both missing, the exception names iv_img.
    missingId: {
      id = R.id.cv_content;
      CardView cvContent = rootView.findViewById(id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_space;
      View dividerSpace = rootView.findViewById(id);
      if (dividerSpace == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast requires a ConstraintLayout root; any other root type throws
      // ClassCastException after all ten lookups pass.
      return new BizNoticeItemMessageOfficialAccountsBinding((ConstraintLayout) rootView, cvContent,
          divider1, divider2, dividerSpace, ivDot, ivImg, llContent, tvContent, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
