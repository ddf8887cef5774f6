/*
 * Registers the six ACTIVITY routes of the sign group. Each key is a /sign/sign/... path mapped to
 * a RouteMeta naming the activity class, the same path, group sign, no parameter types, priority
 * -1 and extra Integer.MIN_VALUE. loadInto only writes into the map it receives and keeps nothing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.biz_sign.sign.contract.ContractPhotosActivity;
import com.quanorio.biz_sign.sign.handwritten.HandwrittenSignatureActivity;
import com.quanorio.biz_sign.sign.info.ConstractInfoListActivity;
import com.quanorio.biz_sign.sign.input.InputContractInfoActivity;
import com.quanorio.biz_sign.sign.show.ElectronicSigningActivity;
import com.quanorio.biz_sign.sign.show.page.PageShowActivity;

import java.util.Map;

public class ARouter$$Group$$sign implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every key repeats sign as its second segment, so /sign/contract/activity would not match
    // this entry.
    atlas.put("/sign/sign/contract/activity", RouteMeta.build(RouteType.ACTIVITY, ContractPhotosActivity.class, "/sign/sign/contract/activity", "sign", null, -1, Integer.MIN_VALUE));
    atlas.put("/sign/sign/contract/hand/activity", RouteMeta.build(RouteType.ACTIVITY, HandwrittenSignatureActivity.class, "/sign/sign/contract/hand/activity", "sign", null, -1, Integer.MIN_VALUE));
    // The list path opens ConstractInfoListActivity from the info package, not from a package
    // named list.
    atlas.put("/sign/sign/contract/list/activity", RouteMeta.build(RouteType.ACTIVITY, ConstractInfoListActivity.class, "/sign/sign/contract/list/activity", "sign", null, -1, Integer.MIN_VALUE));
    atlas.put("/sign/sign/input/activity", RouteMeta.build(RouteType.ACTIVITY, InputContractInfoActivity.class, "/sign/sign/input/activity", "sign", null, -1, Integer.MIN_VALUE));
    atlas.put("/sign/sign/show/activity", RouteMeta.build(RouteType.ACTIVITY, ElectronicSigningActivity.class, "/sign/sign/show/activity", "sign", null, -1, Integer.MIN_VALUE));
    // This key nests one level under /sign/sign/show/activity but is a separate entry with its own
    // class, PageShowActivity.
    atlas.put("/sign/sign/show/page/activity", RouteMeta.build(RouteType.ACTIVITY, PageShowActivity.class, "/sign/sign/show/page/activity", "sign", null, -1, Integer.MIN_VALUE));
  }
}
