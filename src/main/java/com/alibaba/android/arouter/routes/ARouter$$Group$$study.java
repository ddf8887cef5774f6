/*
 * Registers the three ACTIVITY routes of the study group into the router's map, keyed by path,
 * each with group study, no parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.biz_study.webviewdemo.MainTestActivity;
import com.quanorio.biz_study.yunschool.school.YunSchoolActivity;
import com.quanorio.biz_study.yunschool.study.StudyActivity;

import java.util.Map;

public class ARouter$$Group$$study implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/study/study/activity", RouteMeta.build(RouteType.ACTIVITY, StudyActivity.class, "/study/study/activity", "study", null, -1, Integer.MIN_VALUE));
    // The test path maps to MainTestActivity from the webviewdemo package, while the plain study
    // path above maps to StudyActivity from yunschool.study.
    atlas.put("/study/study/test/activity", RouteMeta.build(RouteType.ACTIVITY, MainTestActivity.class, "/study/study/test/activity", "study", null, -1, Integer.MIN_VALUE));
    atlas.put("/study/yunschool/activity", RouteMeta.build(RouteType.ACTIVITY, YunSchoolActivity.class, "/study/yunschool/activity", "study", null, -1, Integer.MIN_VALUE));
  }
}
