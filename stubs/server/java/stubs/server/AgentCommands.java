/**
 * Stand-in commands of biz_cost_agent: a staff member's applications to have the service fee collected
 * by someone else (quanorio_boss.staff.collect_apply.*), their collection mandates (…staff.mandate.*) and the
 * merchant's teams they apply to. Documents "collect_applies" carry the fields of CostAgentDetailsResponse plus
 * team_id and account_id; states: 1 made (its mandate not signed yet), 50 waiting for the team owner, 100
 * agreed, 20 rejected, 10 retracted, -100 ended. maturity_days counts the days to end_date, the collector's
 * ID card's last day. Documents "mandates": {apply_id, team_id, mandate_no, principal_sign, trustee_sign}; both
 * signed, the application goes to the owner. A seed application may give its end as days from the start
 * ("end_in_days").
 */
package stubs.server;

import static stubs.server.TeamCommands.num;
import static stubs.server.TeamCommands.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Keeps a team member's service-fee collection applications and their mandates in the store as
 * server commands, and moves each application through its states. A new or corrected application
 * passes check and lands in state 1. mandate.init draws up a mandate for it, the principal and
 * then the trustee sign, and the trustee's signature sets the application to 50 and links the
 * mandate. The owner's agree or reject then moves it from 50 to 100 or 20. Each application and
 * mandate command first resolves the caller's membership of the request's team through member, and
 * mandate pages are redrawn from the stored documents on every request.
 */
final class AgentCommands {

  /**
   * Dates take the eight-digit yyyyMMdd form; being the same length and all digits, such strings
   * compare in calendar order, which the checks in check rely on.
   */
  private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

  private AgentCommands() {}

