/*
 * Registers the hide group in the caller's map: three activity screens and one service provider,
 * each keyed by the same path it stores in its RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.biz_hide.hide.AddLocalConfigActivity;
import com.quanorio.biz_hide.hide.HideFunctionActivity;
import com.quanorio.biz_hide.hide.LocalConfigActivity;
import com.quanorio.biz_hide.service.HideServiceImpl;

import java.util.Map;

public class ARouter$$Group$$hide implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/hide/add/activity", RouteMeta.build(RouteType.ACTIVITY, AddLocalConfigActivity.class, "/hide/add/activity", "hide", null, -1, Integer.MIN_VALUE));
    // This entry is a PROVIDER, so HideServiceImpl is registered as a service destination rather
    // than a screen, unlike the three ACTIVITY routes around it.
    atlas.put("/hide/app_config/service", RouteMeta.build(RouteType.PROVIDER, HideServiceImpl.class, "/hide/app_config/service", "hide", null, -1, Integer.MIN_VALUE));
    atlas.put("/hide/hide/activity", RouteMeta.build(RouteType.ACTIVITY, HideFunctionActivity.class, "/hide/hide/activity", "hide", null, -1, Integer.MIN_VALUE));
    atlas.put("/hide/local/activity", RouteMeta.build(RouteType.ACTIVITY, LocalConfigActivity.class, "/hide/local/activity", "hide", null, -1, Integer.MIN_VALUE));
  }
}
