/** The stand-in backend's commands, by X-CMD; each computes its answer from the request and the store. */
package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;

final class Commands {

  private Commands() {}

  static void register(StubServer server, Store store) {
    // Start: the login configs, and a token refresh while the session is still valid
    server.command("quanorio.tool.tool.get_configs", request -> new LinkedHashMap<>(store.configs()));
    server.command("quanorio.auth.token.refresh", request -> {
      Store.Token token = store.refresh(request.string("refresh_token"));
      if (token == null) {
        throw new StubServer.ApiError(415001, "refresh_token_invalid", "登录已失效，请重新登录");
      }
      return tokenAnswer(token);
    });
    // the service addresses, for signed-in calls; a signed-out call with a bad X-AUTH is refused first,
    // a call with a token the store doesn't know is told to sign in again
    server.command("quanorio.tool.tool.gain_uris", request -> {
      if (request.account == null && request.headers.get("X-TOKEN") == null
          && !store.signedOutValid(request.headers.get("X-APP-KEY"), request.headers.get("X-AUTH"), request.headers.get("X-MSG-ID"))) {
        throw new StubServer.ApiError(401001, "sign_invalid", "签名错误");
      }
      request.requireAccount();
      return new LinkedHashMap<>(store.uris());
    });
    // Login by SMS code: a random code to the phone, then the code for a session
    server.command("quanorio.auth.auth.send_verify_code", request -> {
      String phone = request.string("phone");
      if (phone == null || !phone.matches("1\\d{10}")) {
        throw new StubServer.ApiError(400001, "phone_invalid", "手机号码格式不正确");
      }
      store.sendCode(phone);
      Store.Account account = store.account(phone);
      Map<String, Object> answer = new LinkedHashMap<>();
      answer.put("ok", true);
      answer.put("phone", phone);
      answer.put("expired_at", 60);
      answer.put("is_first_login", account == null || !account.logged_in_before);
      return answer;
    });
    server.command("quanorio.auth.auth.login", request -> {
      String phone = request.string("phone");
      if (!store.useCode(phone, request.string("verify_code"))) {
        throw new StubServer.ApiError(416002, "verify_code_invalid", "验证码错误");
      }
      Store.Account account = store.accountOrNew(phone);
      Map<String, Object> answer = accountAnswer(account);
      WalletCommands.addTo(store, account, answer);
      answer.put("is_first_login", !account.logged_in_before);
      account.logged_in_before = true;
      answer.putAll(tokenAnswer(store.issueToken(account)));
      return answer;
    });
    // Log out: the session's token stops working
    server.command("quanorio.auth.auth.logout", request -> {
      request.requireAccount();
      store.revoke(request.string("access_token"));
      return Map.of("ok", true);
    });
    server.command("quanorio.account.account.get", request -> {
      request.requireAccount();
      Store.Account account = store.accountById(request.string("account_id"));
      if (account == null) {
        throw new StubServer.ApiError(404001, "account_not_found", "账户不存在");
      }
      Map<String, Object> answer = accountAnswer(account);
      answer.put("has_cancellation_apply", SettingCommands.applying(store, account));
      WalletCommands.addTo(store, account, answer);
      return answer;
    });
    HomeCommands.register(server, store);
    TeamCommands.register(server, store);
    MaskCommands.register(server, store);
    OwnerMiscCommands.register(server, store);
    BizRegCommands.register(server, store);
    SettingCommands.register(server, store);
    WalletCommands.register(server, store);
    RealNameCommands.register(server, store);
    LeaveCommands.register(server, store);
    SignCommands.register(server, store);
    ChatCommands.register(server, store);
    NoticeCommands.register(server, store);
    AgentCommands.register(server, store);
    ArchiveCommands.register(server, store);
    ContactCommands.register(server, store);
    SharedCommands.register(server, store);
  }

  /**
   * One page of a list as the app's list beans read it: {"_meta": {has_more, result_count}, "data": [...]},
   * from the request's "_meta" {page (from 1), limit (0: all)}.
   */
  static Map<String, Object> page(StubServer.Request request, java.util.List<?> items) {
    com.google.gson.JsonObject meta = request.body.has("_meta") ? request.body.getAsJsonObject("_meta") : new com.google.gson.JsonObject();
    int page = meta.has("page") ? Math.max(1, meta.get("page").getAsInt()) : 1;
    int limit = meta.has("limit") ? meta.get("limit").getAsInt() : 0;
    int from = limit <= 0 ? 0 : Math.min(items.size(), (page - 1) * limit);
    int to = limit <= 0 ? items.size() : Math.min(items.size(), from + limit);
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("_meta", Map.of("page", page, "limit", limit, "has_more", to < items.size(), "result_count", items.size()));
    answer.put("data", items.subList(from, to));
    return answer;
  }

  /** An account as the app's AccountLogin reads it. */
  static Map<String, Object> accountAnswer(Store.Account account) {
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("_id", account._id);
    answer.put("phone", account.mobile);
    answer.put("name", account.name);
    answer.put("identity_card_id", account.id_card_no);
    account.profile.entrySet().forEach(field -> answer.put(field.getKey(), field.getValue()));
    return answer;
  }

  static Map<String, Object> tokenAnswer(Store.Token token) {
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("access_token", token.accessToken);
    answer.put("refresh_token", token.refreshToken);
    answer.put("expired_at", String.valueOf(token.expiredAt));
    return answer;
  }
}
