/**
 * Stand-in commands of biz_leave (quanorio.attendance.leave_order*): members ask for leave, the team's owner
 * approves or rejects, the member reports back and the owner approves that. Documents: "leave_orders" (the
 * fields of LeaveDetail), "leave_order_logs" (OperateLog, with leave_order_id), "leave_types" (LeaveType).
 * States: 10 waiting, 50 approved, 75 reported back, 100 done, -50 rejected, -100 withdrawn; an approved
 * leave whose start has come is "on leave" (state_leaving_type 60).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class LeaveCommands {

  private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

  private LeaveCommands() {}

  static void register(StubServer server, Store store) {
    server.command("quanorio.attendance.leave_order.leave_type_list", request -> {
      request.requireAccount();
      return Map.of("data", store.all("leave_types"));
    });
    server.command("quanorio.attendance.leave_order.create", request -> {
      Store.Account account = request.requireAccount();
      String teamId = request.string("team_id");
      if (member(store, teamId, account._id) == null) {
        throw new StubServer.ApiError(403001, "not_team_member", "不是该团队成员");
      }
      JsonObject type = store.one("leave_types", "leave_type", request.string("leave_type"));
      if (type == null) {
        throw new StubServer.ApiError(400101, "leave_type_invalid", "请选择请假类型");
      }
      LocalDateTime from = time(request.string("from_at"));
      LocalDateTime end = time(request.string("end_at"));
      if (!end.isAfter(from)) {
        throw new StubServer.ApiError(400102, "end_before_start", "结束时间必须大于开始时间");
      }
      int duration = request.body.get("duration").getAsInt();
      if (duration <= 0) {
        throw new StubServer.ApiError(400103, "duration_invalid", "请假时长必须大于0");
      }
      if (request.string("reason").length() > 200) {
        throw new StubServer.ApiError(400104, "reason_too_long", "请假事由不可超过200字");
      }
      JsonObject order = new JsonObject();
      order.addProperty("team_id", teamId);
      order.addProperty("account_id", account._id);
      order.add("account_info", name(account.name));
      order.add("team_info", teamInfo(store, teamId));
      order.addProperty("leave_type", type.get("leave_type").getAsString());
      order.addProperty("leave_type_name", type.get("leave_type_name").getAsString());
      order.addProperty("from_at", ISO.format(from));
      order.addProperty("end_at", ISO.format(end));
      order.addProperty("duration", duration);
      order.addProperty("leave_unit", request.body.get("leave_unit").getAsInt());
      order.addProperty("reason", request.string("reason"));
      // the uploaded pictures, by the keys base_upload answered, and their addresses on the storage server
      JsonArray keys = request.body.has("file_keys") ? request.body.getAsJsonArray("file_keys") : new JsonArray();
      JsonArray urls = new JsonArray();
      keys.forEach(key -> urls.add(store.storageUrl + key.getAsString()));
      order.add("asset_ids", keys);
      order.add("asset_urls", urls);
      order.addProperty("state", 10);
      order.addProperty("created_at", now());
      order.addProperty("updated_at", now());
      store.insert("leave_orders", order);
      log(store, order, 10, "提交申请", account.name, "");
      return Map.of("ok", true);
    });
    server.command("quanorio.attendance.leave_order.find", request -> {
      request.requireAccount();
      List<Integer> states = new ArrayList<>();
      request.body.getAsJsonArray("state").forEach(state -> states.add(state.getAsInt()));
      String accountId = request.string("account_id");
      List<JsonObject> found = new ArrayList<>();
      for (JsonObject order : store.find("leave_orders", "team_id", request.string("team_id"))) {
        if (states.contains(order.get("state").getAsInt())
            && (accountId.isEmpty() || accountId.equals(order.get("account_id").getAsString()))) {
          found.add(withLeavingType(order));
        }
      }
      JsonObject meta = request.body.has("_meta") ? request.body.getAsJsonObject("_meta") : new JsonObject();
      if (meta.has("sort")) {
        for (Map.Entry<String, JsonElement> sort : meta.getAsJsonObject("sort").entrySet()) {
          Comparator<JsonObject> by = Comparator.comparing(order -> order.get(sort.getKey()).getAsString());
          found.sort(sort.getValue().getAsInt() < 0 ? by.reversed() : by);
        }
      }
      return Commands.page(request, found);
    });
    server.command("quanorio.attendance.leave_order.get", request -> {
      request.requireAccount();
      return withLeavingType(order(store, request));
    });
    server.command("quanorio.attendance.leave_order_track_log.find", request -> {
      request.requireAccount();
      List<JsonObject> logs = new ArrayList<>(store.find("leave_order_logs", "leave_order_id", order(store, request).get("_id").getAsString()));
      // newest first: the first row is the order's current step
      logs.sort(Comparator.comparing((JsonObject log) -> log.get("created_at").getAsString()).thenComparing(log -> log.get("seq").getAsInt()).reversed());
      return Map.of("data", logs);
    });
    server.command("quanorio.attendance.leave_order.close", request -> {
      Store.Account account = request.requireAccount();
      JsonObject order = order(store, request);
      int state = order.get("state").getAsInt();
      boolean started = !time(order.get("from_at").getAsString()).isAfter(LocalDateTime.now());
      if (!account._id.equals(order.get("account_id").getAsString()) && !isOwner(store, order, account)) {
        throw new StubServer.ApiError(403002, "not_allowed", "无权操作该请假单");
      }
      if (state != 10 && !(state == 50 && !started)) {
        throw new StubServer.ApiError(400105, "cannot_close", "该请假单不能撤销");
      }
      change(store, order, -100, 30, "撤销申请", account.name, "");
      order.addProperty("closed_at", now());
      return Map.of("ok", true);
    });
    server.command("quanorio.attendance.leave_order.report_back", request -> {
      Store.Account account = request.requireAccount();
      JsonObject order = order(store, request);
      if (!account._id.equals(order.get("account_id").getAsString())) {
        throw new StubServer.ApiError(403002, "not_allowed", "无权操作该请假单");
      }
      LocalDateTime done = time(request.string("done_at"));
      LocalDateTime from = time(order.get("from_at").getAsString());
      if (order.get("state").getAsInt() != 50 || from.isAfter(LocalDateTime.now())) {
        throw new StubServer.ApiError(400106, "not_on_leave", "请假尚未开始，不能销假");
      }
      if (done.isBefore(from) || done.isAfter(LocalDateTime.now())) {
        throw new StubServer.ApiError(400107, "done_at_invalid", "销假时间必须在请假开始时间与当前时间之间");
      }
      order.addProperty("done_at", ISO.format(done));
      change(store, order, 75, 50, "申请销假", account.name, "");
      return Map.of("ok", true);
    });
    server.command("quanorio.attendance.leave_order.approve", request ->
        approve(store, request, 10, 50, 20, "审批通过", -50, 60, "审批驳回"));
    server.command("quanorio.attendance.leave_order.approve_report_back", request ->
        approve(store, request, 75, 100, 40, "销假通过", 50, 70, "销假驳回"));
  }

  /** The owner's answer to a waiting step: agree moves it to agreedState, a rejection (with a note) to rejectedState. */
  private static Object approve(Store store, StubServer.Request request, int from, int agreedState, int agreedLog,
      String agreedName, int rejectedState, int rejectedLog, String rejectedName) throws StubServer.ApiError {
    Store.Account account = request.requireAccount();
    JsonObject order = order(store, request);
    if (!isOwner(store, order, account)) {
      throw new StubServer.ApiError(403003, "not_team_owner", "只有团队负责人可以审批");
    }
    if (order.get("state").getAsInt() != from) {
      throw new StubServer.ApiError(400108, "state_changed", "该请假单已处理");
    }
    boolean agree = request.body.has("agree") && request.body.get("agree").getAsBoolean();
    String note = request.string("note").trim();
    if (agree) {
      change(store, order, agreedState, agreedLog, agreedName, account.name, note);
      order.addProperty("approve_at", now());
    } else {
      if (note.isEmpty()) {
        throw new StubServer.ApiError(400109, "reject_reason_required", "请输入驳回原因");
      }
      if (rejectedState == 50) {
        order.remove("done_at");
      }
      change(store, order, rejectedState, rejectedLog, rejectedName, account.name, note);
    }
    return Map.of("ok", true);
  }

  private static JsonObject order(Store store, StubServer.Request request) throws StubServer.ApiError {
    JsonObject order = store.one("leave_orders", "_id", request.string("leave_order_id"));
    if (order == null) {
      throw new StubServer.ApiError(404101, "leave_order_not_found", "请假单不存在");
    }
    return order;
  }

  private static void change(Store store, JsonObject order, int state, int logType, String logName, String operator, String note) {
    order.addProperty("state", state);
    order.addProperty("updated_at", now());
    log(store, order, logType, logName, operator, note);
  }

  private static void log(Store store, JsonObject order, int type, String typeName, String operator, String note) {
    JsonObject log = new JsonObject();
    log.addProperty("leave_order_id", order.get("_id").getAsString());
    log.addProperty("seq", store.all("leave_order_logs").size());
    log.addProperty("operate_type", type);
    log.addProperty("operate_type_name", typeName);
    log.add("operator_info", name(operator));
    log.addProperty("note", note);
    log.addProperty("created_at", now());
    store.insert("leave_order_logs", log);
  }

  /** A copy of the order with state_leaving_type: 60 while an approved leave has started. */
  private static JsonObject withLeavingType(JsonObject order) {
    JsonObject copy = order.deepCopy();
    boolean started = !time(order.get("from_at").getAsString()).isAfter(LocalDateTime.now());
    copy.addProperty("state_leaving_type", order.get("state").getAsInt() == 50 && started ? 60 : 0);
    return copy;
  }

  static JsonObject member(Store store, String teamId, String accountId) {
    for (JsonObject member : store.find("team_members", "team_id", teamId)) {
      if (accountId.equals(member.get("account_id").getAsString())) {
        return member;
      }
    }
    return null;
  }

  private static boolean isOwner(Store store, JsonObject order, Store.Account account) {
    JsonObject member = member(store, order.get("team_id").getAsString(), account._id);
    return member != null && member.has("is_owner") && member.get("is_owner").getAsBoolean();
  }

  private static JsonObject teamInfo(Store store, String teamId) {
    JsonObject team = store.one("teams", "_id", teamId);
    JsonObject info = new JsonObject();
    info.addProperty("_id", teamId);
    info.addProperty("team_name", team == null ? "" : team.get("team_name").getAsString());
    return info;
  }

  private static JsonObject name(String name) {
    JsonObject info = new JsonObject();
    info.addProperty("name", name);
    return info;
  }

  /** "yyyy-MM-dd HH:mm:ss" as the app sends it, or the stored "yyyy-MM-ddTHH:mm:ss"; one-digit parts are taken too. */
  static LocalDateTime time(String text) {
    String[] parts = text.trim().split("[-T :]");
    try {
      return LocalDateTime.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]),
          Integer.parseInt(parts[3]), Integer.parseInt(parts[4]), parts.length > 5 ? Integer.parseInt(parts[5]) : 0);
    } catch (RuntimeException e) {
      throw new DateTimeParseException("bad time", text, 0);
    }
  }

  static String now() {
    return ISO.format(LocalDateTime.now().withNano(0));
  }
}
