/*
 * Registers one activity and one fragment route for the change_mobile group in the caller's map,
 * each keyed by the path it stores.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.biz_change_mobile.change.ChangeMobileNoActivity;
import com.quanorio.biz_change_mobile.change.fragment.FragmentSetNewMobileNumber;

import java.util.Map;

public class ARouter$$Group$$change_mobile implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/change_mobile/activity", RouteMeta.build(RouteType.ACTIVITY, ChangeMobileNoActivity.class, "/change_mobile/activity", "change_mobile", null, -1, Integer.MIN_VALUE));
    // RouteType.FRAGMENT marks a fragment destination, so this path yields a fragment object
    // instead of starting a screen as the activity entry above does.
    atlas.put("/change_mobile/new_mobile_number/fragment", RouteMeta.build(RouteType.FRAGMENT, FragmentSetNewMobileNumber.class, "/change_mobile/new_mobile_number/fragment", "change_mobile", null, -1, Integer.MIN_VALUE));
  }
}
