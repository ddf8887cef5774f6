/*
 * Wires the member details screen's views into fields of the activity and sends clicks on nine
 * views to the activity's single onClick, which must branch on the view it receives. Construction
 * looks up every view under the source root and fails if any id is absent or has the wrong type.
 * Nine views get listeners, and the binding keeps each of them in its own field. For four of them
 * the activity has no field, so these references are the only way unbind can reach their
 * listeners. unbind reverses the work once, clearing the activity's fields and each listener.
 */
package com.quanorio.owner.ui.team.manage.member.remove;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanorio.owner.R;
import com.suke.widget.SwitchButton;

public final class MemberDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as already spent.
   */
  private MemberDetailsActivity target;

  /**
   * Holds the same object as target.mMenuIv, kept here so unbind can detach its listener after the
   * activity field is nulled.
   */
  private View menuView;

  private View moreView;

  private View identityInfoView;

  private View removeMemberView;

  private View tagView;

  /**
   * This and the next three views get a click listener but no field on the activity, so these
   * references are the only handles unbind has on them.
   */
  private View backView;

  private View firstClickView;

  private View secondClickView;

  private View historyTagView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. Call it
   * only after the content view is set, or the required lookups throw.
   */
  public MemberDetailsActivity_ViewBinding(MemberDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is not found under source, and the
   * quoted description names the field so the failure points to it; a wrong widget type also
   * throws.
   */
  public MemberDetailsActivity_ViewBinding(final MemberDetailsActivity target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTagTv'", TextView.class);
    View view;
    // Done in two steps rather than findRequiredViewAsType because the raw View is needed three
    // ways: for the typed field, for menuView, and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_right_img, "field 'mMenuIv' and method 'onClick'");
    target.mMenuIv = Utils.castView(view, R.id.iv_right_img, "field 'mMenuIv'", ImageView.class);
    menuView = view;
    // Butterknife's DebouncingOnClickListener shares one enabled flag across all its instances, so
    // a second tap on any debounced view arrives before the main thread re-enables it, it is
    // dropped rather than calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // This id comes from the base_video module's R while the rest use this app's R; it is still
    // searched within the same source view tree.
    target.mTitleTv = Utils.findRequiredViewAsType(source, com.jay.base_video.R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mRoleIv = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mRoleIv'", ImageView.class);
    target.mTeamIdentityLl = Utils.findRequiredViewAsType(source, R.id.ll_team_identity, "field 'mTeamIdentityLl'", LinearLayout.class);
    target.mCheckboxLineFirstIv = Utils.findRequiredViewAsType(source, R.id.iv_checkbox_line_first, "field 'mCheckboxLineFirstIv'", ImageView.class);
    target.mLineFirstInviteTv = Utils.findRequiredViewAsType(source, R.id.tv_line_first_invite, "field 'mLineFirstInviteTv'", TextView.class);
    target.mCheckboxLineSecondIv = Utils.findRequiredViewAsType(source, R.id.iv_checkbox_line_second, "field 'mCheckboxLineSecondIv'", ImageView.class);
    target.mLineSecondInviteTv = Utils.findRequiredViewAsType(source, R.id.tv_line_second_invite, "field 'mLineSecondInviteTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneTv'", TextView.class);
    target.mAvatarTv = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'mAvatarTv'", TextView.class);
    target.mAdminLl = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'mAdminLl'", LinearLayout.class);
    target.mAdminSbtn = Utils.findRequiredViewAsType(source, R.id.sb_admin, "field 'mAdminSbtn'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mMoreTv' and method 'onClick'");
    target.mMoreTv = Utils.castView(view, R.id.tv_more, "field 'mMoreTv'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_identity_info, "field 'mIdentityInfoTv' and method 'onClick'");
    target.mIdentityInfoTv = Utils.castView(view, R.id.tv_identity_info, "field 'mIdentityInfoTv'", TextView.class);
    identityInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remove_member, "field 'mRemoveMemberLl' and method 'onClick'");
    target.mRemoveMemberLl = Utils.castView(view, R.id.ll_remove_member, "field 'mRemoveMemberLl'", LinearLayout.class);
    removeMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tag, "field 'mTagLayout' and method 'onClick'");
    target.mTagLayout = Utils.castView(view, R.id.ll_tag, "field 'mTagLayout'", LinearLayout.class);
    tagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mPeopleType = Utils.findRequiredViewAsType(source, R.id.ll_people_type, "field 'mPeopleType'", LinearLayout.class);
    target.llRegisterReason = Utils.findRequiredViewAsType(source, R.id.ll_register_reason, "field 'llRegisterReason'", LinearLayout.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    target.mSbRegister = Utils.findRequiredViewAsType(source, R.id.sb_register, "field 'mSbRegister'", SwitchButton.class);
    target.mBrStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_br_status, "field 'mBrStatusTv'", TextView.class);
    target.tvRegisterReasonContent = Utils.findRequiredViewAsType(source, R.id.tv_register_reason_content, "field 'tvRegisterReasonContent'", TextView.class);
    target.tvPeopleTypeContent = Utils.findRequiredViewAsType(source, R.id.tv_people_type_content, "field 'tvPeopleTypeContent'", TextView.class);
    target.mBrNameTv = Utils.findRequiredViewAsType(source, R.id.tv_br_name, "field 'mBrNameTv'", TextView.class);
    // The back icon and the next three views are bound for clicks only, and nothing is assigned on
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_click_first, "method 'onClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_click_second, "method 'onClick'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_tag, "method 'onClick'");
    historyTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    MemberDetailsActivity target = this.target;
    // A second unbind call throws here, because the first call sets this.target to null before
    // doing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that touches them after
    // unbind will hit NullPointerException.
    target.mNameTv = null;
    target.mTagTv = null;
    target.mMenuIv = null;
    target.mTitleTv = null;
    target.mRoleIv = null;
    target.mTeamIdentityLl = null;
    target.mCheckboxLineFirstIv = null;
    target.mLineFirstInviteTv = null;
    target.mCheckboxLineSecondIv = null;
    target.mLineSecondInviteTv = null;
    target.mPhoneTv = null;
    target.mAvatarTv = null;
    target.mAdminLl = null;
    target.mAdminSbtn = null;
    target.mMoreTv = null;
    target.mIdentityInfoTv = null;
    target.mRemoveMemberLl = null;
    target.mTagLayout = null;
    target.mPeopleType = null;
    target.llRegisterReason = null;
    target.llRegister = null;
    target.mSbRegister = null;
    target.mBrStatusTv = null;
    target.tvRegisterReasonContent = null;
    target.tvPeopleTypeContent = null;
    target.mBrNameTv = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the final target parameter.
    menuView.setOnClickListener(null);
    menuView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    identityInfoView.setOnClickListener(null);
    identityInfoView = null;
    removeMemberView.setOnClickListener(null);
    removeMemberView = null;
    tagView.setOnClickListener(null);
    tagView = null;
    backView.setOnClickListener(null);
    backView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    historyTagView.setOnClickListener(null);
    historyTagView = null;
  }
}
