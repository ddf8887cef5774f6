package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;

/** The stand-in backend's commands, by X-CMD; each computes its answer from the request and the store. */
final class Commands {

  private Commands() {}

  static void register(StubServer server, Store store) {
    // J01 start: the login configs, and a token refresh while the session is still valid
    server.command("quanorio.tool.tool.get_configs", request -> new LinkedHashMap<>(store.configs()));
    server.command("quanorio.auth.token.refresh", request -> {
      Store.Token token = store.refresh(request.string("refresh_token"));
      if (token == null) {
        throw new StubServer.ApiError(415001, "refresh_token_invalid", "登录已失效，请重新登录");
      }
      return tokenAnswer(token);
    });
    // the service addresses, for signed-in calls; a signed-out call with a bad X-AUTH is refused first
    server.command("quanorio.tool.tool.gain_uris", request -> {
      if (request.account == null
          && !store.signedOutValid(request.headers.get("X-APP-KEY"), request.headers.get("X-AUTH"), request.headers.get("X-MSG-ID"))) {
        throw new StubServer.ApiError(401001, "sign_invalid", "签名错误");
      }
      request.requireAccount();
      return new LinkedHashMap<>(store.uris());
    });
  }

  static Map<String, Object> tokenAnswer(Store.Token token) {
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("access_token", token.accessToken);
    answer.put("refresh_token", token.refreshToken);
    answer.put("expired_at", String.valueOf(token.expiredAt));
    return answer;
  }
}
