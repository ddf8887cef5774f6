/*
 * Adds the single agreement route to the caller's map, keyed by its path, with AgreementActivity
 * as an activity destination, a null parameter map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.lib.biz_agreement.AgreementActivity;

import java.util.Map;

public class ARouter$$Group$$agreement implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/agreement/agreement/activity", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/agreement/agreement/activity", "agreement", null, -1, Integer.MIN_VALUE));
  }
}
