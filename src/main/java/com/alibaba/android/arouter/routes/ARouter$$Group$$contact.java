/*
 * Fills the caller's map with the contact group's three activity routes: info, list and select.
 * Each is keyed by the path it stores.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.biz_contact.contacts.info.ContactInfoActivity;
import com.quanorio.biz_contact.contacts.list.ContactListActivity;
import com.quanorio.biz_contact.contacts.select.SelectContactActivity;

import java.util.Map;

/**
 * Has no fields, so loadInto only writes into the map it is given. A second call on the same map
 * overwrites these three keys.
 */
public class ARouter$$Group$$contact implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/contact/info/activity", RouteMeta.build(RouteType.ACTIVITY, ContactInfoActivity.class, "/contact/info/activity", "contact", null, -1, Integer.MIN_VALUE));
    atlas.put("/contact/list/activity", RouteMeta.build(RouteType.ACTIVITY, ContactListActivity.class, "/contact/list/activity", "contact", null, -1, Integer.MIN_VALUE));
    atlas.put("/contact/select/activity", RouteMeta.build(RouteType.ACTIVITY, SelectContactActivity.class, "/contact/select/activity", "contact", null, -1, Integer.MIN_VALUE));
  }
}
