/*
 * Registers the four ACTIVITY routes of the setting group, mapping each /setting/... path to its
 * activity through a RouteMeta with group setting, no parameter types, priority -1 and extra
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.biz_setting.SettingActivity;
import com.quanorio.biz_setting.about.AboutActivity;
import com.quanorio.biz_setting.cancel.CancelAccountActivity;
import com.quanorio.biz_setting.service.CustomerServiceActivity;

import java.util.Map;

public class ARouter$$Group$$setting implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/setting/about/activity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/setting/about/activity", "setting", null, -1, Integer.MIN_VALUE));
    atlas.put("/setting/cancel/account/activity", RouteMeta.build(RouteType.ACTIVITY, CancelAccountActivity.class, "/setting/cancel/account/activity", "setting", null, -1, Integer.MIN_VALUE));
    atlas.put("/setting/service/activity", RouteMeta.build(RouteType.ACTIVITY, CustomerServiceActivity.class, "/setting/service/activity", "setting", null, -1, Integer.MIN_VALUE));
    // The top-level SettingActivity sits under the doubled segment /setting/setting/ because the
    // first segment names the group. A lookup of /setting/activity finds nothing in this table.
    atlas.put("/setting/setting/activity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/setting/setting/activity", "setting", null, -1, Integer.MIN_VALUE));
  }
}
