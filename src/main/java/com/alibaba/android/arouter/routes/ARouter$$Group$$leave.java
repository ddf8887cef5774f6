/*
 * Adds the leave group's four activity routes to the caller's map. Each is keyed by the path it
 * stores, and the group name is repeated as the second path segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.biz_leave.leave.apply.LeaveApplyActivity;
import com.quanorio.biz_leave.leave.apply_list.LeaveListActivity;
import com.quanorio.biz_leave.leave.detail.LeaveDetailActivity;
import com.quanorio.biz_leave.leave.manage.LeaveManageListActivity;

import java.util.Map;

public class ARouter$$Group$$leave implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The bare leave path opens LeaveListActivity, not LeaveApplyActivity; the apply screen has
    // its own path on the next line.
    atlas.put("/leave/leave/activity", RouteMeta.build(RouteType.ACTIVITY, LeaveListActivity.class, "/leave/leave/activity", "leave", null, -1, Integer.MIN_VALUE));
    atlas.put("/leave/leave/apply/activity", RouteMeta.build(RouteType.ACTIVITY, LeaveApplyActivity.class, "/leave/leave/apply/activity", "leave", null, -1, Integer.MIN_VALUE));
    atlas.put("/leave/leave/detail/activity", RouteMeta.build(RouteType.ACTIVITY, LeaveDetailActivity.class, "/leave/leave/detail/activity", "leave", null, -1, Integer.MIN_VALUE));
    // The manage_ segment carries a trailing underscore in both the key and the stored path, so
    // callers must include it exactly.
    atlas.put("/leave/leave/manage_/activity", RouteMeta.build(RouteType.ACTIVITY, LeaveManageListActivity.class, "/leave/leave/manage_/activity", "leave", null, -1, Integer.MIN_VALUE));
  }
}
