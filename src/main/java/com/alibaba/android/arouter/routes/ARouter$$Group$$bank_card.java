/*
 * Adds the bank_card group's four activity routes to the caller's map. Each entry is keyed by the
 * same path it stores, and all share a null parameter map, priority -1 and extra
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.biz_bank_card.AddBankCardActivity;
import com.quanorio.biz_bank_card.completed.BankCardCompletedActivity;
import com.quanorio.biz_bank_card.info.BankInfoActivity;
import com.quanorio.biz_bank_card.upload.UploadBankCardRequestActivity;

import java.util.Map;

/**
 * Calling loadInto again on the same map replaces these four keys with new RouteMeta objects
 * rather than adding duplicates, because Map.put overwrites existing keys.
 */
public class ARouter$$Group$$bank_card implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bank_card/completed/activity", RouteMeta.build(RouteType.ACTIVITY, BankCardCompletedActivity.class, "/bank_card/completed/activity", "bank_card", null, -1, Integer.MIN_VALUE));
    atlas.put("/bank_card/info/activity", RouteMeta.build(RouteType.ACTIVITY, BankInfoActivity.class, "/bank_card/info/activity", "bank_card", null, -1, Integer.MIN_VALUE));
    atlas.put("/bank_card/request/activity", RouteMeta.build(RouteType.ACTIVITY, UploadBankCardRequestActivity.class, "/bank_card/request/activity", "bank_card", null, -1, Integer.MIN_VALUE));
    // The upload path opens AddBankCardActivity, while the request path above opens
    // UploadBankCardRequestActivity. Key words and class names do not line up one to one.
    atlas.put("/bank_card/upload/activity", RouteMeta.build(RouteType.ACTIVITY, AddBankCardActivity.class, "/bank_card/upload/activity", "bank_card", null, -1, Integer.MIN_VALUE));
  }
}
