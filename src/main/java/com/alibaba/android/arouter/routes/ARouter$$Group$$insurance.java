/*
 * Puts one activity route into the caller's map, sending the insurance path to
 * InsuranceListActivity under group insurance.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.biz_insurance.InsuranceListActivity;

import java.util.Map;

public class ARouter$$Group$$insurance implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/insurance/insurance/activity", RouteMeta.build(RouteType.ACTIVITY, InsuranceListActivity.class, "/insurance/insurance/activity", "insurance", null, -1, Integer.MIN_VALUE));
  }
}
