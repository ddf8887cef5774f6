/*
 * Binds the create-announcement layout to typed fields. inflate builds the tree from
 * R.layout.biz_notice_activity_create_announcement, and bind resolves thirteen child views by id
 * before calling the private constructor. The root ConstraintLayout is stored twice: as the
 * private root returned by getRoot and as the public contentLayout, so both refer to the same
 * object. No included layouts are involved, so every field is a plain view reference.
 */
package com.quanorio.biz_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_notice.R;

@SuppressWarnings("unchecked")
public final class BizNoticeActivityCreateAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Same object as rootLayout; bind assigns the cast root view to it rather than looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Declared as plain View, so callers get no subclass methods without their own cast.
   */
  @NonNull
  public final View dividerReceiver;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etReceiver;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llReceiver;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Takes fifteen arguments in the order bind collects them; rootLayout and contentLayout receive
   * the same instance.
   */
  private BizNoticeActivityCreateAnnouncementBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull View dividerReceiver,
      @NonNull View dividerTitle, @NonNull EditText etContent, @NonNull EditText etReceiver,
      @NonNull EditText etTitle, @NonNull FrameLayout flTitle, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llReceiver, @NonNull LinearLayout llTitle, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvImg, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.dividerReceiver = dividerReceiver;
    this.dividerTitle = dividerTitle;
    this.etContent = etContent;
    this.etReceiver = etReceiver;
    this.etTitle = etTitle;
    this.flTitle = flTitle;
    this.ivSelect = ivSelect;
    this.llReceiver = llReceiver;
    this.llTitle = llTitle;
    this.nsv = nsv;
    this.rvImg = rvImg;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BizNoticeActivityCreateAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizNoticeActivityCreateAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root for bind. With attachToParent
    // true, the root is added afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.biz_notice_activity_create_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizNoticeActivityCreateAnnouncementBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Lookups run in this order. For example, if both et_title and tv_confirm are missing, id is
      // R.id.et_title when the block is left, and that name appears in the message.
      id = R.id.divider_receiver;
      View dividerReceiver = rootView.findViewById(id);
      if (dividerReceiver == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_receiver;
      EditText etReceiver = rootView.findViewById(id);
      if (etReceiver == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_receiver;
      LinearLayout llReceiver = rootView.findViewById(id);
      if (llReceiver == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = rootView.findViewById(id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as contentLayout; the cast here
      // repeats the one done at the top of the block.
      return new BizNoticeActivityCreateAnnouncementBinding((ConstraintLayout) rootView,
          contentLayout, dividerReceiver, dividerTitle, etContent, etReceiver, etTitle, flTitle,
          ivSelect, llReceiver, llTitle, nsv, rvImg, tvCancel, tvConfirm);
    }
    // getResourceName gives the id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
