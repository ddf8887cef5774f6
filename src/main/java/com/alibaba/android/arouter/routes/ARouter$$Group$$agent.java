/*
 * Registers the agent group's five activity routes by writing one RouteMeta per path into the map
 * passed to loadInto. The class keeps no state of its own. Each put is independent, so their order
 * does not matter. Every entry uses a null parameter map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.biz_cost_agent.apply.CostAgentActivity;
import com.quanorio.biz_cost_agent.detail.CostAgentDetailActivity;
import com.quanorio.biz_cost_agent.sign.AgentSignDetailsActivity;
import com.quanorio.biz_cost_agent.verify.AgentVerifyListActivity;
import com.quanorio.biz_cost_agent.verify.detail.AgentVerifyDetailActivity;

import java.util.Map;

public class ARouter$$Group$$agent implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/agent/list/activity", RouteMeta.build(RouteType.ACTIVITY, CostAgentActivity.class, "/agent/list/activity", "agent", null, -1, Integer.MIN_VALUE));
    // The map key has a capital D, but the path stored inside the RouteMeta is all lower case, so
    // the two strings differ. Lookups must use the key's exact spelling; the verify details entry
    // below works the same way.
    atlas.put("/agent/sign/Details/activity", RouteMeta.build(RouteType.ACTIVITY, AgentSignDetailsActivity.class, "/agent/sign/details/activity", "agent", null, -1, Integer.MIN_VALUE));
    atlas.put("/agent/upload/activity", RouteMeta.build(RouteType.ACTIVITY, CostAgentDetailActivity.class, "/agent/upload/activity", "agent", null, -1, Integer.MIN_VALUE));
    atlas.put("/agent/verify/Details/activity", RouteMeta.build(RouteType.ACTIVITY, AgentVerifyDetailActivity.class, "/agent/verify/details/activity", "agent", null, -1, Integer.MIN_VALUE));
    atlas.put("/agent/verify/list/activity", RouteMeta.build(RouteType.ACTIVITY, AgentVerifyListActivity.class, "/agent/verify/list/activity", "agent", null, -1, Integer.MIN_VALUE));
  }
}