  static void register(StubServer server, Store store) {
    for (JsonObject apply : store.all("collect_applies")) {
      if (apply.has("end_in_days")) {
        // The seed's day count becomes today's date plus that many days, stored as a yyyyMMdd
        // number. Removing end_in_days means a document is converted only once.
        apply.addProperty("end_date", Integer.parseInt(LocalDate.now().plusDays(apply.remove("end_in_days").getAsInt()).format(DAY)));
      }
    }
    server.file("mandate-", name -> {
      // A file name of the form mandate-<id>.png is cut down to <id>; an unknown id gives null
      // instead of a picture.
      JsonObject mandate = store.one("mandates", "_id", name.substring("mandate-".length()).replace(".png", ""));
      return mandate == null ? null : SignCommands.png(page(store, mandate));
    });

    // An applicant's applications (staff_id), the team's by state for its owner
    server.command("quanorio_boss.staff.collect_apply.find", request -> {
      JsonObject caller = member(store, request);
      String staffId = request.string("staff_id");
      // Without a staff_id only the owner may list the team's applications; with one, the caller
      // must be that staff member or the owner.
      if (staffId.isEmpty() ? !owner(caller) : !staffId.equals(str(caller, "staff_id")) && !owner(caller)) {
        throw new StubServer.ApiError(403301, "not_allowed", "无权查看代收申请");
      }
      // An absent or empty state array means no state filter.
      List<Integer> states = new ArrayList<>();
      if (request.body.has("state")) {
        request.body.getAsJsonArray("state").forEach(state -> states.add(state.getAsInt()));
      }
      List<JsonObject> found = new ArrayList<>();
      for (JsonObject apply : store.find("collect_applies", "team_id", request.string("team_id"))) {
        if ((staffId.isEmpty() || staffId.equals(str(apply, "staff_id"))) && (states.isEmpty() || states.contains(num(apply, "state")))) {
          found.add(answer(store, apply));
        }
      }
      // created_at strings are compared as text, newest first.
      found.sort(Comparator.comparing((JsonObject apply) -> str(apply, "created_at")).reversed());
      return Commands.page(request, found);
    });
    // own=false lets the owner read an application that is not their own.
    server.command("quanorio_boss.staff.collect_apply.get", request -> answer(store, apply(store, request, false)));

    // A new application, or a rejected or retracted one corrected
    server.command("quanorio_boss.staff.collect_apply.upgrade", request -> {
      JsonObject caller = member(store, request);
      if (!str(caller, "staff_id").equals(request.string("staff_id"))) {
        throw new StubServer.ApiError(403302, "not_allowed", "只能为本人申请代收");
      }
      JsonObject apply;
      // A new application is refused while the same staff member has one in this team in state 1,
      // 50 or 100; rejected, retracted or ended ones do not block it.
      if (request.string("_id").isEmpty()) {
        for (JsonObject open : store.find("collect_applies", "staff_id", str(caller, "staff_id"))) {
          if (str(open, "team_id").equals(str(caller, "team_id")) && List.of(1, 50, 100).contains(num(open, "state"))) {
            throw new StubServer.ApiError(400301, "apply_exists", "已有进行中的代收申请");
          }
        }
        apply = new JsonObject();
      } else {
        // Correcting is limited to the applicant's own application and only after it was rejected
        // (20) or retracted (10).
        apply = apply(store, request, true);
        if (num(apply, "state") != 20 && num(apply, "state") != 10) {
          throw new StubServer.ApiError(400302, "apply_not_editable", "该代收申请不能修改");
        }
      }
      // Validation runs before any field is copied, so a failing request leaves an existing
      // application unchanged.
      check(store, request);
      for (String key : List.of("team_id", "biz_district_id", "staff_id", "card_holder_name", "collect_id_card_no", "from_date", "end_date",
          "card_holder_bank_card_no", "bank_branch", "bank_branch_name", "bank_location", "collect_phone", "collect_id_card_front",
          "collect_id_card_back", "bank_card_front")) {
        apply.add(key, request.body.get(key));
      }
      apply.addProperty("account_id", request.requireAccount()._id);
      // Going back to state 1 and dropping note and collect_mandate_id means a corrected
      // application needs a freshly signed mandate before the owner sees it again.
      apply.addProperty("state", 1);
      apply.addProperty("created_at", LeaveCommands.now());
      apply.remove("note");
      apply.remove("collect_mandate_id");
      // A corrected application already carries an _id, so only a new one is inserted.
      if (!apply.has("_id")) {
        store.insert("collect_applies", apply);
      }
      return answer(store, apply);
    });
    // Retract only works while the owner has not decided (50 to 10); expire only ends an agreed
    // one (100 to -100).
    server.command("quanorio_boss.staff.collect_apply.retract", request -> move(apply(store, request, true), 50, 10));
    server.command("quanorio_boss.staff.collect_apply.expire", request -> move(apply(store, request, true), 100, -100));
    server.command("quanorio_boss.staff.collect_apply.update_collect_phone", request -> {
      JsonObject apply = apply(store, request, true);
      String phone = request.string("collect_phone");
      if (num(apply, "state") != 100) {
        throw new StubServer.ApiError(400303, "apply_not_agreed", "代收申请未生效");
      }
      // The number must be 11 digits: a 1, then a digit from 3 to 9, then nine more digits.
      // Resending the stored number is refused as well.
      if (!phone.matches("1[3-9]\\d{9}") || phone.equals(str(apply, "collect_phone"))) {
        throw new StubServer.ApiError(400304, "phone_invalid", "手机号码不正确");
      }
      apply.addProperty("collect_phone", phone);
      return Map.of("ok", true);
    });

    // The team owner's review
    server.command("quanorio_boss.staff.collect_apply.agree", request -> {
      // ownersApply confirms the caller is the owner. move then refuses anything not in state 50,
      // so agree_at is stamped only on a real change.
      JsonObject apply = ownersApply(store, request);
      move(apply, 50, 100);
      apply.addProperty("agree_at", LeaveCommands.now());
      return Map.of("ok", true);
    });
    server.command("quanorio_boss.staff.collect_apply.reject", request -> {
      JsonObject apply = ownersApply(store, request);
      // The note is checked before move, so a blank reason leaves the application waiting in state
      // 50.
      if (request.string("note").isBlank()) {
        throw new StubServer.ApiError(400305, "note_required", "请输入驳回原因");
      }
      move(apply, 50, 20);
      apply.addProperty("note", request.string("note"));
      return Map.of("ok", true);
    });

    // The collection mandate: drawn up for a made application, signed by the applicant, then the collector
    server.command("quanorio_boss.staff.mandate.init", request -> {
      // The application comes from target_id, not _id. A wrong type, a different team or another
      // person's application all answer as not found.
      JsonObject apply = store.one("collect_applies", "_id", request.string("target_id"));
      JsonObject caller = member(store, request);
      if (apply == null || !"collect_bank_card".equals(request.string("type")) || !str(apply, "team_id").equals(request.string("team_id"))
          || !str(apply, "staff_id").equals(str(caller, "staff_id"))) {
        throw new StubServer.ApiError(404301, "apply_not_found", "代收申请不存在");
      }
      // Once the trustee has signed, the application has left state 1, so init cannot draw a
      // second mandate for it.
      if (num(apply, "state") != 1) {
        throw new StubServer.ApiError(400306, "mandate_signed", "代收协议已签署");
      }
      JsonObject mandate = null;
      // A mandate without the trustee's signature is reused, so repeated init calls return the
      // same number. If several exist, the last one found wins.
      for (JsonObject drawn : store.find("mandates", "apply_id", str(apply, "_id"))) {
        if (!drawn.has("trustee_sign")) {
          mandate = drawn;
        }
      }
      if (mandate == null) {
        mandate = new JsonObject();
        mandate.addProperty("apply_id", str(apply, "_id"));
        mandate.addProperty("team_id", str(apply, "team_id"));
        // The number is DS, today's yyyyMMdd and the count of all stored mandates plus one, padded
        // to three digits. With four mandates stored the suffix is 005; past 999 it grows to four
        // digits.
        mandate.addProperty("mandate_no", "DS" + LocalDate.now().format(DAY) + String.format("%03d", store.all("mandates").size() + 1));
        store.insert("mandates", mandate);
      }
      return mandateAnswer(store, request, mandate);
    });
    server.command("quanorio_boss.staff.mandate.get", request -> mandateAnswer(store, request, mandate(store, request, false)));
    server.command("quanorio_boss.staff.mandate.principal_sign", request -> {
      JsonObject mandate = mandate(store, request, true);
      // A second principal signature overwrites the first while the trustee has not signed.
      sign(mandate, "principal_sign", request);
      return mandateAnswer(store, request, mandate);
    });
    server.command("quanorio_boss.staff.mandate.trustee_sign", request -> {
      // mandate(…, true) requires the applicant's membership, so the trustee's signature is also
      // sent from the applicant's session.
      JsonObject mandate = mandate(store, request, true);
      if (!mandate.has("principal_sign")) {
        throw new StubServer.ApiError(400307, "principal_first", "请申请人先签字");
      }
      sign(mandate, "trustee_sign", request);
      JsonObject apply = store.one("collect_applies", "_id", str(mandate, "apply_id"));
      // Both signatures present, the application goes to the owner (50) with its apply time and
      // the mandate that made it.
      apply.addProperty("state", 50);
      apply.addProperty("apply_at", LeaveCommands.now());
      apply.addProperty("collect_mandate_id", str(mandate, "_id"));
      return mandateAnswer(store, request, mandate);
    });
    // the merchant's teams the caller works in (the collection is for all of them)
    server.command("quanorio.team.team.merchant_team_find", request -> {
      Store.Account account = request.requireAccount();
      // The request's team only supplies the merchant. An unknown team gives an empty list.
      JsonObject team = store.one("teams", "_id", request.string("team_id"));
      List<JsonObject> teams = new ArrayList<>();
      for (JsonObject member : store.find("team_members", "account_id", account._id)) {
        JsonObject other = store.one("teams", "_id", str(member, "team_id"));
        // Only memberships in state 100 count, and the request's own team is listed too; each
        // item's _id is the membership's, not the team's.
        if (team != null && other != null && str(other, "merchant_id").equals(str(team, "merchant_id")) && num(member, "state") == 100) {
          JsonObject info = new JsonObject();
          info.addProperty("_id", str(other, "_id"));
          info.addProperty("name", str(other, "team_name"));
          JsonObject item = new JsonObject();
          item.addProperty("_id", str(member, "_id"));
          item.addProperty("staff_id", str(member, "staff_id"));
          item.add("team_info", info);
          teams.add(item);
        }
      }
      return Commands.page(request, teams);
    });
  }

