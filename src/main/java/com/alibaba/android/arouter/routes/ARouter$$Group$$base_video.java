/*
 * Puts one activity route into the caller's map, so the video path resolves to VideoActivity under
 * the base_video group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jay.base_video.video.VideoActivity;

import java.util.Map;

public class ARouter$$Group$$base_video implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/base_video/video/activity", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/base_video/video/activity", "base_video", null, -1, Integer.MIN_VALUE));
  }
}
