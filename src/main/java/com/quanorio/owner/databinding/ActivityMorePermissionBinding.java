/*
 * Binds the activity_more_permission layout to typed fields, so screen code can reach its views
 * without doing its own lookups. A caller gets an instance from either inflate overload, which
 * inflates the layout and hands the root to bind, or by calling bind on a view tree it already
 * has. bind resolves thirty-two views by id in a fixed order and wraps the title bar in its own
 * LayoutTitleBarBinding. Only then does it call the private constructor, so no public field of a
 * returned instance is null. Every field is final, and an instance holds no other state.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.owner.R;
import com.suke.widget.SwitchButton;

public final class ActivityMorePermissionBinding implements ViewBinding {
  /**
   * The root of the inflated layout, exposed through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a tree whose root is another type fails at that cast with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Nine check boxes, cbGehu through cbSeeMember. Each is resolved from the id with the same name
   * in snake case; for example, cbPeopleType comes from R.id.cb_people_type.
   */
  @NonNull
  public final CheckBox cbGehu;

  @NonNull
  public final CheckBox cbManageFirst;

  @NonNull
  public final CheckBox cbManageSecond;

  @NonNull
  public final CheckBox cbPeopleType;

  @NonNull
  public final CheckBox cbRemoveMember;

  @NonNull
  public final CheckBox cbReviewCollectApply;

  @NonNull
  public final CheckBox cbReviewIdentityUpdate;

  @NonNull
  public final CheckBox cbReviewMemberJoin;

  @NonNull
  public final CheckBox cbSeeMember;

  /**
   * Nine containers whose suffixes match the nine check boxes one for one, such as clGehu and
   * cbGehu. Only their names tie them together, because this class adds no listeners or links
   * between any of its views.
   */
  @NonNull
  public final ConstraintLayout clGehu;

  @NonNull
  public final ConstraintLayout clManageFirst;

  @NonNull
  public final ConstraintLayout clManageSecond;

  @NonNull
  public final ConstraintLayout clPeopleType;

  @NonNull
  public final ConstraintLayout clRemoveMember;

  @NonNull
  public final ConstraintLayout clReviewCollectApply;

  @NonNull
  public final ConstraintLayout clReviewIdentityUpdate;

  @NonNull
  public final ConstraintLayout clReviewMemberJoin;

  @NonNull
  public final ConstraintLayout clSeeMember;

  /**
   * The title bar is held as its own binding object rather than as a raw View, so callers reach
   * its inner views through that nested binding.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  /**
   * Two SwitchButton toggles. Unlike the check boxes they have no matching cl container; tvLeave
   * below shares sbLeave's suffix.
   */
  @NonNull
  public final SwitchButton sbAssign;

  @NonNull
  public final SwitchButton sbLeave;

  /**
   * Ten text views: one for each check-box suffix except ManageSecond, plus tvAssignPermissions
   * and tvLeave.
   */
  @NonNull
  public final TextView tvAssignPermissions;

  @NonNull
  public final TextView tvGehu;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvManageFirst;

  @NonNull
  public final TextView tvPeopleType;

  @NonNull
  public final TextView tvRemoveMember;

  @NonNull
  public final TextView tvReviewCollectApply;

  @NonNull
  public final TextView tvReviewIdentityUpdate;

  @NonNull
  public final TextView tvReviewMemberJoin;

  @NonNull
  public final TextView tvSeeMember;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null. The constructor itself only stores the arguments.
   */
  private ActivityMorePermissionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox cbGehu, @NonNull CheckBox cbManageFirst, @NonNull CheckBox cbManageSecond,
      @NonNull CheckBox cbPeopleType, @NonNull CheckBox cbRemoveMember,
      @NonNull CheckBox cbReviewCollectApply, @NonNull CheckBox cbReviewIdentityUpdate,
      @NonNull CheckBox cbReviewMemberJoin, @NonNull CheckBox cbSeeMember,
      @NonNull ConstraintLayout clGehu, @NonNull ConstraintLayout clManageFirst,
      @NonNull ConstraintLayout clManageSecond, @NonNull ConstraintLayout clPeopleType,
      @NonNull ConstraintLayout clRemoveMember, @NonNull ConstraintLayout clReviewCollectApply,
      @NonNull ConstraintLayout clReviewIdentityUpdate, @NonNull ConstraintLayout clReviewMemberJoin,
      @NonNull ConstraintLayout clSeeMember, @NonNull LayoutTitleBarBinding layoutTitle,
      @NonNull SwitchButton sbAssign, @NonNull SwitchButton sbLeave,
      @NonNull TextView tvAssignPermissions, @NonNull TextView tvGehu, @NonNull TextView tvLeave,
      @NonNull TextView tvManageFirst, @NonNull TextView tvPeopleType,
      @NonNull TextView tvRemoveMember, @NonNull TextView tvReviewCollectApply,
      @NonNull TextView tvReviewIdentityUpdate, @NonNull TextView tvReviewMemberJoin,
      @NonNull TextView tvSeeMember) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbGehu = cbGehu;
    this.cbManageFirst = cbManageFirst;
    this.cbManageSecond = cbManageSecond;
    this.cbPeopleType = cbPeopleType;
    this.cbRemoveMember = cbRemoveMember;
    this.cbReviewCollectApply = cbReviewCollectApply;
    this.cbReviewIdentityUpdate = cbReviewIdentityUpdate;
    this.cbReviewMemberJoin = cbReviewMemberJoin;
    this.cbSeeMember = cbSeeMember;
    this.clGehu = clGehu;
    this.clManageFirst = clManageFirst;
    this.clManageSecond = clManageSecond;
    this.clPeopleType = clPeopleType;
    this.clRemoveMember = clRemoveMember;
    this.clReviewCollectApply = clReviewCollectApply;
    this.clReviewIdentityUpdate = clReviewIdentityUpdate;
    this.clReviewMemberJoin = clReviewMemberJoin;
    this.clSeeMember = clSeeMember;
    this.layoutTitle = layoutTitle;
    this.sbAssign = sbAssign;
    this.sbLeave = sbLeave;
    this.tvAssignPermissions = tvAssignPermissions;
    this.tvGehu = tvGehu;
    this.tvLeave = tvLeave;
    this.tvManageFirst = tvManageFirst;
    this.tvPeopleType = tvPeopleType;
    this.tvRemoveMember = tvRemoveMember;
    this.tvReviewCollectApply = tvReviewCollectApply;
    this.tvReviewIdentityUpdate = tvReviewIdentityUpdate;
    this.tvReviewMemberJoin = tvReviewMemberJoin;
    this.tvSeeMember = tvSeeMember;
  }

  /**
   * Returns the same stored root on every call without doing a lookup. This is the view a caller
   * sets as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add it itself, for instance through setContentView.
   */
  @NonNull
  public static ActivityMorePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the root's layout params are built
   * for that parent without adding it. The root is then added explicitly only when attachToParent
   * is true. In that case parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityMorePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as a tree supplied from outside, so a
    // layout that lacks a required id fails here.
    return bind(root);
  }

  /**
   * Resolves each view with findViewById, which searches rootView and its descendants. The method
   * either returns a fully populated binding or throws; it never returns a partial one.
   */
  @NonNull
  public static ActivityMorePermissionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one leaves the block with its id.
    int id;
    // Each failed check breaks out of this label with id still set to the view that failed, and
    // the remaining lookups never run. If cb_gehu and tv_leave were both absent, the message would
    // name cb_gehu, because it is checked second and tv_leave much later.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_gehu;
      CheckBox cbGehu = rootView.findViewById(id);
      if (cbGehu == null) {
        break missingId;
      }

      id = R.id.cb_manage_first;
      CheckBox cbManageFirst = rootView.findViewById(id);
      if (cbManageFirst == null) {
        break missingId;
      }

      id = R.id.cb_manage_second;
      CheckBox cbManageSecond = rootView.findViewById(id);
      if (cbManageSecond == null) {
        break missingId;
      }

      id = R.id.cb_people_type;
      CheckBox cbPeopleType = rootView.findViewById(id);
      if (cbPeopleType == null) {
        break missingId;
      }

      id = R.id.cb_remove_member;
      CheckBox cbRemoveMember = rootView.findViewById(id);
      if (cbRemoveMember == null) {
        break missingId;
      }

      id = R.id.cb_review_collect_apply;
      CheckBox cbReviewCollectApply = rootView.findViewById(id);
      if (cbReviewCollectApply == null) {
        break missingId;
      }

      id = R.id.cb_review_identity_update;
      CheckBox cbReviewIdentityUpdate = rootView.findViewById(id);
      if (cbReviewIdentityUpdate == null) {
        break missingId;
      }

      id = R.id.cb_review_member_join;
      CheckBox cbReviewMemberJoin = rootView.findViewById(id);
      if (cbReviewMemberJoin == null) {
        break missingId;
      }

      id = R.id.cb_see_member;
      CheckBox cbSeeMember = rootView.findViewById(id);
      if (cbSeeMember == null) {
        break missingId;
      }

      id = R.id.cl_gehu;
      ConstraintLayout clGehu = rootView.findViewById(id);
      if (clGehu == null) {
        break missingId;
      }

      id = R.id.cl_manage_first;
      ConstraintLayout clManageFirst = rootView.findViewById(id);
      if (clManageFirst == null) {
        break missingId;
      }

      id = R.id.cl_manage_second;
      ConstraintLayout clManageSecond = rootView.findViewById(id);
      if (clManageSecond == null) {
        break missingId;
      }

      id = R.id.cl_people_type;
      ConstraintLayout clPeopleType = rootView.findViewById(id);
      if (clPeopleType == null) {
        break missingId;
      }

      id = R.id.cl_remove_member;
      ConstraintLayout clRemoveMember = rootView.findViewById(id);
      if (clRemoveMember == null) {
        break missingId;
      }

      id = R.id.cl_review_collect_apply;
      ConstraintLayout clReviewCollectApply = rootView.findViewById(id);
      if (clReviewCollectApply == null) {
        break missingId;
      }

      id = R.id.cl_review_identity_update;
      ConstraintLayout clReviewIdentityUpdate = rootView.findViewById(id);
      if (clReviewIdentityUpdate == null) {
        break missingId;
      }

      id = R.id.cl_review_member_join;
      ConstraintLayout clReviewMemberJoin = rootView.findViewById(id);
      if (clReviewMemberJoin == null) {
        break missingId;
      }

      id = R.id.cl_see_member;
      ConstraintLayout clSeeMember = rootView.findViewById(id);
      if (clSeeMember == null) {
        break missingId;
      }

      // The title bar is fetched as a plain View because only its presence is checked here. Its
      // inner views are resolved by LayoutTitleBarBinding.bind, and anything that call throws
      // leaves this method before the later lookups run.
      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.sb_assign;
      SwitchButton sbAssign = rootView.findViewById(id);
      if (sbAssign == null) {
        break missingId;
      }

      id = R.id.sb_leave;
      SwitchButton sbLeave = rootView.findViewById(id);
      if (sbLeave == null) {
        break missingId;
      }

      id = R.id.tv_assign_permissions;
      TextView tvAssignPermissions = rootView.findViewById(id);
      if (tvAssignPermissions == null) {
        break missingId;
      }

      id = R.id.tv_gehu;
      TextView tvGehu = rootView.findViewById(id);
      if (tvGehu == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = rootView.findViewById(id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_manage_first;
      TextView tvManageFirst = rootView.findViewById(id);
      if (tvManageFirst == null) {
        break missingId;
      }

      id = R.id.tv_people_type;
      TextView tvPeopleType = rootView.findViewById(id);
      if (tvPeopleType == null) {
        break missingId;
      }

      id = R.id.tv_remove_member;
      TextView tvRemoveMember = rootView.findViewById(id);
      if (tvRemoveMember == null) {
        break missingId;
      }

      id = R.id.tv_review_collect_apply;
      TextView tvReviewCollectApply = rootView.findViewById(id);
      if (tvReviewCollectApply == null) {
        break missingId;
      }

      id = R.id.tv_review_identity_update;
      TextView tvReviewIdentityUpdate = rootView.findViewById(id);
      if (tvReviewIdentityUpdate == null) {
        break missingId;
      }

      id = R.id.tv_review_member_join;
      TextView tvReviewMemberJoin = rootView.findViewById(id);
      if (tvReviewMemberJoin == null) {
        break missingId;
      }

      id = R.id.tv_see_member;
      TextView tvSeeMember = rootView.findViewById(id);
      if (tvSeeMember == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded. The arguments must follow the
      // constructor's parameter order exactly, because many neighbouring parameters share a type;
      // a swap would still compile but bind the wrong view.
      return new ActivityMorePermissionBinding((ConstraintLayout) rootView, btnSubmit, cbGehu,
          cbManageFirst, cbManageSecond, cbPeopleType, cbRemoveMember, cbReviewCollectApply,
          cbReviewIdentityUpdate, cbReviewMemberJoin, cbSeeMember, clGehu, clManageFirst,
          clManageSecond, clPeopleType, clRemoveMember, clReviewCollectApply,
          clReviewIdentityUpdate, clReviewMemberJoin, clSeeMember, binding_layoutTitle, sbAssign,
          sbLeave, tvAssignPermissions, tvGehu, tvLeave, tvManageFirst, tvPeopleType,
          tvRemoveMember, tvReviewCollectApply, tvReviewIdentityUpdate, tvReviewMemberJoin,
          tvSeeMember);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/name, for
    // instance ending in id/cb_gehu. The local String may share the label's name because labels
    // and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name. Nothing here catches it,
    // so it reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
