/*
 * Adds the base_web group's three activity routes to the caller's map, each keyed by the path it
 * stores. They share a null parameter map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.base_web.web.TestActivity;
import com.quanorio.base_web.fileview.FileViewActivity;
import com.quanorio.base_web.web.WebActivity;

import java.util.Map;

public class ARouter$$Group$$base_web implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // FileViewActivity comes from a different package than the two web routes, yet it shares their
    // group. The group follows the path's first segment, not the Java package.
    atlas.put("/base_web/file/activity", RouteMeta.build(RouteType.ACTIVITY, FileViewActivity.class, "/base_web/file/activity", "base_web", null, -1, Integer.MIN_VALUE));
    atlas.put("/base_web/web/activity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/base_web/web/activity", "base_web", null, -1, Integer.MIN_VALUE));
    atlas.put("/base_web/web/test/activity", RouteMeta.build(RouteType.ACTIVITY, TestActivity.class, "/base_web/web/test/activity", "base_web", null, -1, Integer.MIN_VALUE));
  }
}
