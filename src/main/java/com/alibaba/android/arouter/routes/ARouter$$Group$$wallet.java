/*
 * Registers the six ACTIVITY routes of the wallet group. loadInto puts one RouteMeta per
 * /wallet/... path into the supplied map, naming the activity, the same path, group wallet, no
 * parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quanorio.biz_wallet.wallet.bill.detail.BillDetailActivity;
import com.quanorio.biz_wallet.wallet.bill.list.BillListActivity;
import com.quanorio.biz_wallet.wallet.mywallet.MyWalletActivity;
import com.quanorio.biz_wallet.wallet.tips.TipsActivity;
import com.quanorio.biz_wallet.wallet.withdraw.result.WithdrawDetailActivity;
import com.quanorio.biz_wallet.wallet.withdraw.withdraw.WithdrawActivity;

import java.util.Map;

public class ARouter$$Group$$wallet implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The bill keys split into detail and list, matching the bill.detail and bill.list packages of
    // their classes.
    atlas.put("/wallet/bill/detail/activity", RouteMeta.build(RouteType.ACTIVITY, BillDetailActivity.class, "/wallet/bill/detail/activity", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/bill/list/activity", RouteMeta.build(RouteType.ACTIVITY, BillListActivity.class, "/wallet/bill/list/activity", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/mywallet/activity", RouteMeta.build(RouteType.ACTIVITY, MyWalletActivity.class, "/wallet/mywallet/activity", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/tips/activity", RouteMeta.build(RouteType.ACTIVITY, TipsActivity.class, "/wallet/tips/activity", "wallet", null, -1, Integer.MIN_VALUE));
    // This key opens WithdrawActivity, while the result key below opens WithdrawDetailActivity
    // from withdraw.result; the two keys differ only by the trailing result segment.
    atlas.put("/wallet/withdraw/activity", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/wallet/withdraw/activity", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/withdraw/result/activity", RouteMeta.build(RouteType.ACTIVITY, WithdrawDetailActivity.class, "/wallet/withdraw/result/activity", "wallet", null, -1, Integer.MIN_VALUE));
  }
}
