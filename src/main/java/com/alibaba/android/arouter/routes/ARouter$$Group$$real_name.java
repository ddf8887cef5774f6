/*
 * Registers the nine ACTIVITY routes of the real_name group. loadInto puts one RouteMeta per path
 * into the supplied map, so each /real_name/... string resolves to the activity imported above.
 * Every entry uses group real_name, null parameter types, priority -1 and extra Integer.MIN_VALUE,
 * and the class holds no state.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.biz_real_name.center.PersonalCenterActivity;
import com.quanorio.biz_real_name.completed.IdCardRegisterCompletedActivity;
import com.quanorio.biz_real_name.face.FaceRegisterInputActivity;
import com.quanorio.biz_real_name.modify.PersonIdentityInfoActivity;
import com.quanorio.biz_real_name.photo.IdCardPhotoActivity;
import com.quanorio.biz_real_name.register.IdCardRegisterActivity;
import com.quanorio.biz_real_name.request.UploadIdCardRequestActivity;
import com.quanorio.biz_real_name.select.CertificationTypeSelectActivity;
import com.quanorio.biz_real_name.update.PersonIdentityUpdateActivity;

import java.util.Map;

public class ARouter$$Group$$real_name implements IRouteGroup {

  /**
   * Entries are put in alphabetical order of key, which does not affect lookup because the map is
   * keyed by path. A repeated key would keep only the last put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/real_name/center/activity", RouteMeta.build(RouteType.ACTIVITY, PersonalCenterActivity.class, "/real_name/center/activity", "real_name", null, -1, Integer.MIN_VALUE));
    atlas.put("/real_name/completed/activity", RouteMeta.build(RouteType.ACTIVITY, IdCardRegisterCompletedActivity.class, "/real_name/completed/activity", "real_name", null, -1, Integer.MIN_VALUE));
    // This is the only key here with three segments after the group, so a lookup must include the
    // input segment to match.
    atlas.put("/real_name/face/input/activity", RouteMeta.build(RouteType.ACTIVITY, FaceRegisterInputActivity.class, "/real_name/face/input/activity", "real_name", null, -1, Integer.MIN_VALUE));
    // The modify path opens PersonIdentityInfoActivity, while the update path below opens
    // PersonIdentityUpdateActivity; these are two distinct classes from the modify and update
    // packages.
    atlas.put("/real_name/modify/activity", RouteMeta.build(RouteType.ACTIVITY, PersonIdentityInfoActivity.class, "/real_name/modify/activity", "real_name", null, -1, Integer.MIN_VALUE));
    atlas.put("/real_name/photo/activity", RouteMeta.build(RouteType.ACTIVITY, IdCardPhotoActivity.class, "/real_name/photo/activity", "real_name", null, -1, Integer.MIN_VALUE));
    atlas.put("/real_name/register/activity", RouteMeta.build(RouteType.ACTIVITY, IdCardRegisterActivity.class, "/real_name/register/activity", "real_name", null, -1, Integer.MIN_VALUE));
    atlas.put("/real_name/request/activity", RouteMeta.build(RouteType.ACTIVITY, UploadIdCardRequestActivity.class, "/real_name/request/activity", "real_name", null, -1, Integer.MIN_VALUE));
    atlas.put("/real_name/select/activity", RouteMeta.build(RouteType.ACTIVITY, CertificationTypeSelectActivity.class, "/real_name/select/activity", "real_name", null, -1, Integer.MIN_VALUE));
    atlas.put("/real_name/update/activity", RouteMeta.build(RouteType.ACTIVITY, PersonIdentityUpdateActivity.class, "/real_name/update/activity", "real_name", null, -1, Integer.MIN_VALUE));
  }
}
