/*
 * Registers the two ACTIVITY routes of the personal_education group into the router's map, keyed
 * by path and each built with group personal_education, no parameter types, priority -1 and extra
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jay.biz_personal_education.personaleducation.PersonalEducationDetailsActivity;
import com.jay.biz_personal_education.personaleducation.PersonalEducationListActivity;

import java.util.Map;

public class ARouter$$Group$$personal_education implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // These classes come from com.jay.biz_personal_education, not the owner module's same-named
    // activities registered under /owner/ui/personaleducation/.
    atlas.put("/personal_education/details/activity", RouteMeta.build(RouteType.ACTIVITY, PersonalEducationDetailsActivity.class, "/personal_education/details/activity", "personal_education", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal_education/list/activity", RouteMeta.build(RouteType.ACTIVITY, PersonalEducationListActivity.class, "/personal_education/list/activity", "personal_education", null, -1, Integer.MIN_VALUE));
  }
}
