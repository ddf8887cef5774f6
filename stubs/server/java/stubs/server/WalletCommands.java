/**
 * The stand-in's biz_wallet commands: binding a WeChat account, withdrawing to it (the available money goes down
 * and a bill is added; more than is available is refused) and the bills, newest first. Collections:
 * wallets {_id, account_id, balance_money, frozen_money, free_money (cents; balance = free + frozen)},
 * wechat_accounts {account_id, open_id, union_id, nick_name, gender, iconurl, state (100: bound)},
 * bills {_id, wallet_id, type, sub_type (10 top-up, 20 income, 30 withdrawal, 40 deduction), money, state, name,
 * open_id, transaction_id, note, done_at, created_at, updated_at}.
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class WalletCommands {

  private WalletCommands() {}

  /** The account's wallet and WeChat binding, as AccountLogin reads them. */
  static void addTo(Store store, Store.Account account, Map<String, Object> answer) {
    JsonObject wallet = store.one("wallets", "account_id", account._id);
    if (wallet != null) {
      answer.put("wallet_info", wallet);
    }
    JsonObject wechat = store.one("wechat_accounts", "account_id", account._id);
    if (wechat != null) {
      answer.put("wechat_account", wechat);
    }
  }

  static void register(StubServer server, Store store) {
    server.command("quanorio.account.wechat_account.bind", request -> {
      Store.Account account = request.requireAccount();
      String openId = request.string("open_id");
      if (openId.isEmpty() || request.string("union_id").isEmpty()) {
        throw new StubServer.ApiError(400201, "wechat_auth_invalid", "微信授权信息不完整");
      }
      JsonObject other = store.one("wechat_accounts", "open_id", openId);
      if (other != null && !other.get("account_id").getAsString().equals(account._id)) {
        throw new StubServer.ApiError(400202, "wechat_bound_elsewhere", "该微信已绑定其他账户");
      }
      JsonObject wechat = store.one("wechat_accounts", "account_id", account._id);
      if (wechat == null) {
        wechat = new JsonObject();
        wechat.addProperty("account_id", account._id);
        store.insert("wechat_accounts", wechat);
      }
      for (String key : new String[] {"open_id", "union_id", "nick_name", "iconurl"}) {
        wechat.addProperty(key, request.string(key));
      }
      wechat.addProperty("gender", request.body.has("gender") ? request.body.get("gender").getAsInt() : -1);
      wechat.addProperty("state", 100);
      wechat.addProperty("bind_at", now());
      return Map.of("ok", true, "record", wechat);
    });
    server.command("quanorio.wallet.wallet.wechat_withdraw", request -> {
      JsonObject wallet = wallet(store, request);
      JsonObject wechat = store.one("wechat_accounts", "account_id", request.account._id);
      if (wechat == null || wechat.get("state").getAsInt() != 100) {
        throw new StubServer.ApiError(400203, "wechat_not_bound", "请先绑定微信");
      }
      int money = request.body.get("money").getAsInt();
      synchronized (store) {
        int free = wallet.get("free_money").getAsInt();
        if (money <= 0 || money > free) {
          throw new StubServer.ApiError(400204, "balance_not_enough", "可提现余额不足");
        }
        wallet.addProperty("free_money", free - money);
        wallet.addProperty("balance_money", wallet.get("balance_money").getAsInt() - money);
        wallet.addProperty("updated_at", now());
        JsonObject bill = new JsonObject();
        bill.addProperty("wallet_id", wallet.get("_id").getAsString());
        bill.addProperty("type", 2);
        bill.addProperty("sub_type", 30);
        bill.addProperty("money", money);
        bill.addProperty("state", 100);
        bill.addProperty("name", wechat.get("nick_name").getAsString());
        bill.addProperty("open_id", wechat.get("open_id").getAsString());
        bill.addProperty("transaction_id", "WX" + System.currentTimeMillis());
        bill.addProperty("note", "微信提现");
        for (String key : new String[] {"done_at", "created_at", "updated_at"}) {
          bill.addProperty(key, now());
        }
        store.insert("bills", bill);
      }
      return Map.of("ok", true);
    });
    server.command("quanorio.wallet.billing.find", request -> {
      List<JsonObject> bills = new ArrayList<>(store.find("bills", "wallet_id", wallet(store, request).get("_id").getAsString()));
      bills.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
      return Commands.page(request, bills);
    });
    server.command("quanorio.wallet.billing.get", request -> {
      JsonObject bill = store.one("bills", "_id", request.string("record_id"));
      if (bill == null || !bill.get("wallet_id").getAsString().equals(wallet(store, request).get("_id").getAsString())) {
        throw new StubServer.ApiError(404201, "bill_not_found", "账单不存在");
      }
      return bill;
    });
  }

  private static JsonObject wallet(Store store, StubServer.Request request) throws StubServer.ApiError {
    JsonObject wallet = store.one("wallets", "account_id", request.requireAccount()._id);
    if (wallet == null) {
      throw new StubServer.ApiError(404202, "wallet_not_opened", "钱包未开通");
    }
    return wallet;
  }

  private static String now() {
    return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date());
  }
}
