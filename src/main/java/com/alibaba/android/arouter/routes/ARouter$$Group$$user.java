/*
 * Registers the user group, the only group in these files that mixes route kinds: three PROVIDER
 * entries for service classes, two ACTIVITY entries and one FRAGMENT entry. All are keyed by path,
 * with group user, no parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.biz_user.login.LoginActivity;
import com.quanorio.biz_user.login.fragment.FragmentLoginCode;
import com.quanorio.biz_user.login.service.ArchiveServiceIml;
import com.quanorio.biz_user.login.service.TokenServiceIml;
import com.quanorio.biz_user.login.service.UserServiceIml;
import com.quanorio.biz_user.tokeninvalid.TokenInvalidActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // PROVIDER marks a service rather than a screen, so navigating to this path yields an
    // ArchiveServiceIml instance instead of starting an activity.
    atlas.put("/user/archive/service", RouteMeta.build(RouteType.PROVIDER, ArchiveServiceIml.class, "/user/archive/service", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/login/activity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/login/activity", "user", null, -1, Integer.MIN_VALUE));
    // FRAGMENT makes navigation to this path return a FragmentLoginCode object for the caller to
    // attach, rather than opening a screen.
    atlas.put("/user/login/code/fragment", RouteMeta.build(RouteType.FRAGMENT, FragmentLoginCode.class, "/user/login/code/fragment", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/login/service", RouteMeta.build(RouteType.PROVIDER, UserServiceIml.class, "/user/login/service", "user", null, -1, Integer.MIN_VALUE));
    // Unlike the other service keys, this one puts service before the feature name, giving
    // /user/service/token.
    atlas.put("/user/service/token", RouteMeta.build(RouteType.PROVIDER, TokenServiceIml.class, "/user/service/token", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/token/invalid/activity", RouteMeta.build(RouteType.ACTIVITY, TokenInvalidActivity.class, "/user/token/invalid/activity", "user", null, -1, Integer.MIN_VALUE));
  }
}
