/*
 * Puts one activity route into the caller's map, keyed by its path, sending it to BossOcrActivity
 * under the ocr group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.base_ocr.BossOcrActivity;

import java.util.Map;

public class ARouter$$Group$$ocr implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ocr/boss/activity", RouteMeta.build(RouteType.ACTIVITY, BossOcrActivity.class, "/ocr/boss/activity", "ocr", null, -1, Integer.MIN_VALUE));
  }
}