  /** The caller's membership of the request's team. */
  private static JsonObject member(Store store, StubServer.Request request) throws StubServer.ApiError {
    // A null from LeaveCommands.member means the caller has no membership in this team, answered
    // as 403303.
    JsonObject member = LeaveCommands.member(store, request.string("team_id"), request.requireAccount()._id);
    if (member == null) {
      throw new StubServer.ApiError(403303, "not_member", "不是该团队成员");
    }
    return member;
  }

  private static boolean owner(JsonObject member) {
    // A membership without is_owner counts as an ordinary member.
    return member.has("is_owner") && member.get("is_owner").getAsBoolean();
  }

  /** The application _id of the request's team: the applicant's own (or, to read, one of the owner's team). */
  private static JsonObject apply(Store store, StubServer.Request request, boolean own) throws StubServer.ApiError {
    JsonObject caller = member(store, request);
    JsonObject apply = store.one("collect_applies", "_id", request.string("_id"));
    // An application of another team answers as not found, the same as an unknown _id.
    if (apply == null || !str(apply, "team_id").equals(request.string("team_id"))) {
      throw new StubServer.ApiError(404301, "apply_not_found", "代收申请不存在");
    }
    // The applicant always passes. Anyone else is refused when own is true, or when own is false
    // and they are not the owner.
    if (!str(apply, "staff_id").equals(str(caller, "staff_id")) && (own || !owner(caller))) {
      throw new StubServer.ApiError(403301, "not_allowed", "无权查看代收申请");
    }
    return apply;
  }

