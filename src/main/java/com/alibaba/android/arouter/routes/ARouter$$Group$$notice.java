/*
 * Fills the caller's map with the notice group's six activity routes. Each RouteMeta stores the
 * same path as its key, with a null parameter map, priority -1 and extra Integer.MIN_VALUE. Keys
 * are distinct, so every put adds one entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.biz_notice.announcement.business.BRRegisterListActivity;
import com.quanorio.biz_notice.announcement.create.CreateAnnouncementActivity;
import com.quanorio.biz_notice.announcement.details.AnnouncementDetailsActivity;
import com.quanorio.biz_notice.announcement.list.AnnouncementListActivity;
import com.quanorio.biz_notice.announcement.meeting.MeetingWebActivity;
import com.quanorio.biz_notice.announcement.team.TeamAssistantListActivity;

import java.util.Map;

public class ARouter$$Group$$notice implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The business path opens BRRegisterListActivity, a list class, even though the key says only
    // "business".
    atlas.put("/notice/business/activity", RouteMeta.build(RouteType.ACTIVITY, BRRegisterListActivity.class, "/notice/business/activity", "notice", null, -1, Integer.MIN_VALUE));
    atlas.put("/notice/create/activity", RouteMeta.build(RouteType.ACTIVITY, CreateAnnouncementActivity.class, "/notice/create/activity", "notice", null, -1, Integer.MIN_VALUE));
    atlas.put("/notice/details/activity", RouteMeta.build(RouteType.ACTIVITY, AnnouncementDetailsActivity.class, "/notice/details/activity", "notice", null, -1, Integer.MIN_VALUE));
    atlas.put("/notice/list/activity", RouteMeta.build(RouteType.ACTIVITY, AnnouncementListActivity.class, "/notice/list/activity", "notice", null, -1, Integer.MIN_VALUE));
    // The meeting create path opens MeetingWebActivity. The key's "create" wording has no matching
    // word in the class name.
    atlas.put("/notice/meeting/create/activity", RouteMeta.build(RouteType.ACTIVITY, MeetingWebActivity.class, "/notice/meeting/create/activity", "notice", null, -1, Integer.MIN_VALUE));
    atlas.put("/notice/team/activity", RouteMeta.build(RouteType.ACTIVITY, TeamAssistantListActivity.class, "/notice/team/activity", "notice", null, -1, Integer.MIN_VALUE));
  }
}
