/**
 * The stand-in's commands for individual-business registration (biz_business_registration) and the cloud
 * school (biz_study), on the "individual_registers" documents {account_id, team_id, source, state, reason, no,
 * license_path, tax_step}, and the small web pages of the tax-registration flow and the cloud school. State:
 * 1 not registered, 10 submitted, 100 approved, -100 rejected; source: 10 screenshot, 20 face, 30 tax
 * registration. A team without a document offers its "entrust_source" channel at state 1.
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

final class BizRegCommands {

  private BizRegCommands() {}

  /** The URL markers of the tax-registration pages (get_sign_params); the authority is the account's. */
  private static final String FACE = "/tax/face";
  private static final String BANK_CARD = "/tax/bank-card";
  private static final String REAL_NAME = "/tax/real-name";
  private static final String REAL_PEOPLE_CODE = "/tax/real-people-code";

  static void register(StubServer server, Store store) {
    server.command("quanorio.individual_register.individual_register.get", request -> {
      Store.Account account = request.requireAccount();
      String teamId = memberTeam(store, request, account);
      JsonObject doc = registration(store, account, teamId);
      Map<String, Object> answer = new LinkedHashMap<>();
      JsonObject team = store.one("teams", "_id", teamId);
      if (doc == null) {
        answer.put("state", 1);
        answer.put("source", team.has("entrust_source") ? team.get("entrust_source").getAsInt() : 0);
      } else {
        answer.put("state", doc.get("state").getAsInt());
        answer.put("source", doc.get("source").getAsInt());
        answer.put("reason", text(doc, "reason"));
        answer.put("no", text(doc, "no"));
        answer.put("license_url", doc.has("license_path") ? host(request) + text(doc, "license_path") : "");
      }
      answer.put("other_channel", otherChannel(doc, team));
      return answer;
    });
    // the face channel (20): the registration is filed and waits for review; a registration that another
    // channel filed or got approved stays as it is
    server.command("quanorio.individual_register.individual_register.register_v2", request -> {
      Store.Account account = request.requireAccount();
      String teamId = memberTeam(store, request, account);
      int source = request.body.has("entrust_source") ? request.body.get("entrust_source").getAsInt() : 0;
      if (source != 10 && source != 20 && source != 50) {
        throw new StubServer.ApiError(400101, "entrust_source_invalid", "备案渠道不正确");
      }
      Map<String, Object> answer = new LinkedHashMap<>();
      answer.put("ok", true);
      synchronized (store) {
        JsonObject doc = registration(store, account, teamId);
        int state = doc == null ? 1 : doc.get("state").getAsInt();
        if ((state == 10 || state == 100) && doc.get("source").getAsInt() != source) {
          answer.put("other_channel", true);
          answer.put("state", state);
          return answer;
        }
        if (state != 10 && state != 100) {
          doc = upsert(store, account, teamId, source);
          doc.addProperty("state", 10);
          state = 10;
        }
        answer.put("other_channel", false);
        answer.put("state", state);
        answer.put("register_url", host(request) + "/register/face?team_id=" + teamId);
      }
      return answer;
    });
    server.command("quanorio.individual_register.tax_register.get_sign_params", request -> {
      Map<String, Object> answer = new LinkedHashMap<>();
      answer.put("authority", "zj-" + request.requireAccount()._id);
      answer.put("face_identity", FACE);
      answer.put("bind_bank_card_page", BANK_CARD);
      answer.put("real_authorized_page", REAL_NAME);
      answer.put("real_people_code_page", REAL_PEOPLE_CODE);
      return answer;
    });
    // the tax-registration channel (30), one step a call: the authorization page, then (authorized) the
    // real-name pages, then (face recognized) the data is synchronized and the registration submitted
    server.command("quanorio.individual_register.tax_register.register", request -> {
      Store.Account account = request.requireAccount();
      String teamId = memberTeam(store, request, account);
      if (!"30".equals(request.string("entrust_source"))) {
        throw new StubServer.ApiError(400101, "entrust_source_invalid", "备案渠道不正确");
      }
      Map<String, Object> answer = new LinkedHashMap<>();
      answer.put("ok", true);
      String page = "";
      synchronized (store) {
        JsonObject doc = registration(store, account, teamId);
        int state = doc == null ? 1 : doc.get("state").getAsInt();
        if (state == 1 || state == -100) {
          String step = state == 1 && doc != null ? text(doc, "tax_step") : "";
          doc = upsert(store, account, teamId, 30);
          if (step.equals("authorize")) {
            doc.addProperty("tax_step", "real_name");
            page = REAL_NAME;
          } else if (step.equals("real_name")) {
            doc.addProperty("tax_step", "done");
            doc.addProperty("state", 10);
            state = 10;
          } else {
            doc.addProperty("state", 1);
            doc.addProperty("reason", "");
            doc.addProperty("tax_step", "authorize");
            page = "/tax/start";
          }
        }
        answer.put("state", state);
        answer.put("tax_url", page.isEmpty() ? "" : host(request) + page + "?team_id=" + teamId + "&account_id=" + account._id);
      }
      return answer;
    });
    // biz_study: the cloud school's address for the signed-in account
    server.command("quanorio.study.study_login.get_h5_url",
        request -> Map.of("url", host(request) + "/study/school?account_id=" + request.requireAccount()._id));

    // the pages the web flows load
    server.page("/tax/start", q -> html("Tax registration", "Authorize the tax service to register your business.",
        "/tax/authorized?team_id=" + q.get("team_id") + "&authority=zj-" + q.get("account_id"), "Authorize"));
    server.page("/tax/authorized", q -> html("Authorized", "The tax service is authorized.", null, null));
    server.page(REAL_NAME, q -> html("Real name", "Confirm your real name and bank card.", BANK_CARD + "?team_id=" + q.get("team_id"), "Bank card"));
    server.page(BANK_CARD, q -> html("Bank card", "<input type=\"file\" accept=\"image/*\">", REAL_PEOPLE_CODE + "?team_id=" + q.get("team_id"), "Next"));
    server.page(REAL_PEOPLE_CODE, q -> html("Real-person code", "<input type=\"file\" accept=\"video/*\" capture>", FACE + "?team_id=" + q.get("team_id"), "Face recognition"));
    server.page(FACE, q -> html("Face recognition", "Face recognized.", null, null));
    server.page("/register/face", q -> html("Face registration", "Your registration is under review.", null, null));
    server.page("/study/school", q -> html("Cloud school", "Courses for " + q.get("account_id") + ": Safe riding, Customer service.", null, null));
  }

  /** The team of the request; the account must be one of its members. */
  private static String memberTeam(Store store, StubServer.Request request, Store.Account account) throws StubServer.ApiError {
    String teamId = request.string("team_id");
    for (JsonObject member : store.find("team_members", "team_id", teamId)) {
      if (account._id.equals(text(member, "account_id"))) {
        return teamId;
      }
    }
    throw new StubServer.ApiError(404101, "team_member_not_found", "您不是该团队成员");
  }

  /** True when the registration was filed (not state 1) on another channel than the team's own (its entrust_source). */
  static boolean otherChannel(JsonObject registration, JsonObject team) {
    return registration != null && team != null && team.has("entrust_source") && registration.get("state").getAsInt() != 1
        && registration.get("source").getAsInt() != team.get("entrust_source").getAsInt();
  }

  static JsonObject registration(Store store, Store.Account account, String teamId) {
    for (JsonObject doc : store.find("individual_registers", "team_id", teamId)) {
      if (account._id.equals(text(doc, "account_id"))) {
        return doc;
      }
    }
    return null;
  }

  /** The account's registration in the team (made when there is none), on the given channel. */
  private static JsonObject upsert(Store store, Store.Account account, String teamId, int source) {
    JsonObject doc = registration(store, account, teamId);
    if (doc == null) {
      doc = new JsonObject();
      doc.addProperty("account_id", account._id);
      doc.addProperty("team_id", teamId);
      doc.addProperty("state", 1);
      store.insert("individual_registers", doc);
    }
    doc.addProperty("source", source);
    return doc;
  }

  private static String text(JsonObject doc, String field) {
    return doc.has(field) && !doc.get(field).isJsonNull() ? doc.get(field).getAsString() : "";
  }

  /** This stand-in's own address, as the app reached it. */
  private static String host(StubServer.Request request) {
    return "http://" + request.headers.get("HOST");
  }

  static String html(String title, String body, String link, String linkText) {
    return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + body + "</p>"
        + (link == null ? "" : "<a href=\"" + link + "\">" + linkText + "</a>") + "</body></html>";
  }
}
