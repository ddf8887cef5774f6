/*
 * Adds one activity route to the caller's map, keyed by its path, sending that path to
 * OfflineFaceLivenessActivity under the base_face group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.base_face.OfflineFaceLivenessActivity;

import java.util.Map;

public class ARouter$$Group$$base_face implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/base_face/face/live/activity", RouteMeta.build(RouteType.ACTIVITY, OfflineFaceLivenessActivity.class, "/base_face/face/live/activity", "base_face", null, -1, Integer.MIN_VALUE));
  }
}
