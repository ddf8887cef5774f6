/*
 * Fills the caller's map with the six activity routes of the business_registration group. Each key
 * equals the path stored in its RouteMeta, and the group argument matches the first path segment.
 * Keys are distinct, so every put adds a new entry and their order has no effect. All entries pass
 * a null parameter map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.biz_business_registration.registration.detail.BRDetailActivity;
import com.quanorio.biz_business_registration.registration.result.HouseholdRegisterResultActivity;
import com.quanorio.biz_business_registration.registration.start.HouseholdRegisterStartActivity;
import com.quanorio.biz_business_registration.registration.status.BRStatusActivity;
import com.quanorio.biz_business_registration.registration.zhongjian.BRH5ctivity;
import com.quanorio.biz_business_registration.registration.zhongjian.status.ZJStatusActivity;

import java.util.Map;

public class ARouter$$Group$$business_registration implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key words and class names diverge here. The detail and status paths map to BR-prefixed
    // classes, while result and start map to Household-prefixed classes.
    atlas.put("/business_registration/detail/activity", RouteMeta.build(RouteType.ACTIVITY, BRDetailActivity.class, "/business_registration/detail/activity", "business_registration", null, -1, Integer.MIN_VALUE));
    atlas.put("/business_registration/result/activity", RouteMeta.build(RouteType.ACTIVITY, HouseholdRegisterResultActivity.class, "/business_registration/result/activity", "business_registration", null, -1, Integer.MIN_VALUE));
    atlas.put("/business_registration/start/activity", RouteMeta.build(RouteType.ACTIVITY, HouseholdRegisterStartActivity.class, "/business_registration/start/activity", "business_registration", null, -1, Integer.MIN_VALUE));
    atlas.put("/business_registration/status/activity", RouteMeta.build(RouteType.ACTIVITY, BRStatusActivity.class, "/business_registration/status/activity", "business_registration", null, -1, Integer.MIN_VALUE));
    // Both zh paths, this one and the status route below, sit in the same group as the other four,
    // so loading the group registers all six together.
    atlas.put("/business_registration/zh/h5/activity", RouteMeta.build(RouteType.ACTIVITY, BRH5ctivity.class, "/business_registration/zh/h5/activity", "business_registration", null, -1, Integer.MIN_VALUE));
    atlas.put("/business_registration/zh/status/activity", RouteMeta.build(RouteType.ACTIVITY, ZJStatusActivity.class, "/business_registration/zh/status/activity", "business_registration", null, -1, Integer.MIN_VALUE));
  }
}
