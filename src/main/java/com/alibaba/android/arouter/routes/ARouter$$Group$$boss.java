/*
 * Registers the boss group in the caller's map: one service provider and two activity screens,
 * each keyed by the path it stores.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.owner.service.BossServiceIml;
import com.quanorio.owner.ui.home.HomeActivity;
import com.quanorio.owner.ui.team.manage.member.manage.MembersManagementActivity;

import java.util.Map;

public class ARouter$$Group$$boss implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.PROVIDER marks BossServiceIml as a service destination rather than a screen.
    // Unlike the two ACTIVITY entries below, it is not launched as an activity.
    atlas.put("/boss/boss/service", RouteMeta.build(RouteType.PROVIDER, BossServiceIml.class, "/boss/boss/service", "boss", null, -1, Integer.MIN_VALUE));
    atlas.put("/boss/home/activity", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/boss/home/activity", "boss", null, -1, Integer.MIN_VALUE));
    atlas.put("/boss/team/manage/member/manage/activity", RouteMeta.build(RouteType.ACTIVITY, MembersManagementActivity.class, "/boss/team/manage/member/manage/activity", "boss", null, -1, Integer.MIN_VALUE));
  }
}
