/**
 * Stand-in commands of the owner's mask (face-mask) stock: the owner's stores, stock in and out,
 * the members' applications and their approval, and the hand-out after a scan. Collections: "facemask_orders"
 * (applications, as the app's Mask bean; a seed order's "belong_day" is its day from today) and
 * "facemask_flows" (each stock entry, allocation and scrap). Stock and totals are computed from them.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MaskCommands {

  /** Order states: applied, approved (to be taken), taken, rejected. */
  static final int APPLIED = 1, APPROVED = 50, TAKEN = 100, REJECTED = -50;
  /** Flow types: stock in, allocation out, scrap out. */
  static final int ENTRY = 10, ALLOCATE = 30, SCRAP = 40;

  private MaskCommands() {}

  static void register(StubServer server, Store store) {
    // the owner's stores by merchant, for the store picker
    server.command("quanorio.facemask.facemask_order.resource", request -> {
      String teamId = ownTeam(store, request);
      Map<String, Object> answer = new LinkedHashMap<>();
      answer.put("ok", true);
      answer.put("record", record(store, teamId));
      return answer;
    });
    server.command("quanorio.facemask.facemask_order.gain_stock_qty", request -> {
      String teamId = ownTeam(store, request);
      Map<String, Object> answer = new LinkedHashMap<>();
      answer.put("ok", true);
      answer.put("_id", "stock-" + teamId);
      answer.put("qty", stock(store, teamId));
      return answer;
    });
    // stock in ("purchase")
    server.command("quanorio.facemask.facemask_order.entry", request -> {
      String teamId = ownTeam(store, request);
      flow(store, teamId, ENTRY, positive(request, "qty"), "");
      return Map.of("ok", true);
    });
    // allocation (30) or scrap (40) out of a store's stock
    server.command("quanorio.facemask.facemask_order.out_of_stock", request -> {
      String stockId = request.string("stock_id");
      String teamId = stockId == null || !stockId.startsWith("stock-") ? null : stockId.substring("stock-".length());
      if (teamId == null || store.one("teams", "_id", teamId) == null) {
        throw new StubServer.ApiError(404101, "stock_not_found", "库存不存在");
      }
      owner(store, request.requireAccount(), teamId);
      int type = request.body.get("out_type").getAsInt();
      if (type != ALLOCATE && type != SCRAP) {
        throw new StubServer.ApiError(400101, "out_type_invalid", "出库类型错误");
      }
      int qty = positive(request, "qty");
      if (qty > stock(store, teamId)) {
        throw new StubServer.ApiError(400102, "stock_not_enough", "库存不足");
      }
      if (request.string("note") == null || request.string("note").trim().isEmpty()) {
        throw new StubServer.ApiError(400103, "note_required", "请输入说明备注");
      }
      flow(store, teamId, type, qty, request.string("note"));
      return Map.of("ok", true);
    });
    // today's takings, one row a member with the masks taken today
    server.command("quanorio.facemask.facemask_order.get_today_taking", request -> {
      String teamId = ownTeam(store, request);
      String today = now().substring(0, 10);
      Map<String, JsonObject> byAccount = new LinkedHashMap<>();
      for (JsonObject order : orders(store, teamId)) {
        if (order.get("state").getAsInt() != TAKEN || !text(order, "take_at").startsWith(today)) {
          continue;
        }
        JsonObject row = byAccount.computeIfAbsent(text(order, "account_id"), id -> {
          JsonObject doc = new JsonObject();
          doc.add("account_info", accountInfo(store, id));
          doc.addProperty("real_qty_total", 0);
          return doc;
        });
        row.addProperty("real_qty_total", row.get("real_qty_total").getAsInt() + order.get("real_qty").getAsInt());
      }
      return Map.of("data", new ArrayList<>(byAccount.values()));
    });
    // the applications of a store for one day, in the states asked for
    server.command("quanorio.facemask.facemask_order.find", request -> {
      String teamId = ownTeam(store, request);
      String belongDate = request.string("belong_date");
      List<JsonObject> found = new ArrayList<>();
      for (JsonObject order : orders(store, teamId)) {
        if (text(order, "belong_date").equals(belongDate) && listed(request.body.get("state"), order.get("state"))) {
          found.add(answer(store, order));
        }
      }
      return Commands.page(request, found);
    });
    server.command("quanorio.facemask.facemask_order.approval", request -> {
      JsonObject order = order(store, request);
      if (order.get("state").getAsInt() != APPLIED) {
        throw new StubServer.ApiError(400104, "order_state_invalid", "申请已处理");
      }
      order.addProperty("state", request.body.get("agree").getAsBoolean() ? APPROVED : REJECTED);
      return Map.of("ok", true);
    });
    server.command("quanorio.facemask.facemask_order.batch_agree", request -> {
      String teamId = ownTeam(store, request);
      String belongDate = request.string("belong_date");
      int agreed = 0;
      for (JsonObject order : orders(store, teamId)) {
        if (text(order, "belong_date").equals(belongDate) && order.get("state").getAsInt() == APPLIED) {
          order.addProperty("state", APPROVED);
          agreed++;
        }
      }
      return Map.of("ok", true, "count", agreed);
    });
    server.command("quanorio.facemask.facemask_order.get", request -> answer(store, order(store, request)));
    // the hand-out after the member's code is scanned: the real quantity leaves the stock
    server.command("quanorio.facemask.facemask_order.distribute", request -> {
      JsonObject order = order(store, request);
      if (order.get("state").getAsInt() != APPROVED) {
        throw new StubServer.ApiError(400104, "order_state_invalid", "该申请不可发放");
      }
      int qty = positive(request, "real_qty");
      if (qty > order.get("qty").getAsInt()) {
        throw new StubServer.ApiError(400105, "real_qty_invalid", "发放数量不能大于申领数量");
      }
      if (qty > stock(store, text(order, "team_id"))) {
        throw new StubServer.ApiError(400102, "stock_not_enough", "库存不足");
      }
      order.addProperty("state", TAKEN);
      order.addProperty("real_qty", qty);
      order.addProperty("take_at", now());
      return Map.of("ok", true);
    });
  }

  /** The stock figures of a store, as the app's Record reads them. */
  static Map<String, Object> record(Store store, String teamId) {
    int entry = flows(store, teamId, ENTRY), allocate = flows(store, teamId, ALLOCATE), scrap = flows(store, teamId, SCRAP);
    int taken = 0, untaken = 0;
    for (JsonObject order : orders(store, teamId)) {
      int state = order.get("state").getAsInt();
      if (state == TAKEN) {
        taken += order.get("real_qty").getAsInt();
      } else if (state == APPROVED) {
        untaken += order.get("qty").getAsInt();
      }
    }
    int stock = entry - allocate - scrap - taken;
    Map<String, Object> record = new LinkedHashMap<>();
    record.put("_id", "stock-" + teamId);
    record.put("stock_qty", stock);
    record.put("entry_total", entry);
    record.put("distribute_total", taken);
    record.put("untake_total", untaken);
    record.put("balance_total", stock - untaken);
    record.put("allocate_total", allocate);
    record.put("scrap_total", scrap);
    return record;
  }

  static int stock(Store store, String teamId) {
    return (int) record(store, teamId).get("stock_qty");
  }

  private static int flows(Store store, String teamId, int type) {
    int sum = 0;
    for (JsonObject flow : store.find("facemask_flows", "team_id", teamId)) {
      if (flow.get("type").getAsInt() == type) {
        sum += flow.get("qty").getAsInt();
      }
    }
    return sum;
  }

  private static void flow(Store store, String teamId, int type, int qty, String note) {
    JsonObject flow = new JsonObject();
    flow.addProperty("team_id", teamId);
    flow.addProperty("type", type);
    flow.addProperty("qty", qty);
    flow.addProperty("note", note);
    flow.addProperty("created_at", now());
    store.insert("facemask_flows", flow);
  }

  /** A store's orders; a seed order's day ("belong_day", from today) becomes its belong_date (yyyyMMdd). */
  private static List<JsonObject> orders(Store store, String teamId) {
    List<JsonObject> orders = store.find("facemask_orders", "team_id", teamId);
    for (JsonObject order : orders) {
      if (!order.has("belong_date")) {
        order.addProperty("belong_date", Integer.parseInt(day(order.get("belong_day").getAsInt())));
      }
    }
    return orders;
  }

  private static JsonObject order(Store store, StubServer.Request request) throws StubServer.ApiError {
    JsonObject order = store.one("facemask_orders", "_id", request.string("_id"));
    if (order == null) {
      throw new StubServer.ApiError(404102, "order_not_found", "申请不存在");
    }
    owner(store, request.requireAccount(), text(order, "team_id"));
    orders(store, text(order, "team_id"));
    return order;
  }

  /** An order as the app's Mask reads it: with the member's account and the store. */
  private static JsonObject answer(Store store, JsonObject order) {
    JsonObject answer = order.deepCopy();
    answer.add("account_info", accountInfo(store, text(order, "account_id")));
    JsonObject team = store.one("teams", "_id", text(order, "team_id"));
    JsonObject teamInfo = new JsonObject();
    teamInfo.addProperty("team_id", text(order, "team_id"));
    teamInfo.addProperty("team_name", team == null ? "" : text(team, "team_name"));
    answer.add("team_info", teamInfo);
    return answer;
  }

  private static JsonObject accountInfo(Store store, String accountId) {
    Store.Account account = store.accountById(accountId);
    JsonObject info = new JsonObject();
    info.addProperty("_id", accountId);
    info.addProperty("name", account == null ? "" : account.name);
    info.addProperty("phone", account == null ? "" : account.mobile);
    return info;
  }

  /** The request's team_id, a store the signed-in account owns. */
  private static String ownTeam(Store store, StubServer.Request request) throws StubServer.ApiError {
    String teamId = request.string("team_id");
    if (teamId == null || store.one("teams", "_id", teamId) == null) {
      throw new StubServer.ApiError(404103, "team_not_found", "门店不存在");
    }
    owner(store, request.requireAccount(), teamId);
    return teamId;
  }

  private static void owner(Store store, Store.Account account, String teamId) throws StubServer.ApiError {
    for (JsonObject member : store.find("team_members", "team_id", teamId)) {
      if (account._id.equals(text(member, "account_id")) && member.get("is_owner").getAsBoolean()) {
        return;
      }
    }
    throw new StubServer.ApiError(403101, "not_team_owner", "无权操作该门店");
  }

  private static int positive(StubServer.Request request, String field) throws StubServer.ApiError {
    JsonElement value = request.body.get(field);
    int qty = value == null || value.isJsonNull() ? 0 : value.getAsInt();
    if (qty <= 0) {
      throw new StubServer.ApiError(400106, "qty_invalid", "请输入数量");
    }
    return qty;
  }

  /** True when the request lists no values, or lists this one. */
  private static boolean listed(JsonElement wanted, JsonElement value) {
    if (wanted == null || !wanted.isJsonArray() || wanted.getAsJsonArray().size() == 0) {
      return true;
    }
    for (JsonElement item : wanted.getAsJsonArray()) {
      if (value != null && item.getAsString().equals(value.getAsString())) {
        return true;
      }
    }
    return false;
  }

  static String text(JsonObject doc, String field) {
    JsonElement value = doc.get(field);
    return value == null || value.isJsonNull() ? "" : value.getAsString();
  }

  /** The day that many days from today, as yyyyMMdd. */
  private static String day(int offset) {
    return new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + offset * 86_400_000L));
  }

  private static String now() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
  }
}
