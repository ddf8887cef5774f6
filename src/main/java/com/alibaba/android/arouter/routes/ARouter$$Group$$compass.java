/*
 * Adds the compass group's two activity routes to the caller's map, each keyed by the path it
 * stores.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.biz_data_compass.compass.DataHubActivity;
import com.quanorio.biz_data_compass.compass.OperatingCompassActivity;

import java.util.Map;

public class ARouter$$Group$$compass implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The compass path opens OperatingCompassActivity, and the hub path on the next line opens
    // DataHubActivity.
    atlas.put("/compass/compass/activity", RouteMeta.build(RouteType.ACTIVITY, OperatingCompassActivity.class, "/compass/compass/activity", "compass", null, -1, Integer.MIN_VALUE));
    atlas.put("/compass/hub/activity", RouteMeta.build(RouteType.ACTIVITY, DataHubActivity.class, "/compass/hub/activity", "compass", null, -1, Integer.MIN_VALUE));
  }
}
