/*
 * Registers the navigation table for the "owner" route group. loadInto writes one RouteMeta per
 * path into the map it is handed, so a router lookup of any of these path strings resolves to the
 * activity class imported above. All twenty-four entries are ACTIVITY routes in group "owner",
 * each built with null parameter types, priority -1 and extra Integer.MIN_VALUE. The class keeps
 * no state of its own: the caller owns the map and decides when this group is loaded.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.owner.ui.checksalary.CheckSalaryActivity;
import com.quanorio.owner.ui.compass.OperatingCompassActivity;
import com.quanorio.owner.ui.guide.WorkbenchGuideActivity;
import com.quanorio.owner.ui.mask.distribute.MaskReceiveActivity;
import com.quanorio.owner.ui.mask.manage.MaskManageActivity;
import com.quanorio.owner.ui.personaleducation.PersonalEducationDetailsActivity;
import com.quanorio.owner.ui.personaleducation.PersonalEducationListActivity;
import com.quanorio.owner.ui.questionnaire.QuestionnaireActivity;
import com.quanorio.owner.ui.questionnaire.QuestionnaireWebActivity;
import com.quanorio.owner.ui.team.invite.InviteMembersActivity;
import com.quanorio.owner.ui.team.manage.ManageTeamActivity;
import com.quanorio.owner.ui.team.manage.member.apply.MembersApplyActivity;
import com.quanorio.owner.ui.team.manage.member.archive.MemberArchiveActivity;
import com.quanorio.owner.ui.team.manage.member.contract.NewContractActivity;
import com.quanorio.owner.ui.team.manage.member.contract.completed.NewContractCompletedActivity;
import com.quanorio.owner.ui.team.manage.member.identity.MemberIdentityDetailsActivity;
import com.quanorio.owner.ui.team.manage.member.identity.MembersIdentityVerifyActivity;
import com.quanorio.owner.ui.team.manage.member.permission.MorePermissionActivity;
import com.quanorio.owner.ui.team.manage.member.reject.MemberApplyRejectActivity;
import com.quanorio.owner.ui.team.manage.member.remove.MemberDetailsActivity;
import com.quanorio.owner.ui.team.manage.member.remove.MemberRemoveActivity;
import com.quanorio.owner.ui.team.manage.member.tag.TagMangerActivity;
import com.quanorio.owner.ui.tokeninvalid.TokenInvalidActivity;
import com.quanorio.owner.ui.welcome.WelcomeActivity;

import java.util.Map;

/**
 * Holds no fields, so every instance loads the same twenty-four entries, and loading twice only
 * rewrites each key with a freshly built RouteMeta for the same class.
 */
public class ARouter$$Group$$owner implements IRouteGroup {

