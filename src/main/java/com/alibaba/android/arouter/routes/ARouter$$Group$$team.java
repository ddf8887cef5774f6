/*
 * Registers the four ACTIVITY routes of the team group, so each /team/... path resolves to the
 * imported activity through a RouteMeta with group team, no parameter types, priority -1 and extra
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.biz_team.team.apply.ApplyJoinTeamConfigActivity;
import com.quanorio.biz_team.team.completed.ApplyTeamCompletedActivity;
import com.quanorio.biz_team.team.info.TeamInfoActivity;
import com.quanorio.biz_team.team.selected.SelectedTeamListActivity;

import java.util.Map;

public class ARouter$$Group$$team implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/team/apply/activity", RouteMeta.build(RouteType.ACTIVITY, ApplyJoinTeamConfigActivity.class, "/team/apply/activity", "team", null, -1, Integer.MIN_VALUE));
    // The key says success while the class comes from the completed package. The path string, not
    // the package, is what a lookup must use.
    atlas.put("/team/apply/success/activity", RouteMeta.build(RouteType.ACTIVITY, ApplyTeamCompletedActivity.class, "/team/apply/success/activity", "team", null, -1, Integer.MIN_VALUE));
    atlas.put("/team/info/activity", RouteMeta.build(RouteType.ACTIVITY, TeamInfoActivity.class, "/team/info/activity", "team", null, -1, Integer.MIN_VALUE));
    // The key's selected/list segments match the selected package and the SelectedTeamListActivity
    // name.
    atlas.put("/team/selected/list/activity", RouteMeta.build(RouteType.ACTIVITY, SelectedTeamListActivity.class, "/team/selected/list/activity", "team", null, -1, Integer.MIN_VALUE));
  }
}
