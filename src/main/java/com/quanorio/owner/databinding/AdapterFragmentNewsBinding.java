/*
 * Binds a list row that carries two sections, a chat block and a notice block, under a
 * ConstraintLayout root; each block has its own title, content, time and amount text views. bind
 * resolves sixteen children by id in declaration order, leaving the labeled block on the first
 * missing one so that id names it in the thrown NullPointerException. Only a complete set reaches
 * the constructor. The inflate overloads inflate the row without attaching, optionally add it to
 * the parent and route it through bind, so an inflated row and an existing tree are checked the
 * same way.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;

public final class AdapterFragmentNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both section containers are required by bind, so a layout lacking either one cannot be bound.
   */
  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final ConstraintLayout clNotice;

  /**
   * Held as a plain View, so no cast is made and any view class under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivNoticeImg;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNoticeTitle;

  @NonNull
  public final TextView tvChatAmount;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvChatTime;

  @NonNull
  public final TextView tvChatTitle;

  @NonNull
  public final TextView tvNoticeAmount;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeTime;

  @NonNull
  public final TextView tvNoticeTitle;

  /**
   * The parameter order matches the lookup order in bind. Two adjacent TextView arguments swapped
   * at the call would still compile but store each view in the other's field.
   */
  private AdapterFragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChat, @NonNull ConstraintLayout clNotice, @NonNull View divider,
      @NonNull ImageView ivNew, @NonNull ImageView ivNoticeImg, @NonNull LinearLayout llName,
      @NonNull LinearLayout llNoticeTitle, @NonNull TextView tvChatAmount,
      @NonNull TextView tvChatContent, @NonNull TextView tvChatName, @NonNull TextView tvChatTime,
      @NonNull TextView tvChatTitle, @NonNull TextView tvNoticeAmount,
      @NonNull TextView tvNoticeContent, @NonNull TextView tvNoticeTime,
      @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.clChat = clChat;
    this.clNotice = clNotice;
    this.divider = divider;
    this.ivNew = ivNew;
    this.ivNoticeImg = ivNoticeImg;
    this.llName = llName;
    this.llNoticeTitle = llNoticeTitle;
    this.tvChatAmount = tvChatAmount;
    this.tvChatContent = tvChatContent;
    this.tvChatName = tvChatName;
    this.tvChatTime = tvChatTime;
    this.tvChatTitle = tvChatTitle;
    this.tvNoticeAmount = tvNoticeAmount;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTime = tvNoticeTime;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the row as the returned root, so bind and getRoot
    // work on the row rather than on parent.
    View root = inflater.inflate(R.layout.adapter_fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id variable is overwritten before each lookup, so after a break it holds the one that
      // failed.
      id = R.id.cl_chat;
      ConstraintLayout clChat = (ConstraintLayout) rootView.findViewById(id);
      if (clChat == null) {
        break missingId;
      }

      id = R.id.cl_notice;
      ConstraintLayout clNotice = (ConstraintLayout) rootView.findViewById(id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = (ImageView) rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_notice_img;
      ImageView ivNoticeImg = (ImageView) rootView.findViewById(id);
      if (ivNoticeImg == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = (LinearLayout) rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_notice_title;
      LinearLayout llNoticeTitle = (LinearLayout) rootView.findViewById(id);
      if (llNoticeTitle == null) {
        break missingId;
      }

      // The text views are checked in the order declared. If, for instance, tv_chat_time and
      // tv_notice_title are both missing, the message names only tv_chat_time, because the block
      // is left at the first failure.
      id = R.id.tv_chat_amount;
      TextView tvChatAmount = (TextView) rootView.findViewById(id);
      if (tvChatAmount == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      TextView tvChatContent = (TextView) rootView.findViewById(id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_name;
      TextView tvChatName = (TextView) rootView.findViewById(id);
      if (tvChatName == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = (TextView) rootView.findViewById(id);
      if (tvChatTime == null) {
        break missingId;
      }

      id = R.id.tv_chat_title;
      TextView tvChatTitle = (TextView) rootView.findViewById(id);
      if (tvChatTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice_amount;
      TextView tvNoticeAmount = (TextView) rootView.findViewById(id);
      if (tvNoticeAmount == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = (TextView) rootView.findViewById(id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_notice_time;
      TextView tvNoticeTime = (TextView) rootView.findViewById(id);
      if (tvNoticeTime == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = (TextView) rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // Every view passed here has passed its null check. The root cast needs the layout's
      // outermost element to be a ConstraintLayout; otherwise a ClassCastException is thrown
      // instead.
      return new AdapterFragmentNewsBinding((ConstraintLayout) rootView, clChat, clNotice, divider,
          ivNew, ivNoticeImg, llName, llNoticeTitle, tvChatAmount, tvChatContent, tvChatName,
          tvChatTime, tvChatTitle, tvNoticeAmount, tvNoticeContent, tvNoticeTime, tvNoticeTitle);
    }
    // getResourceName maps the int id to its package:type/entry name, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
