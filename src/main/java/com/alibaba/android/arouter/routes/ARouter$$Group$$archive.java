/*
 * Fills the caller's map with the archive group's three activity routes. Each key is the path also
 * stored in its RouteMeta, and the group argument "archive" is the first segment of every path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.biz_archive.archive.archive.ArchiveActivity;
import com.quanorio.biz_archive.archive.create.CreateArchiveActivity;
import com.quanorio.biz_archive.archive.details.ArchiveDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$archive implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This key has only two segments, while its two siblings repeat "archive" as a second segment.
    // All three still start with the group name.
    atlas.put("/archive/activity", RouteMeta.build(RouteType.ACTIVITY, ArchiveActivity.class, "/archive/activity", "archive", null, -1, Integer.MIN_VALUE));
    atlas.put("/archive/archive/create/activity", RouteMeta.build(RouteType.ACTIVITY, CreateArchiveActivity.class, "/archive/archive/create/activity", "archive", null, -1, Integer.MIN_VALUE));
    atlas.put("/archive/archive/details/activity", RouteMeta.build(RouteType.ACTIVITY, ArchiveDetailsActivity.class, "/archive/archive/details/activity", "archive", null, -1, Integer.MIN_VALUE));
  }
}
