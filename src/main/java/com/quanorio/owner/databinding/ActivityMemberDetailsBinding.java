/*
 * Binds the views of the activity_member_details layout to typed final fields, so callers reach
 * them without doing their own ID lookups. The two inflate overloads build the view tree from that
 * layout, add it to a parent only when asked, and pass the root to bind. bind is the only caller
 * of the private constructor and calls it only after every required view is found. The lookups run
 * in a fixed order, and the first absent ID stops the process with a NullPointerException naming
 * that ID, so no binding with a null field is ever returned.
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
import com.suke.widget.SwitchButton;

/**
 * Implementing ViewBinding lets generic code get the top view through getRoot. Each public field
 * below is assigned once and refers to a view found by findViewById on that root.
 */
public final class ActivityMemberDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root it receives to
   * ConstraintLayout, so a layout whose top element is some other view type ends in
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCheckboxLineFirst;

  @NonNull
  public final ImageView ivCheckboxLineSecond;

  @NonNull
  public final LinearLayout llAdmin;

  @NonNull
  public final LinearLayout llBrStatus;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llPeopleType;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final LinearLayout llRegisterReason;

  @NonNull
  public final LinearLayout llRemoveMember;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llTeamIdentity;

  @NonNull
  public final SwitchButton sbAdmin;

  @NonNull
  public final SwitchButton sbRegister;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvBrName;

  @NonNull
  public final TextView tvBrStatus;

  @NonNull
  public final TextView tvHistoryTag;

  @NonNull
  public final TextView tvIdentityInfo;

  @NonNull
  public final TextView tvLineFirst;

  @NonNull
  public final TextView tvLineFirstInvite;

  @NonNull
  public final TextView tvLineSecondInvite;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeopleTypeContent;

  @NonNull
  public final TextView tvPeopleTypeName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegisterReasonContent;

  @NonNull
  public final TextView tvRegisterReasonName;

  /**
   * Declared as ImageView, unlike the neighbouring tv fields, because bind looks up tv_role as an
   * ImageView; TextView text setters are not available on it.
   */
  @NonNull
  public final ImageView tvRole;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View viewClickFirst;

  @NonNull
  public final View viewClickSecond;

  /**
   * Private, so bind is the only way to get an instance, and it passes each view only after
   * checking it for null. The argument order must match the call at the end of bind: many
   * parameters share a type, so a swapped pair would still compile and bind the wrong views.
   */
  private ActivityMemberDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivCheckboxLineFirst, @NonNull ImageView ivCheckboxLineSecond,
      @NonNull LinearLayout llAdmin, @NonNull LinearLayout llBrStatus,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llPeopleType,
      @NonNull LinearLayout llRegister, @NonNull LinearLayout llRegisterReason,
      @NonNull LinearLayout llRemoveMember, @NonNull LinearLayout llTag,
      @NonNull LinearLayout llTeamIdentity, @NonNull SwitchButton sbAdmin,
      @NonNull SwitchButton sbRegister, @NonNull TextView tvAvatar, @NonNull TextView tvBrName,
      @NonNull TextView tvBrStatus, @NonNull TextView tvHistoryTag,
      @NonNull TextView tvIdentityInfo, @NonNull TextView tvLineFirst,
      @NonNull TextView tvLineFirstInvite, @NonNull TextView tvLineSecondInvite,
      @NonNull TextView tvMore, @NonNull TextView tvName, @NonNull TextView tvPeopleTypeContent,
      @NonNull TextView tvPeopleTypeName, @NonNull TextView tvPhone,
      @NonNull TextView tvRegisterReasonContent, @NonNull TextView tvRegisterReasonName,
      @NonNull ImageView tvRole, @NonNull TextView tvTag, @NonNull View viewClickFirst,
      @NonNull View viewClickSecond) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivCheckboxLineFirst = ivCheckboxLineFirst;
    this.ivCheckboxLineSecond = ivCheckboxLineSecond;
    this.llAdmin = llAdmin;
    this.llBrStatus = llBrStatus;
    this.llInfo = llInfo;
    this.llPeopleType = llPeopleType;
    this.llRegister = llRegister;
    this.llRegisterReason = llRegisterReason;
    this.llRemoveMember = llRemoveMember;
    this.llTag = llTag;
    this.llTeamIdentity = llTeamIdentity;
    this.sbAdmin = sbAdmin;
    this.sbRegister = sbRegister;
    this.tvAvatar = tvAvatar;
    this.tvBrName = tvBrName;
    this.tvBrStatus = tvBrStatus;
    this.tvHistoryTag = tvHistoryTag;
    this.tvIdentityInfo = tvIdentityInfo;
    this.tvLineFirst = tvLineFirst;
    this.tvLineFirstInvite = tvLineFirstInvite;
    this.tvLineSecondInvite = tvLineSecondInvite;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvPeopleTypeContent = tvPeopleTypeContent;
    this.tvPeopleTypeName = tvPeopleTypeName;
    this.tvPhone = tvPhone;
    this.tvRegisterReasonContent = tvRegisterReasonContent;
    this.tvRegisterReasonName = tvRegisterReasonName;
    this.tvRole = tvRole;
    this.tvTag = tvTag;
    this.viewClickFirst = viewClickFirst;
    this.viewClickSecond = viewClickSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance on every call: the root that inflate produced or
    // the view passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityMemberDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater ignores the root's layout_ attributes from the XML when it
    // builds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but passing parent still lets it build layout
    // params for the root from the XML. Attaching is then done by hand so that bind receives the
    // layout's own root; with attach set to true, LayoutInflater.inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_member_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException. The view is added before bind runs, so if bind then throws, the root
      // stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed, for the message below.
    int id;
    // Every failed lookup breaks out of this block and skips the return at its end, so the code
    // after the block runs only when some view is missing.
    missingId: {
      id = R.id.divider;
      // findViewById searches rootView and all of its descendants and returns the first match, or
      // null when none has this ID.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_checkbox_line_first;
      // The generic result is cast to ImageView on assignment, so a view that exists under this ID
      // but has an unrelated class throws ClassCastException here and is not reported as missing.
      ImageView ivCheckboxLineFirst = rootView.findViewById(id);
      if (ivCheckboxLineFirst == null) {
        break missingId;
      }

      id = R.id.iv_checkbox_line_second;
      ImageView ivCheckboxLineSecond = rootView.findViewById(id);
      if (ivCheckboxLineSecond == null) {
        break missingId;
      }

      id = R.id.ll_admin;
      LinearLayout llAdmin = rootView.findViewById(id);
      if (llAdmin == null) {
        break missingId;
      }

      id = R.id.ll_br_status;
      LinearLayout llBrStatus = rootView.findViewById(id);
      if (llBrStatus == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_people_type;
      LinearLayout llPeopleType = rootView.findViewById(id);
      if (llPeopleType == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = rootView.findViewById(id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.ll_register_reason;
      LinearLayout llRegisterReason = rootView.findViewById(id);
      if (llRegisterReason == null) {
        break missingId;
      }

      id = R.id.ll_remove_member;
      LinearLayout llRemoveMember = rootView.findViewById(id);
      if (llRemoveMember == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.ll_team_identity;
      LinearLayout llTeamIdentity = rootView.findViewById(id);
      if (llTeamIdentity == null) {
        break missingId;
      }

      id = R.id.sb_admin;
      SwitchButton sbAdmin = rootView.findViewById(id);
      if (sbAdmin == null) {
        break missingId;
      }

      id = R.id.sb_register;
      SwitchButton sbRegister = rootView.findViewById(id);
      if (sbRegister == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = rootView.findViewById(id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_br_name;
      TextView tvBrName = rootView.findViewById(id);
      if (tvBrName == null) {
        break missingId;
      }

      id = R.id.tv_br_status;
      TextView tvBrStatus = rootView.findViewById(id);
      if (tvBrStatus == null) {
        break missingId;
      }

      id = R.id.tv_history_tag;
      TextView tvHistoryTag = rootView.findViewById(id);
      if (tvHistoryTag == null) {
        break missingId;
      }

      id = R.id.tv_identity_info;
      TextView tvIdentityInfo = rootView.findViewById(id);
      if (tvIdentityInfo == null) {
        break missingId;
      }

      id = R.id.tv_line_first;
      TextView tvLineFirst = rootView.findViewById(id);
      if (tvLineFirst == null) {
        break missingId;
      }

      id = R.id.tv_line_first_invite;
      TextView tvLineFirstInvite = rootView.findViewById(id);
      if (tvLineFirstInvite == null) {
        break missingId;
      }

      id = R.id.tv_line_second_invite;
      TextView tvLineSecondInvite = rootView.findViewById(id);
      if (tvLineSecondInvite == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_people_type_content;
      TextView tvPeopleTypeContent = rootView.findViewById(id);
      if (tvPeopleTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_people_type_name;
      TextView tvPeopleTypeName = rootView.findViewById(id);
      if (tvPeopleTypeName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_register_reason_content;
      TextView tvRegisterReasonContent = rootView.findViewById(id);
      if (tvRegisterReasonContent == null) {
        break missingId;
      }

      id = R.id.tv_register_reason_name;
      TextView tvRegisterReasonName = rootView.findViewById(id);
      if (tvRegisterReasonName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      ImageView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view_click_first;
      View viewClickFirst = rootView.findViewById(id);
      if (viewClickFirst == null) {
        break missingId;
      }

      id = R.id.view_click_second;
      View viewClickSecond = rootView.findViewById(id);
      if (viewClickSecond == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned a view. The root itself is never
      // looked up by ID; it is the view passed in, cast to ConstraintLayout.
      return new ActivityMemberDetailsBinding((ConstraintLayout) rootView, divider,
          ivCheckboxLineFirst, ivCheckboxLineSecond, llAdmin, llBrStatus, llInfo, llPeopleType,
          llRegister, llRegisterReason, llRemoveMember, llTag, llTeamIdentity, sbAdmin, sbRegister,
          tvAvatar, tvBrName, tvBrStatus, tvHistoryTag, tvIdentityInfo, tvLineFirst,
          tvLineFirstInvite, tvLineSecondInvite, tvMore, tvName, tvPeopleTypeContent,
          tvPeopleTypeName, tvPhone, tvRegisterReasonContent, tvRegisterReasonName, tvRole, tvTag,
          viewClickFirst, viewClickSecond);
    }
    // Turns the numeric ID into its resource name, such as "com.quanorio.owner:id/tv_phone", so the
    // message shows which view the layout lacks. When several are missing, the check order above
    // decides which one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise of bind and both
    // inflate methods: a caller gets either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