  private static JsonObject ownersApply(Store store, StubServer.Request request) throws StubServer.ApiError {
    // The owner check comes first, so a non-owner gets 403304 even for an id that does not exist.
    if (!owner(member(store, request))) {
      throw new StubServer.ApiError(403304, "not_owner", "只有站长可以审核代收申请");
    }
    return apply(store, request, false);
  }

  /**
   * Acts as a compare-and-set on state. It returns the ok map so that retract and expire can hand
   * it back directly.
   */
  private static Map<String, Object> move(JsonObject apply, int from, int to) throws StubServer.ApiError {
    if (num(apply, "state") != from) {
      throw new StubServer.ApiError(400308, "apply_state_changed", "代收申请状态已变化");
    }
    apply.addProperty("state", to);
    return Map.of("ok", true);
  }

  /** The application's fields as the app checks them again: the pictures stored, the collector's ID card and debit card. */
  private static void check(Store store, StubServer.Request request) throws StubServer.ApiError {
    // Only the first storage document is read; an empty storage collection makes get(0) throw.
    JsonArray stored = store.all("storage").get(0).getAsJsonArray("keys");
    for (String key : List.of("collect_id_card_front", "collect_id_card_back", "bank_card_front")) {
      // Holding the store's monitor keeps this read from interleaving with other code that
      // synchronizes on the store.
      synchronized (store) {
        // A picture key missing from the body reads as null, which the array does not contain, so
        // it fails like a key that was never uploaded.
        if (!stored.contains(request.body.get(key))) {
          throw new StubServer.ApiError(400201, "file_not_found", "证件照片未上传");
        }
      }
    }
    if (request.string("card_holder_name").isBlank() || !RealNameCommands.validIdNumber(request.string("collect_id_card_no"))) {
      throw new StubServer.ApiError(400101, "identity_card_id_invalid", "身份证号码不正确");
    }
    String from = request.string("from_date");
    String end = request.string("end_date");
    // Both dates must be eight digits with from no later than end. An end equal to today still
    // passes; yesterday fails.
    if (!from.matches("\\d{8}") || !end.matches("\\d{8}") || from.compareTo(end) > 0 || end.compareTo(LocalDate.now().format(DAY)) < 0) {
      throw new StubServer.ApiError(400309, "idcard_expired", "身份证有效期不正确");
    }
    String number = request.string("card_holder_bank_card_no");
    // The bin lookup only runs for numbers that pass the Luhn check. The card must be a debit card
    // (DC) of the bank named in bank_branch.
    JsonObject bin = RealNameCommands.luhn(number) ? RealNameCommands.cardBin(store, number) : null;
    if (bin == null || !"DC".equals(str(bin, "card_type")) || !str(bin, "bank").equals(request.string("bank_branch"))) {
      throw new StubServer.ApiError(400301, "bank_card_invalid", "银行卡号不正确");
    }
    // bank_location must be present as a non-empty array.
    if (request.string("bank_branch_name").isBlank() || !request.body.has("bank_location") || request.body.getAsJsonArray("bank_location").isEmpty()) {
      throw new StubServer.ApiError(400310, "bank_branch_required", "请填写开户支行和开户地");
    }
    if (!request.string("collect_phone").matches("1[3-9]\\d{9}")) {
      throw new StubServer.ApiError(400304, "phone_invalid", "手机号码不正确");
    }
  }

  private static String storageUrl(Store store) {
    // The URL prefix is the first storage document's url; answer appends the stored key to it
    // directly.
    return str(store.all("storage").get(0), "url");
  }

