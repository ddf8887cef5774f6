/*
 * Writes a single activity route into the caller's map, so the gallery path resolves to
 * GalleryActivity under the base_gallery group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.base_gallery.gallery.GalleryActivity;

import java.util.Map;

public class ARouter$$Group$$base_gallery implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/base_gallery/gallery/activity", RouteMeta.build(RouteType.ACTIVITY, GalleryActivity.class, "/base_gallery/gallery/activity", "base_gallery", null, -1, Integer.MIN_VALUE));
  }
}
