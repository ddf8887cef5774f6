/*
 * Puts one activity route into the caller's map, so the one-to-one chat path resolves to
 * OneToOneChatActivity under group chat.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.biz_chat.chat.OneToOneChatActivity;

import java.util.Map;

public class ARouter$$Group$$chat implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/chat/chat/one/activity", RouteMeta.build(RouteType.ACTIVITY, OneToOneChatActivity.class, "/chat/chat/one/activity", "chat", null, -1, Integer.MIN_VALUE));
  }
}
