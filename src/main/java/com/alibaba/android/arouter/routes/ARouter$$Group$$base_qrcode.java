/*
 * Puts one route into the caller's map, keyed by its path, so the scan path resolves to
 * QRCodeScanActivity as an activity in group base_qrcode.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.base_qrcode.scan.QRCodeScanActivity;

import java.util.Map;

public class ARouter$$Group$$base_qrcode implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/base_qrcode/scan/activity", RouteMeta.build(RouteType.ACTIVITY, QRCodeScanActivity.class, "/base_qrcode/scan/activity", "base_qrcode", null, -1, Integer.MIN_VALUE));
  }
}
