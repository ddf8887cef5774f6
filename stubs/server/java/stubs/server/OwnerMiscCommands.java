/**
 * Stand-in commands and pages of the owner's questionnaires, the data compass and the
 * coach suggestions. Collections: "questionnaires" (as the app's QuestionnaireModel; the template's url
 * is a path of this stand-in) and "coach_suggests" (as CoachSuggest, with merchant_id and staff_id). The
 * questionnaire and dashboard pages are small HTML pages computed from the store.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class OwnerMiscCommands {

  private OwnerMiscCommands() {}

  static void register(StubServer server, Store store) {
    // the signed-in account's questionnaires in the states asked for, by _id as the request sorts
    server.command("quanorio.questionnaire.questionnaire.find", request -> {
      Store.Account account = request.requireAccount();
      JsonElement states = request.body.get("state");
      List<JsonObject> found = new ArrayList<>();
      for (JsonObject doc : store.find("questionnaires", "account_id", account._id)) {
        if (states == null || states.getAsJsonArray().contains(doc.get("state"))) {
          JsonObject answer = doc.deepCopy();
          JsonObject template = answer.getAsJsonObject("template_info");
          template.addProperty("url", host(request) + MaskCommands.text(template, "url"));
          found.add(answer);
        }
      }
      JsonObject meta = request.body.has("_meta") ? request.body.getAsJsonObject("_meta") : new JsonObject();
      JsonObject sort = meta.has("sort") ? meta.getAsJsonObject("sort") : null;
      if (sort != null && sort.has("_id")) {
        Comparator<JsonObject> byId = Comparator.comparing(doc -> MaskCommands.text(doc, "_id"));
        found.sort(sort.get("_id").getAsInt() < 0 ? byId.reversed() : byId);
      }
      return Commands.page(request, found);
    });
    server.page("/questionnaire/survey", query -> {
      JsonObject doc = store.one("questionnaires", "_id", query.get("questionnaire_id"));
      if (doc == null) {
        return html("Questionnaire", "No such questionnaire.");
      }
      JsonObject template = doc.getAsJsonObject("template_info");
      return html(MaskCommands.text(template, "title"), MaskCommands.text(template, "summary"));
    });
    // the data hub's dashboard address for a merchant (or a team) of the signed-in owner
    server.command("quanorio.jump_to_datahub.jump_to_datahub.jump", request -> {
      Store.Account account = request.requireAccount();
      String domain = request.string("domain");
      if (!domain.equals("owner-app-center") && !domain.equals("worker-kanban")) {
        throw new StubServer.ApiError(400201, "domain_invalid", "未知的数据中心");
      }
      String merchantId = request.string("merchant_id");
      if (merchantId.isEmpty() && !request.string("team_id").isEmpty()) {
        JsonObject team = store.one("teams", "_id", request.string("team_id"));
        merchantId = team == null ? "" : MaskCommands.text(team, "merchant_id");
      }
      JsonObject merchant = store.one("merchants", "_id", merchantId);
      if (merchant == null) {
        throw new StubServer.ApiError(404201, "merchant_not_found", "商户不存在");
      }
      if (!account._id.equals(MaskCommands.text(merchant, "owner_account_id"))) {
        throw new StubServer.ApiError(403201, "not_merchant_owner", "无权查看该商户数据");
      }
      return Map.of("url", host(request) + "/datahub/dashboard?domain=" + domain + "&merchant_id=" + merchantId);
    });
    // the dashboard: the merchant's stations and members in the district, for the month
    server.page("/datahub/dashboard", query -> {
      JsonObject merchant = store.one("merchants", "_id", query.get("merchant_id"));
      if (merchant == null) {
        return html("Operating dashboard", "No such merchant.");
      }
      String district = query.getOrDefault("biz_district_id", "");
      String districtName = "";
      int stations = 0, members = 0;
      for (JsonObject team : store.find("teams", "merchant_id", query.get("merchant_id"))) {
        if (district.isEmpty() || district.equals("null") || district.equals(MaskCommands.text(team, "biz_district_id"))) {
          districtName = district.isEmpty() || district.equals("null") ? "all districts" : MaskCommands.text(team, "biz_district_name");
          stations++;
          members += store.find("team_members", "team_id", MaskCommands.text(team, "_id")).size();
        }
      }
      String date = query.getOrDefault("date", "");
      String month = date.length() == 6 ? date.substring(0, 4) + "-" + date.substring(4) : date;
      return html("Operating dashboard", MaskCommands.text(merchant, "merchant_name") + ", " + districtName + ", " + month
          + ": " + stations + " stations, " + members + " members");
    });
    // a staff member's coach suggestions at a merchant, newest first
    server.command("quanorio_boss.private_coach.coach_suggests.find", request -> {
      request.requireAccount();
      if (request.string("merchant_id").isEmpty() || request.string("staff_id").isEmpty()) {
        throw new StubServer.ApiError(400301, "bad_request", "请求参数错误");
      }
      List<JsonObject> found = new ArrayList<>();
      for (JsonObject doc : store.find("coach_suggests", "staff_id", request.string("staff_id"))) {
        if (MaskCommands.text(doc, "merchant_id").equals(request.string("merchant_id"))) {
          found.add(doc);
        }
      }
      found.sort(Comparator.comparing((JsonObject doc) -> MaskCommands.text(doc, "created_at")).reversed());
      Map<String, Object> page = Commands.page(request, found);
      return Map.of("_meta", page.get("_meta"), "coachSuggests", page.get("data"));
    });
  }

  /** This stand-in's own address, as the app reached it. */
  private static String host(StubServer.Request request) {
    return "http://" + request.headers.get("HOST");
  }

  private static String html(String title, String body) {
    return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + body + "</p></body></html>";
  }
}
