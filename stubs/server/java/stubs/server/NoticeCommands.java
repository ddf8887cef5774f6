/**
 * Stand-in notices of the public accounts ("notices": proxy_id, team_id, title, content, createdAt, read_by, and for
 * those the app publishes sender_id, members and media_ids; extra_data for registration reviews and the team
 * assistant): the feed page by page, one notice, read marks, a new announcement (each receiver hears of it over the
 * MQTT broker, msg_type 60), the meeting account of a team and the meeting page.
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class NoticeCommands {

  private NoticeCommands() {}

  static void register(StubServer server, Store store) {
    // A public account's notices, newest first
    server.command("boss.ums.notice.find", request -> {
      Store.Account me = request.requireAccount();
      List<Map<String, Object>> notices = new ArrayList<>();
      store.find("notices", "proxy_id", request.string("proxy_id")).stream()
          .filter(n -> isFor(store, n, me))
          .sorted(Comparator.comparing((JsonObject n) -> n.get("createdAt").getAsString()).reversed())
          .forEach(n -> notices.add(notice(store, n, me)));
      return Commands.page(request, notices);
    });
    // One notice, read by the account from now on
    server.command("boss.ums.notice.get", request -> {
      Store.Account me = request.requireAccount();
      JsonObject notice = store.one("notices", "_id", request.string("notice_id"));
      if (notice == null) {
        throw new StubServer.ApiError(404001, "notice_not_found", "公告不存在");
      }
      markRead(store, notice, me);
      Map<String, Object> answer = notice(store, notice, me);
      answer.put("_id", HomeCommands.id(notice));
      answer.put("title", notice.get("title").getAsString());
      answer.put("content", notice.get("content").getAsString());
      answer.put("created_at", time(notice));
      List<Map<String, Object>> members = new ArrayList<>();
      for (String id : receivers(store, notice)) {
        members.add(Map.of("_id", id, "nick_name", store.accountById(id).name));
      }
      answer.put("member_info_list", members);
      return answer;
    });
    // The account's session with a public account closed: all its notices read
    server.command("boss.ums.message.batch_mark_read", request -> {
      Store.Account me = request.requireAccount();
      store.find("notices", "proxy_id", request.string("session_id")).forEach(n -> markRead(store, n, me));
      return Map.of("ok", true);
    });
    // Single messages read
    server.command("boss.ums.message.vendor_mark_read", request -> {
      Store.Account me = request.requireAccount();
      for (JsonElement id : request.body.getAsJsonArray("message_ids")) {
        JsonObject notice = store.one("notices", "_id", id.getAsString());
        if (notice == null) {
          throw new StubServer.ApiError(404001, "notice_not_found", "公告不存在");
        }
        markRead(store, notice, me);
      }
      return Map.of("ok", true);
    });
    // A new announcement to the chosen members of the account's team
    server.command("quanorio.message.notice.add", request -> {
      Store.Account me = request.requireAccount();
      JsonArray members = request.body.has("members") ? request.body.getAsJsonArray("members") : new JsonArray();
      if (request.string("title").isEmpty() || request.string("content").isEmpty() || members.isEmpty()) {
        throw new StubServer.ApiError(400001, "notice_incomplete", "请填写标题、正文和接收人");
      }
      JsonObject wpp = null;
      for (JsonObject w : store.all("wpps")) {
        if (w.getAsJsonObject("proxy_account_info").get("_id").getAsString().equals(request.string("proxy_id"))) {
          wpp = w;
        }
      }
      if (wpp == null) {
        throw new StubServer.ApiError(404001, "proxy_not_found", "公众号不存在");
      }
      JsonObject notice = new JsonObject();
      notice.addProperty("proxy_id", request.string("proxy_id"));
      notice.addProperty("title", request.string("title"));
      notice.addProperty("content", request.string("content"));
      notice.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
      JsonArray readBy = new JsonArray();
      readBy.add(me._id);
      notice.add("read_by", readBy);
      notice.addProperty("sender_id", me._id);
      notice.add("members", members);
      notice.add("media_ids", request.body.has("media_ids") ? request.body.get("media_ids") : new JsonArray());
      store.insert("notices", notice);
      for (String member : receivers(store, notice)) {
        ChatCommands.publish(server, member, "{\"event_name\":\"message\",\"payload\":{\"msg_id\":\""
            + HomeCommands.id(notice) + "\",\"msg_type\":60,\"session_id\":\"" + request.string("proxy_id") + "\"}}");
      }
      return Map.of("ok", true);
    });
    // The team's meeting account, for the workbench's Meeting tile
    server.command("boss.ums.address_book.get_application_address_book_info", request -> {
      Store.Account me = request.requireAccount();
      JsonObject team = store.one("teams", "_id", request.string("vendor_target_id"));
      if (team == null || store.one("applications", "_id", request.string("vendor_application_id")) == null) {
        throw new StubServer.ApiError(404001, "application_not_found", "应用不存在");
      }
      return Map.of("ok", true, "record", Map.of("_id", "meeting-" + HomeCommands.id(team), "account_id", me._id));
    });
    // The meeting web page: the part after '#' names the page (Create, Update, Detail, List) and its query
    server.page("/meeting/", query -> "<html><head><title>Meeting</title></head><body><h1 id=\"page\"></h1><p id=\"query\"></p>"
        + "<script>var h = location.hash.substring(2).split('?'); document.getElementById('page').textContent = h[0];"
        + "document.getElementById('query').textContent = decodeURIComponent(h[1] || '');</script></body></html>");
  }

  /** A notice as the app's Notice reads it. */
  private static Map<String, Object> notice(Store store, JsonObject n, Store.Account me) {
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("message_id", HomeCommands.id(n));
    answer.put("message_summary_info", Map.of("_id", HomeCommands.id(n), "title", n.get("title").getAsString(),
        "content", n.get("content").getAsString(), "created_at", time(n)));
    Store.Account sender = n.has("sender_id") ? store.accountById(n.get("sender_id").getAsString()) : null;
    if (sender != null) {
      answer.put("sender_info", Map.of("_id", sender._id, "nick_name", sender.name));
    }
    Set<String> members = receivers(store, n);
    long read = 0;
    for (String m : members) {
      read += HomeCommands.has(n.getAsJsonArray("read_by"), m) ? 1 : 0;
    }
    answer.put("message_counter_info", Map.of("_id", HomeCommands.id(n), "total_counter", members.size(),
        "read_counter", read, "receive_counter", members.size()));
    answer.put("is_read", HomeCommands.has(n.getAsJsonArray("read_by"), me._id));
    answer.put("media_info_list", ChatCommands.media(store, n.has("media_ids") ? n.getAsJsonArray("media_ids") : null));
    if (n.has("extra_data")) {
      answer.put("extra_data", n.get("extra_data"));
    }
    return answer;
  }

  /** The accounts a notice goes to: those its members name, and the active members of the teams they name, less its sender. */
  static Set<String> receivers(Store store, JsonObject n) {
    Set<String> accounts = new LinkedHashSet<>();
    for (JsonElement id : n.has("members") ? n.getAsJsonArray("members") : new JsonArray()) {
      if (store.accountById(id.getAsString()) != null) {
        accounts.add(id.getAsString());
      }
      for (JsonObject member : store.find("team_members", "team_id", id.getAsString())) {
        if (TeamCommands.num(member, "state") == 100) {
          accounts.add(TeamCommands.str(member, "account_id"));
        }
      }
    }
    accounts.remove(TeamCommands.str(n, "sender_id"));
    return accounts;
  }

  /** True when the notice is the account's: it sent it or is one of its receivers. */
  static boolean isFor(Store store, JsonObject n, Store.Account me) {
    return me._id.equals(TeamCommands.str(n, "sender_id")) || receivers(store, n).contains(me._id);
  }

  private static String time(JsonObject n) {
    return n.get("createdAt").getAsString().replace(' ', 'T');
  }

  private static void markRead(Store store, JsonObject notice, Store.Account me) {
    synchronized (store) {
      if (!HomeCommands.has(notice.getAsJsonArray("read_by"), me._id)) {
        notice.getAsJsonArray("read_by").add(me._id);
      }
    }
  }
}