  /** An application as CostAgentDetailsResponse (and CostAgent) reads it. */
  private static JsonObject answer(Store store, JsonObject apply) {
    // The deep copy keeps staff_info, the _url fields and maturity_days out of the stored
    // document.
    JsonObject answer = apply.deepCopy();
    Store.Account applicant = store.accountById(str(apply, "account_id"));
    JsonObject staff = new JsonObject();
    // A missing account gives empty name and ID fields rather than failing the answer.
    staff.addProperty("name", applicant == null ? "" : applicant.name);
    staff.addProperty("identity_card_id", applicant == null ? "" : applicant.id_card_no);
    answer.add("staff_info", staff);
    for (String key : List.of("collect_id_card_front", "collect_id_card_back", "bank_card_front")) {
      answer.addProperty(key + "_url", storageUrl(store) + str(apply, key));
    }
    if (num(apply, "state") == 100) {
      // Counts days from today to end_date only for agreed applications: 30 days ahead gives 30,
      // yesterday gives -1.
      answer.addProperty("maturity_days", ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(apply, "end_date"), DAY)));
    }
    return answer;
  }

  /** The mandate _id of the request's team; to sign, the applicant's own and not yet signed by that party. */
  private static JsonObject mandate(Store store, StubServer.Request request, boolean toSign) throws StubServer.ApiError {
    JsonObject mandate = store.one("mandates", "_id", request.string("_id"));
    JsonObject apply = mandate == null ? null : store.one("collect_applies", "_id", str(mandate, "apply_id"));
    JsonObject caller = member(store, request);
    // Every failure here answers as not found, including a caller who may not see the mandate. A
    // mandate without an application is treated the same way.
    if (apply == null || !str(mandate, "team_id").equals(request.string("team_id"))
        || (!str(apply, "staff_id").equals(str(caller, "staff_id")) && (toSign || !owner(caller)))) {
      throw new StubServer.ApiError(404302, "mandate_not_found", "代收协议不存在");
    }
    // After the trustee's signature neither party can sign again.
    if (toSign && mandate.has("trustee_sign")) {
      throw new StubServer.ApiError(400306, "mandate_signed", "代收协议已签署");
    }
    return mandate;
  }

  private static void sign(JsonObject mandate, String party, StubServer.Request request) throws StubServer.ApiError {
    // SignCommands.hasInk decides whether the pad holds a drawing. The raw string is kept and
    // later decoded as a Base64 image by page.
    if (!SignCommands.hasInk(request.string("sign"))) {
      throw new StubServer.ApiError(400202, "sign_img_empty", "请先签名");
    }
    mandate.addProperty(party, request.string("sign"));
  }

  /** AgentContractInfo: the number, the page (Base64 PNG, with the signatures made) and its address. */
  private static JsonObject mandateAnswer(Store store, StubServer.Request request, JsonObject mandate) {
    JsonObject answer = new JsonObject();
    answer.addProperty("ok", true);
    answer.addProperty("_id", str(mandate, "_id"));
    answer.addProperty("mandate_no", str(mandate, "mandate_no"));
    JsonArray images = new JsonArray();
    // The page is rendered afresh on every answer, so it always shows the signatures present now.
    images.add(Base64.getEncoder().encodeToString(SignCommands.png(page(store, mandate))));
    answer.add("mandate_images", images);
    JsonArray urls = new JsonArray();
    // The address uses the request's Host header and the mandate-<id>.png name that the file
    // handler in register resolves.
    urls.add("http://" + request.headers.get("HOST") + "/files/mandate-" + str(mandate, "_id") + ".png");
    answer.add("asset_urls", urls);
    return answer;
  }

  private static BufferedImage page(Store store, JsonObject mandate) {
    JsonObject apply = store.one("collect_applies", "_id", str(mandate, "apply_id"));
    Store.Account applicant = store.accountById(str(apply, "account_id"));
    // The page is a 360×480 white sheet; the six text lines sit 28 px apart, from y=40 down to
    // y=180.
    BufferedImage page = new BufferedImage(360, 480, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = page.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, 360, 480);
    g.setColor(Color.BLACK);
    String[] lines = {"Service fee collection mandate", "No. " + str(mandate, "mandate_no"),
        "Principal: " + applicant.name + " " + applicant.id_card_no,
        "Collector: " + str(apply, "card_holder_name") + " " + str(apply, "collect_id_card_no"),
        "Card: " + str(apply, "bank_branch") + " " + str(apply, "card_holder_bank_card_no"),
        "Valid: " + str(apply, "from_date") + " - " + str(apply, "end_date")};
    for (int i = 0; i < lines.length; i++) {
      g.drawString(lines[i], 20, 40 + 28 * i);
    }
    // the pad's ink is white: the signatures go on dark fields
    String[] parties = {"principal_sign", "trustee_sign"};
    for (int i = 0; i < parties.length; i++) {
      g.setColor(Color.DARK_GRAY);
      // The principal's field starts at x=20 and the trustee's at x=185, each 155×120 at y=260. An
      // unsigned party's field stays dark grey.
      g.fillRect(20 + 165 * i, 260, 155, 120);
      JsonElement sign = mandate.get(parties[i]);
      if (sign != null) {
        try {
          // The MIME decoder tolerates line breaks in the Base64 text. The image is scaled into
          // its field, and read failures become unchecked so page can serve both the file route
          // and mandateAnswer.
          g.drawImage(ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(sign.getAsString()))), 20 + 165 * i, 260, 155, 120, null);
        } catch (IOException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    g.dispose();
    return page;
  }
}