  /**
   * Map.put overwrites, so any value already held under one of these keys is replaced. A null
   * atlas fails with a NullPointerException on the first put, before any entry is stored.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key repeats the path passed as the third argument of RouteMeta.build, and the group
    // argument repeats the first path segment. Changing one without the other leaves the map key
    // and the stored path disagreeing.
    atlas.put("/owner/ui/checkSalary/activity", RouteMeta.build(RouteType.ACTIVITY, CheckSalaryActivity.class, "/owner/ui/checkSalary/activity", "owner", null, -1, Integer.MIN_VALUE));
    // The null fifth argument records no parameter-type map for the route. The -1 and
    // Integer.MIN_VALUE that follow are the priority and extra values, and they are identical on
    // every entry in this file, so neither field sets one route apart from another.
    atlas.put("/owner/ui/compass/activity", RouteMeta.build(RouteType.ACTIVITY, OperatingCompassActivity.class, "/owner/ui/compass/activity", "owner", null, -1, Integer.MIN_VALUE));
    atlas.put("/owner/ui/guide/activity", RouteMeta.build(RouteType.ACTIVITY, WorkbenchGuideActivity.class, "/owner/ui/guide/activity", "owner", null, -1, Integer.MIN_VALUE));
    atlas.put("/owner/ui/mask/manage/activity", RouteMeta.build(RouteType.ACTIVITY, MaskManageActivity.class, "/owner/ui/mask/manage/activity", "owner", null, -1, Integer.MIN_VALUE));
    atlas.put("/owner/ui/mask/receive/activity", RouteMeta.build(RouteType.ACTIVITY, MaskReceiveActivity.class, "/owner/ui/mask/receive/activity", "owner", null, -1, Integer.MIN_VALUE));
    // These personal/identity keys point at classes from the team.manage.member.identity package,
    // so path segments do not mirror the package layout and must be used exactly as written.
    atlas.put("/owner/ui/personal/identity/details/activity", RouteMeta.build(RouteType.ACTIVITY, MemberIdentityDetailsActivity.class, "/owner/ui/personal/identity/details/activity", "owner", null, -1, Integer.MIN_VALUE));
    atlas.put("/owner/ui/personal/identity/verify/activity", RouteMeta.build(RouteType.ACTIVITY, MembersIdentityVerifyActivity.class, "/owner/ui/personal/identity/verify/activity", "owner", null, -1, Integer.MIN_VALUE));
    // This is the owner module's PersonalEducationDetailsActivity. A same-named class from another
    // package is registered under /personal_education/ in a separate group, so the import, not the
    // simple name, decides which screen a path opens.
    atlas.put("/owner/ui/personaleducation/details/activity", RouteMeta.build(RouteType.ACTIVITY, PersonalEducationDetailsActivity.class, "/owner/ui/personaleducation/details/activity", "owner", null, -1, Integer.MIN_VALUE));
    atlas.put("/owner/ui/personaleducation/list/activity", RouteMeta.build(RouteType.ACTIVITY, PersonalEducationListActivity.class, "/owner/ui/personaleducation/list/activity", "owner", null, -1, Integer.MIN_VALUE));
    atlas.put("/owner/ui/questionnaire/activity", RouteMeta.build(RouteType.ACTIVITY, QuestionnaireActivity.class, "/owner/ui/questionnaire/activity", "owner", null, -1, Integer.MIN_VALUE));
    atlas.put("/owner/ui/questionnaire/web/activity", RouteMeta.build(RouteType.ACTIVITY, QuestionnaireWebActivity.class, "/owner/ui/questionnaire/web/activity", "owner", null, -1, Integer.MIN_VALUE));
    atlas.put("/owner/ui/team/invite/activity", RouteMeta.build(RouteType.ACTIVITY, InviteMembersActivity.class, "/owner/ui/team/invite/activity", "owner", null, -1, Integer.MIN_VALUE));
    atlas.put("/owner/ui/team/manage/activity", RouteMeta.build(RouteType.ACTIVITY, ManageTeamActivity.class, "/owner/ui/team/manage/activity", "owner", null, -1, Integer.MIN_VALUE));
    atlas.put("/owner/ui/team/manage/member/apply/activity", RouteMeta.build(RouteType.ACTIVITY, MembersApplyActivity.class, "/owner/ui/team/manage/member/apply/activity", "owner", null, -1, Integer.MIN_VALUE));
    atlas.put("/owner/ui/team/manage/member/archive/activity", RouteMeta.build(RouteType.ACTIVITY, MemberArchiveActivity.class, "/owner/ui/team/manage/member/archive/activity", "owner", null, -1, Integer.MIN_VALUE));
    atlas.put("/owner/ui/team/manage/member/contract/activity", RouteMeta.build(RouteType.ACTIVITY, NewContractActivity.class, "/owner/ui/team/manage/member/contract/activity", "owner", null, -1, Integer.MIN_VALUE));
    atlas.put("/owner/ui/team/manage/member/contract/completed/activity", RouteMeta.build(RouteType.ACTIVITY, NewContractCompletedActivity.class, "/owner/ui/team/manage/member/contract/completed/activity", "owner", null, -1, Integer.MIN_VALUE));
    atlas.put("/owner/ui/team/manage/member/reject/activity", RouteMeta.build(RouteType.ACTIVITY, MemberApplyRejectActivity.class, "/owner/ui/team/manage/member/reject/activity", "owner", null, -1, Integer.MIN_VALUE));
    atlas.put("/owner/ui/team/manage/member/tag/activity", RouteMeta.build(RouteType.ACTIVITY, TagMangerActivity.class, "/owner/ui/team/manage/member/tag/activity", "owner", null, -1, Integer.MIN_VALUE));
    // These three keys use the segment teamId rather than team, while their classes live under
    // team.manage.member. A lookup spelled /owner/ui/team/manage/member/detail/activity finds no
    // entry.
    atlas.put("/owner/ui/teamId/manage/member/detail/activity", RouteMeta.build(RouteType.ACTIVITY, MemberDetailsActivity.class, "/owner/ui/teamId/manage/member/detail/activity", "owner", null, -1, Integer.MIN_VALUE));
    atlas.put("/owner/ui/teamId/manage/member/permission/activity", RouteMeta.build(RouteType.ACTIVITY, MorePermissionActivity.class, "/owner/ui/teamId/manage/member/permission/activity", "owner", null, -1, Integer.MIN_VALUE));
    atlas.put("/owner/ui/teamId/manage/member/remove/activity", RouteMeta.build(RouteType.ACTIVITY, MemberRemoveActivity.class, "/owner/ui/teamId/manage/member/remove/activity", "owner", null, -1, Integer.MIN_VALUE));
    // This TokenInvalidActivity comes from com.quanorio.owner.ui.tokeninvalid. The user group
    // registers a different class of the same simple name under /user/token/invalid/activity.
    atlas.put("/owner/ui/tokeninvalid/activity", RouteMeta.build(RouteType.ACTIVITY, TokenInvalidActivity.class, "/owner/ui/tokeninvalid/activity", "owner", null, -1, Integer.MIN_VALUE));
    atlas.put("/owner/ui/welcome/activity", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/owner/ui/welcome/activity", "owner", null, -1, Integer.MIN_VALUE));
  }
}
