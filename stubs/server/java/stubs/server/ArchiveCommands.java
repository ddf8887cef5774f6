/**
 * Stand-in commands of biz_archive: a team member's work profile (ArchiveInfo, answered by
 * get_staff_info for a team_account_map_id: the member's "staff_archives" document, identity, bank card,
 * contract and individual registration), the customer numbers in force per platform ("custom_ids") and
 * the profile a joining member fills in (create_staff).
 */
package stubs.server;

import static stubs.server.TeamCommands.num;
import static stubs.server.TeamCommands.str;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ArchiveCommands {

  private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;
  private static final List<String> EDUCATIONS = List.of("初中及以下", "中专", "高中", "大专", "本科", "本科以上");

  private ArchiveCommands() {}

  static void register(StubServer server, Store store) {
    // The customer numbers: per platform, the latest that has started
    server.command("quanorio.custom_map.custom_map.find_new_custom_ids", request -> {
      member(store, request);
      String today = LocalDate.now().format(DAY);
      Map<String, JsonObject> latest = new LinkedHashMap<>();
      for (JsonObject id : store.find("custom_ids", "team_account_map_id", request.string("team_account_map_id"))) {
        JsonObject shown = latest.get(str(id, "platform_type"));
        if (str(id, "start_date").compareTo(today) <= 0 && (shown == null || str(id, "start_date").compareTo(str(shown, "start_date")) > 0)) {
          latest.put(str(id, "platform_type"), id);
        }
      }
      return Map.of("data", new ArrayList<>(latest.values()));
    });
    // The profile of a member joining by an invitation
    server.command("quanorio.team_invitation.team_invitation.create_staff", request -> {
      Store.Account account = request.requireAccount();
      JsonObject invitation = store.one("team_invitations", "_id", request.string("team_invitation_id"));
      if (invitation == null || !account._id.equals(str(invitation, "account_id"))) {
        throw new StubServer.ApiError(404021, "invitation_not_found", "申请不存在");
      }
      String phone = request.string("emergency_contact_phone").replace(" ", "");
      if (request.string("often_address").isBlank() || !phone.matches("1[3-9]\\d{9}") || !EDUCATIONS.contains(request.string("education"))) {
        throw new StubServer.ApiError(400401, "archive_invalid", "档案信息不完整");
      }
      LocalDate entry = day(request.string("entry_date"));
      LocalDate signed = day(request.string("signed_date"));
      if (entry.isAfter(signed) || signed.isAfter(LocalDate.now())) {
        throw new StubServer.ApiError(400402, "archive_date_invalid", "合作日期不能晚于合同生效日期");
      }
      JsonObject archive = null;
      for (JsonObject doc : store.find("staff_archives", "account_id", account._id)) {
        if (str(doc, "team_id").equals(str(invitation, "team_id"))) {
          archive = doc;
        }
      }
      if (archive == null) {
        archive = new JsonObject();
        archive.addProperty("account_id", account._id);
        archive.addProperty("team_id", str(invitation, "team_id"));
        store.insert("staff_archives", archive);
      }
      for (String key : List.of("often_address", "education", "entry_date", "signed_date")) {
        archive.addProperty(key, request.string(key));
      }
      archive.addProperty("emergency_contact_phone", phone);
      return Map.of("ok", true);
    });
  }

  /** The work profile of team_account_map_id, for the member or the team's owner (as ArchiveInfo). */
  static JsonObject archiveInfo(Store store, StubServer.Request request) throws StubServer.ApiError {
    JsonObject member = member(store, request);
    Store.Account account = store.accountById(str(member, "account_id"));
    String teamId = str(member, "team_id");
    JsonObject archive = null;
    for (JsonObject doc : store.find("staff_archives", "account_id", account._id)) {
      if (str(doc, "team_id").equals(teamId)) {
        archive = doc;
      }
    }
    JsonObject staff = archive == null ? new JsonObject() : archive.deepCopy();
    staff.addProperty("_id", str(member, "staff_id"));
    staff.addProperty("name", account.name);
    staff.addProperty("phone", account.mobile);
    staff.addProperty("identity_card_id", account.id_card_no);
    staff.addProperty("idcard_type", TeamCommands.idcardType(account));
    staff.addProperty("state", num(member, "state"));
    JsonObject answer = new JsonObject();
    answer.addProperty("account_id", account._id);
    answer.addProperty("team_id", teamId);
    answer.add("staff_info", staff);
    answer.addProperty("staff_is_ok", archive != null);
    answer.addProperty("idcard_is_ok", !account.id_card_no.isEmpty());
    answer.addProperty("verified_is_ok", !account.id_card_no.isEmpty());
    answer.addProperty("bank_card_is_ok", account.profile.has("bank_card_id"));
    answer.addProperty("idcard_type", TeamCommands.idcardType(account));
    if (account.profile.has("idcard_end_date")) {
      answer.addProperty("idcard_effect_days", ChronoUnit.DAYS.between(LocalDate.now(), day(str(account.profile, "idcard_end_date"))));
    }
    JsonObject team = store.one("teams", "_id", teamId);
    String today = LocalDate.now().format(DAY);
    boolean signed = false;
    for (JsonObject contract : store.find("contracts", "account_id", account._id)) {
      JsonObject contractTeam = store.one("teams", "_id", str(contract, "team_id"));
      signed |= num(contract, "state") == 100 && str(contract, "expired_at").compareTo(today) >= 0
          && str(contractTeam, "merchant_id").equals(str(team, "merchant_id"));
    }
    answer.addProperty("signed_is_ok", signed);
    JsonObject registration = BizRegCommands.registration(store, account, teamId);
    answer.addProperty("business_registration_need_show", member.has("open_individual_register") && member.get("open_individual_register").getAsBoolean());
    answer.addProperty("business_registration_state", registration == null ? 1 : num(registration, "state"));
    answer.addProperty("individual_source", registration == null ? num(team, "entrust_source") : num(registration, "source"));
    answer.addProperty("other_channel", BizRegCommands.otherChannel(registration, team));
    return answer;
  }

  /** The member team_account_map_id; the caller must be that member or the owner of its team. */
  private static JsonObject member(Store store, StubServer.Request request) throws StubServer.ApiError {
    Store.Account caller = request.requireAccount();
    JsonObject member = store.one("team_members", "_id", request.string("team_account_map_id"));
    if (member == null) {
      throw new StubServer.ApiError(404401, "archive_not_found", "档案不存在");
    }
    JsonObject own = LeaveCommands.member(store, str(member, "team_id"), caller._id);
    if (!caller._id.equals(str(member, "account_id")) && (own == null || !own.has("is_owner") || !own.get("is_owner").getAsBoolean())) {
      throw new StubServer.ApiError(403401, "not_allowed", "无权查看该档案");
    }
    return member;
  }

  private static LocalDate day(String yyyymmdd) throws StubServer.ApiError {
    try {
      return LocalDate.parse(yyyymmdd, DAY);
    } catch (DateTimeParseException e) {
      throw new StubServer.ApiError(400402, "archive_date_invalid", "日期不正确");
    }
  }
}
