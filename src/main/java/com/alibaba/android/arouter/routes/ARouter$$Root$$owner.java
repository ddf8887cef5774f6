package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Registers the route group classes of this module by group name.
 */
public class ARouter$$Root$$owner implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Stores classes only; a later put for the same group replaces this one.
    routes.put("boss", ARouter$$Group$$boss.class);
    routes.put("owner", ARouter$$Group$$owner.class);
  }
}
