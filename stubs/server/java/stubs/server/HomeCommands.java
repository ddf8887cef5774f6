/**
 * Stand-in backend: the home screen's commands (team-info monitor, chat-server token and session,
 * public accounts, unread notices and chats, tooltips, address books, the workbench's teams and
 * invitations, applications, enumerations). Each answer is computed from the store's documents for the caller.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeCommands {

  private HomeCommands() {}

  static void register(StubServer server, Store store) {
    // Teams of the owner whose members still lack an identity card
    server.command("quanorio.monitor.knight_monitor.summary_by_owner", request -> {
      Store.Account me = request.requireAccount();
      List<Map<String, Object>> data = new ArrayList<>();
      for (JsonObject team : ownedTeams(store, me)) {
        long faulty = store.find("team_members", "team_id", id(team)).stream()
            .filter(m -> m.get("state").getAsInt() == 100)
            .map(m -> store.accountById(m.get("account_id").getAsString()))
            .filter(a -> a != null && a.id_card_no.isEmpty()).count();
        if (faulty > 0) {
          data.add(Map.of("team_name", team.get("team_name").getAsString(), "num", String.valueOf(faulty)));
        }
      }
      return Map.of("data", data);
    });
    // A chat-server (UMS) token, then the device's session on the chat server
    server.command("quanorio.auth.token.get_ums_access_token", request -> {
      Store.Token token = store.issueUmsToken(request.requireAccount(), 30);
      Map<String, Object> answer = new LinkedHashMap<>();
      answer.put("access_token", token.accessToken);
      answer.put("access_key", "ums-" + request.string("app_code"));
      answer.put("secret_key", store.umsSecret(token));
      answer.put("account_id", token.account._id);
      answer.put("expired_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(token.expiredAt * 1000)));
      return answer;
    });
    server.command("boss.ums.session.add", request -> {
      Store.Account me = request.requireAccount();
      if (request.string("aliyun_device_token").isEmpty()) {
        throw new StubServer.ApiError(400001, "device_token_required", "缺少推送设备号");
      }
      JsonObject session = store.one("ums_sessions", "account_id", me._id);
      if (session == null) {
        session = store.insert("ums_sessions", new JsonObject());
        session.addProperty("account_id", me._id);
      }
      for (String key : List.of("device_type", "device_no", "device_model", "aliyun_device_token")) {
        session.add(key, request.body.get(key));
      }
      return Map.of("ok", true);
    });
    // Public accounts, their unread notices, the unread chats
    server.command("quanorio.message.address_book.find_message_wpp_list", request -> {
      request.requireAccount();
      return Map.of("data", store.all("wpps"));
    });
    server.command("boss.ums.notice.find_account_notices", request -> {
      Store.Account me = request.requireAccount();
      List<Map<String, Object>> data = new ArrayList<>();
      for (JsonElement proxy : request.body.getAsJsonArray("proxy_ids")) {
        List<JsonObject> unread = new ArrayList<>();
        for (JsonObject notice : store.find("notices", "proxy_id", proxy.getAsString())) {
          if (!has(notice.getAsJsonArray("read_by"), me._id) && NoticeCommands.isFor(store, notice, me)) {
            unread.add(notice);
          }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("count", unread.size());
        info.put("proxy_info", Map.of("_id", proxy.getAsString()));
        unread.stream().max(Comparator.comparing(n -> n.get("createdAt").getAsString())).ifPresent(newest ->
            info.put("message_summary_info", Map.of("id", id(newest), "title", newest.get("title").getAsString(),
                "content", newest.get("content").getAsString(), "createdAt", newest.get("createdAt").getAsString(),
                "_id", id(newest), "created_at", newest.get("createdAt").getAsString().replace(' ', 'T'))));
        data.add(info);
      }
      return Map.of("data", data);
    });
    server.command("boss.ums.message.find_sessions", request -> {
      Store.Account me = request.requireAccount();
      List<Map<String, Object>> sessions = new ArrayList<>();
      for (JsonObject session : store.find("chat_sessions", "members", me._id)) {
        List<JsonObject> messages = store.find("chat_messages", "session_id", id(session));
        if (messages.isEmpty()) {
          continue;
        }
        JsonObject newest = messages.stream().max(Comparator.comparing(m -> m.get("createdAt").getAsString())).get();
        long unread = messages.stream().filter(m -> !m.get("senderId").getAsString().equals(me._id) && !has(m.getAsJsonArray("read_by"), me._id)).count();
        Store.Account other = null;
        for (JsonElement member : session.getAsJsonArray("members")) {
          if (!member.getAsString().equals(me._id)) {
            other = store.accountById(member.getAsString());
          }
        }
        Store.Account sender = store.accountById(newest.get("senderId").getAsString());
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("_id", id(session));
        info.put("target_type", session.get("target_type").getAsString());
        info.put("target_id", other == null ? "" : other._id);
        info.put("nick_name", other == null ? "" : other.name);
        info.put("newest_message_info", Map.of("count", unread,
            "message_summary_info", Map.of("id", id(newest), "content", newest.get("content").getAsString(), "createdAt", newest.get("createdAt").getAsString(),
                "_id", id(newest), "created_at", newest.get("createdAt").getAsString().replace(' ', 'T')),
            "sender_info", Map.of("id", sender._id, "nickName", sender.name)));
        sessions.add(info);
      }
      return Commands.page(request, sessions);
    });
    server.command("boss.ums.message.get", request -> {
      request.requireAccount();
      JsonObject message = store.one("chat_messages", "_id", request.string("message_id"));
      if (message == null) {
        throw new StubServer.ApiError(404001, "message_not_found", "消息不存在");
      }
      return ChatCommands.message(store, message, request.account);
    });
    server.command("quanorio.tooltip.tooltip.find", request -> {
      request.requireAccount();
      List<JsonObject> tips = new ArrayList<>();
      for (JsonObject tip : store.find("tooltips", "account_id", request.string("account_id"))) {
        if (tip.get("event").getAsString().equals(request.string("event"))) {
          tips.add(tip);
        }
      }
      return Map.of("data", tips);
    });
    // An address book per team the account is in
    server.command("quanorio.message.address_book.find", request -> {
      Store.Account me = request.requireAccount();
      List<Map<String, Object>> books = new ArrayList<>();
      for (JsonObject membership : store.find("team_members", "account_id", me._id)) {
        JsonObject team = store.one("teams", "_id", membership.get("team_id").getAsString());
        if (membership.get("state").getAsInt() == 100 && team != null) {
          books.add(Map.of("_id", "ab-" + id(team), "name", team.get("team_name").getAsString(), "vendor_target_id", id(team)));
        }
      }
      return Commands.page(request, books);
    });
    // The owner's merchants with their teams, invitations, applications, enumerations
    server.command("quanorio.team.team.works", request -> {
      Store.Account me = request.requireAccount();
      Map<String, Map<String, Object>> byMerchant = new LinkedHashMap<>();
      for (JsonObject membership : store.find("team_members", "account_id", me._id)) {
        JsonObject team = store.one("teams", "_id", membership.get("team_id").getAsString());
        if (team == null || !inFilter(request, "state", membership.get("state")) || !inFilter(request, "role", membership.get("role"))) {
          continue;
        }
        JsonObject merchant = store.one("merchants", "_id", team.get("merchant_id").getAsString());
        Map<String, Object> group = byMerchant.computeIfAbsent(id(merchant), k -> {
          Map<String, Object> g = new LinkedHashMap<>();
          boolean owner = me._id.equals(merchant.get("owner_account_id").getAsString());
          g.put("merchant_id", id(merchant));
          g.put("merchant_name", merchant.get("merchant_name").getAsString());
          g.put("staff_id", membership.get("staff_id").getAsString());
          g.put("is_owner", owner);
          g.put("is_real_owner", owner);
          g.put("owner_workbench_label", merchant.get("owner_workbench_label"));
          g.put("team_list", new ArrayList<JsonObject>());
          return g;
        });
        JsonObject detail = team.deepCopy();
        detail.addProperty("team_id", id(team));
        detail.addProperty("_id", id(membership));
        detail.addProperty("staff_id", membership.get("staff_id").getAsString());
        detail.add("is_owner", membership.get("is_owner"));
        detail.add("team_state", team.get("state"));
        detail.add("state", membership.get("state"));
        detail.add("merchant_info", merchant);
        @SuppressWarnings("unchecked")
        List<JsonObject> teams = (List<JsonObject>) group.get("team_list");
        teams.add(detail);
      }
      return Commands.page(request, new ArrayList<>(byMerchant.values()));
    });
    server.command("quanorio.team_invitation.team_invitation.my_invitations", request -> {
      Store.Account me = request.requireAccount();
      List<JsonObject> invitations = new ArrayList<>();
      for (JsonObject invitation : store.find("team_invitations", "account_id", me._id)) {
        if (inFilter(request, "state", invitation.get("state"))) {
          invitations.add(invitation);
        }
      }
      Map<String, Object> answer = Commands.page(request, ContactCommands.byMerchant(store, invitations));
      answer.put("already_apply_team", ContactCommands.applied(store, me));
      return answer;
    });
    server.command("quanorio.application.application.find", request -> {
      request.requireAccount();
      return Map.of("data", store.find("applications", "type", request.string("type")));
    });
    server.command("quanorio.utils.enumeration.gain_all_enumeration", request -> store.all("enumerations").get(0));
  }

  /** The teams of the merchants the account owns. */
  private static List<JsonObject> ownedTeams(Store store, Store.Account me) {
    List<JsonObject> teams = new ArrayList<>();
    for (JsonObject merchant : store.find("merchants", "owner_account_id", me._id)) {
      teams.addAll(store.find("teams", "merchant_id", id(merchant)));
    }
    return teams;
  }

  /** True when the request names no such filter, or its list holds the value. */
  private static boolean inFilter(StubServer.Request request, String key, JsonElement value) {
    return !request.body.has(key) || (value != null && has(request.body.getAsJsonArray(key), value.getAsString()));
  }

  static boolean has(JsonArray array, String value) {
    if (array != null) {
      for (JsonElement item : array) {
        if (item.getAsString().equals(value)) {
          return true;
        }
      }
    }
    return false;
  }

  static String id(JsonObject doc) {
    return doc.get("_id").getAsString();
  }
}
