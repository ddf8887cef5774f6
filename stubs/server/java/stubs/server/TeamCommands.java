/**
 * Stand-in backend: team management (owner ui/team). Teams, members (team_members), join
 * applications (team_invitations), permissions, roles and lines, settlement tags, contracts, the blacklist
 * and identity-change requests (idcard_changes) are Store documents; each command reads and changes them.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class TeamCommands {

  private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
  private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

  private TeamCommands() {}

  static void register(StubServer server, Store store) {
    // Menu rows and permissions: a member's permission codes (a team's owner holds them all)
    server.command("quanorio.account.permission.get", request -> {
      request.requireAccount();
      JsonObject member = member(store, request.string("team_account_map_id"));
      JsonObject answer = new JsonObject();
      answer.addProperty("_id", str(member, "_id"));
      answer.addProperty("team_id", str(member, "team_id"));
      answer.add("role_info", member.get("role_info"));
      JsonArray list = new JsonArray();
      for (JsonObject permission : store.all("permissions")) {
        if (holds(member, str(permission, "code"))) {
          list.add(permission.deepCopy());
        }
      }
      answer.add("permission_list", list);
      return answer;
    });
    server.command("quanorio.account.permission.update", request -> {
      JsonObject member = member(store, request.string("team_account_map_id"));
      requirePermission(store, request, str(member, "team_id"), "account.permission.set");
      JsonArray codes = new JsonArray();
      for (JsonElement code : request.body.getAsJsonArray("permission_codes")) {
        if (store.one("permissions", "code", code.getAsString()) == null) {
          throw new StubServer.ApiError(400011, "permission_unknown", "未知的权限: " + code.getAsString());
        }
        codes.add(code.getAsString());
      }
      member.add("permission_codes", codes);
      return ok();
    });

    // Applications by state, an applicant's archive, contract and blacklist checks, approval
    server.command("quanorio.team_invitation.team_invitation.team_approval_list", request -> {
      String teamId = request.string("team_id");
      requirePermission(store, request, teamId, "team.account.approval");
      List<JsonObject> found = new ArrayList<>();
      for (JsonObject invitation : store.find("team_invitations", "team_id", teamId)) {
        if (inStates(request, invitation)) {
          JsonObject item = invitation.deepCopy();
          item.add("account_info", accountInfo(store, str(invitation, "account_id"), null));
          found.add(item);
        }
      }
      found.sort(Comparator.comparing((JsonObject item) -> str(item, "apply_at")).reversed());
      return Commands.page(request, found);
    });
    server.command("quanorio.team_invitation.team_invitation.get_staff_info", request -> {
      if (request.body.has("team_account_map_id")) {
        return ArchiveCommands.archiveInfo(store, request);
      }
      request.requireAccount();
      JsonObject invitation = invitation(store, request.string("team_invitation_id"));
      Store.Account applicant = store.accountById(str(invitation, "account_id"));
      JsonObject contract = validContract(store, applicant._id, merchantOf(store, str(invitation, "team_id")));
      JsonObject staff = new JsonObject();
      staff.addProperty("_id", str(memberOf(store, str(invitation, "team_id"), applicant._id), "staff_id"));
      staff.addProperty("name", applicant.name);
      staff.addProperty("phone", applicant.mobile);
      staff.addProperty("identity_card_id", applicant.id_card_no);
      JsonObject answer = new JsonObject();
      answer.addProperty("account_id", applicant._id);
      answer.addProperty("team_id", str(invitation, "team_id"));
      answer.addProperty("team_invitation_id", str(invitation, "_id"));
      answer.addProperty("idcard_is_ok", !applicant.id_card_no.isEmpty());
      answer.addProperty("signed_is_ok", contract != null);
      if (contract != null) {
        answer.addProperty("signed_date", str(contract, "signed_date"));
        answer.addProperty("expired_at", str(contract, "expired_at"));
        staff.add("sign_type", contract.get("sign_type"));
        staff.addProperty("contract_asset_url", str(contract, "contract_asset_url"));
      }
      answer.add("staff_info", staff);
      return answer;
    });
    // a valid contract signed for another team of the merchant is revoked and signed again for this one
    server.command("quanorio.team_invitation.team_invitation.can_revoke_contract", request -> {
      request.requireAccount();
      JsonObject invitation = invitation(store, request.string("team_invitation_id"));
      JsonObject contract = validContract(store, str(invitation, "account_id"), merchantOf(store, str(invitation, "team_id")));
      return Map.of("ok", contract != null && !str(contract, "team_id").equals(str(invitation, "team_id")));
    });
    server.command("quanorio.staff.blacklist.check_id_card_no", request -> {
      request.requireAccount();
      return Map.of("is_blacklist", store.one("blacklist", "id_card_no", request.string("id_card_no")) != null);
    });
    server.command("quanorio.team_invitation.team_invitation.reject_type_list", request -> {
      request.requireAccount();
      return Map.of("data", store.all("reject_types"));
    });
    // Approve (100): the applicant joins the team; reject (-100): the application shows as rejected (-50)
    server.command("quanorio.team_invitation.team_invitation.approval", request -> {
      JsonObject invitation = invitation(store, request.string("team_invitation_id"));
      requirePermission(store, request, str(invitation, "team_id"), "team.account.approval");
      if (num(invitation, "state") != 10) {
        throw new StubServer.ApiError(400021, "invitation_handled", "该申请已处理");
      }
      int state = request.body.get("state").getAsInt();
      if (state == 100) {
        Store.Account applicant = store.accountById(str(invitation, "account_id"));
        if (store.one("blacklist", "id_card_no", applicant.id_card_no) != null) {
          throw new StubServer.ApiError(400022, "in_blacklist", "该成员在黑名单中，无法加入团队");
        }
        join(store, invitation, request.body.has("member_attribute") ? request.body.get("member_attribute").getAsInt() : 10);
        invitation.addProperty("state", 100);
      } else if (state == -100) {
        if (request.string("reject_type").isEmpty() || request.string("note").isEmpty()) {
          throw new StubServer.ApiError(400023, "reject_reason_required", "请选择驳回类型并填写驳回原因");
        }
        invitation.addProperty("state", -50);
        invitation.addProperty("reject_type", request.body.get("reject_type").getAsInt());
        invitation.addProperty("note", request.string("note"));
      } else {
        throw new StubServer.ApiError(400001, "bad_request", "请求参数错误");
      }
      invitation.addProperty("updated_at", LocalDateTime.now().format(ISO));
      return ok();
    });
    // Re-sign and new contract: the valid contract is revoked, the member signs a new one
    server.command("quanorio.contract.contract.revoke_contract", request -> {
      requirePermission(store, request, request.string("team_id"), "team.account.find");
      JsonObject contract = validContract(store, request.string("account_id"), merchantOf(store, request.string("team_id")));
      if (contract == null) {
        return Map.of("ok", false, "err_msg", "没有可重签的有效合同");
      }
      contract.addProperty("state", -100);
      contract.addProperty("revoked_at", LocalDateTime.now().format(ISO));
      return ok();
    });

    // The member list, one member, lines, admin, member type and individual registration
    server.command("quanorio.account.account.team_member_find", request -> {
      String teamId = request.string("team_id");
      requirePermission(store, request, teamId, "team.account.find");
      List<JsonObject> found = new ArrayList<>();
      for (JsonObject member : store.find("team_members", "team_id", teamId)) {
        boolean registered = num(member.getAsJsonObject("individual_register_info"), "individual_register_state") == 100;
        if (inStates(request, member)
            && !(request.body.has("is_register_individual") && request.body.get("is_register_individual").getAsBoolean() != registered)) {
          found.add(memberAnswer(store, member));
        }
      }
      return Commands.page(request, found);
    });
    server.command("quanorio.team.team.team_account_get", request -> {
      request.requireAccount();
      return memberAnswer(store, member(store, request.string("team_account_map_id")));
    });
    server.command("quanorio.account.role.get_team_member_roles", request -> {
      request.requireAccount();
      JsonObject member = activeMember(store, request.string("team_id"), request.string("account_id"));
      JsonObject answer = new JsonObject();
      answer.add("role_list", member == null ? new JsonArray() : member.get("role_list"));
      answer.add("invitation_role_list", member == null ? new JsonArray() : member.get("invitation_role_list"));
      return answer;
    });
    // admin (2) or plain member (1)
    server.command("quanorio.account.role.update", request -> {
      JsonObject member = member(store, request.string("team_account_map_id"));
      requirePermission(store, request, str(member, "team_id"), "account.permission.set");
      int role = request.body.get("role").getAsInt();
      if (role != 1 && role != 2 || member.get("is_owner").getAsBoolean()) {
        throw new StubServer.ApiError(400031, "role_invalid", "无法设置该角色");
      }
      member.getAsJsonObject("role_info").addProperty("role", role);
      member.getAsJsonObject("role_info").addProperty("name", role == 2 ? "admin" : "member");
      return ok();
    });
    // lines: 10 invite to a line, 20 switch from old_role to role, 30 revoke the invitation, 40/50 leave a line;
    // a member left on no line leaves the team
    server.command("quanorio.account.role.role_update", request -> {
      String teamId = request.string("team_id");
      requirePermission(store, request, teamId, "account.role.get_team_member_roles");
      JsonObject member = activeMember(store, teamId, request.string("account_id"));
      if (member == null) {
        throw new StubServer.ApiError(404031, "team_account_not_found", "成员不存在");
      }
      JsonPrimitive role = new JsonPrimitive(request.body.get("role").getAsInt());
      JsonArray lines = member.getAsJsonArray("role_list");
      JsonArray invited = member.getAsJsonArray("invitation_role_list");
      switch (request.body.get("event").getAsInt()) {
        case 10:
          if (lines.contains(role) || invited.contains(role)) {
            throw new StubServer.ApiError(400032, "role_exists", "该成员已在此线");
          }
          invited.add(role);
          break;
        case 20:
          lines.remove(new JsonPrimitive(request.body.get("old_role").getAsInt()));
          lines.add(role);
          break;
        case 30:
          invited.remove(role);
          break;
        case 40:
        case 50:
          lines.remove(role);
          if (lines.isEmpty()) {
            member.addProperty("state", -100);
          }
          break;
        default:
          throw new StubServer.ApiError(400001, "bad_request", "请求参数错误");
      }
      return ok();
    });
    server.command("quanorio.team_account.team_account.update", request -> {
      JsonObject member = member(store, request.string("team_account_map_id"));
      requirePermission(store, request, str(member, "team_id"), "account.role.get_team_member_roles");
      int attribute = request.body.get("member_attribute").getAsInt();
      if (attribute < 10 || attribute > 50 || attribute % 10 != 0) {
        throw new StubServer.ApiError(400033, "member_attribute_invalid", "成员类型不正确");
      }
      member.addProperty("member_attribute", attribute);
      return ok();
    });
    server.command("quanorio.team_account.team_account.set_user_individual_info", request -> {
      JsonObject member = member(store, request.string("team_account_map_id"));
      requirePermission(store, request, str(member, "team_id"), "team_account.team_account.set_user_individual_info");
      boolean open = request.body.get("open_individual_register").getAsBoolean();
      if (!open && !request.body.has("low_income_residents")) {
        throw new StubServer.ApiError(400034, "reason_required", "请选择不注册的原因");
      }
      member.addProperty("open_individual_register", open);
      if (request.body.has("low_income_residents")) {
        member.add("low_income_residents", request.body.get("low_income_residents"));
      }
      return ok();
    });

    // Remove a member, with a reason
    server.command("quanorio.team.team.quit_reason_list", request -> {
      request.requireAccount();
      return Map.of("data", store.all("quit_reasons"));
    });
    server.command("quanorio.team.team.quit", request -> {
      String teamId = request.string("team_id");
      requirePermission(store, request, teamId, "team.account.quit");
      JsonObject member = activeMember(store, teamId, request.string("account_id"));
      if (member == null || member.get("is_owner").getAsBoolean()) {
        throw new StubServer.ApiError(400041, "quit_refused", "无法移除该成员");
      }
      if (store.one("quit_reasons", "quit_type", request.body.get("quit_type").getAsInt()) == null) {
        throw new StubServer.ApiError(400042, "quit_type_invalid", "请选择移除原因");
      }
      member.addProperty("state", -100);
      member.add("quit_type", request.body.get("quit_type"));
      member.addProperty("quit_at", LocalDateTime.now().format(ISO));
      return ok();
    });

    // Settlement tags: the merchant's tags, a member's current and previous month, saving a selection
    server.command("quanorio.team_account.tags.find", request -> {
      request.requireAccount();
      List<JsonObject> found = new ArrayList<>();
      for (JsonObject tag : store.find("tags", "merchant_id", request.string("merchant_id"))) {
        if (str(tag, "platform_code").equals(request.string("platform_code")) && num(tag, "state") == 100) {
          found.add(tag);
        }
      }
      return Commands.page(request, found);
    });
    server.command("quanorio.settlement.settlement.find_one_history", request -> {
      request.requireAccount();
      List<JsonObject> months = settlements(store, request.string("team_account_map_id"));
      return months.size() < 2 ? new JsonObject() : settlementAnswer(store, months.get(1));
    });
    server.command("quanorio.settlement.settlement.set_tag", request -> {
      request.requireAccount();
      JsonObject settlement = store.one("settlements", "_id", request.string("_id"));
      if (settlement == null || !settlement.get("is_available").getAsBoolean()) {
        throw new StubServer.ApiError(400051, "settlement_locked", "该月结算标签不可修改");
      }
      JsonArray ids = request.body.getAsJsonArray("tag_ids");
      for (JsonElement id : ids) {
        JsonObject tag = store.one("tags", "_id", id.getAsString());
        if (tag == null) {
          throw new StubServer.ApiError(400052, "tag_unknown", "标签不存在");
        }
        for (JsonElement other : ids) {
          if (tag.has("exclude_tags_ids") && tag.getAsJsonArray("exclude_tags_ids").contains(other)) {
            throw new StubServer.ApiError(400053, "tags_exclusive", "所选标签互斥");
          }
        }
      }
      settlement.add("tag_ids", ids.deepCopy());
      return ok();
    });

    // Identity changes of a team by state; one change, approved, rejected with a reason, or deleted
    server.command("quanorio.account.idcard_change.find", request -> {
      String teamId = request.string("team_id");
      requirePermission(store, request, teamId, "account.idcard_change_log.manage");
      List<JsonObject> found = new ArrayList<>();
      for (JsonObject change : store.find("idcard_changes", "team_id", teamId)) {
        if (inStates(request, change)) {
          found.add(changeAnswer(store, change));
        }
      }
      found.sort(Comparator.comparing((JsonObject item) -> str(item, "updated_at")).reversed());
      return Commands.page(request, found);
    });
    server.command("quanorio.account.idcard_change.get", request -> {
      request.requireAccount();
      return changeAnswer(store, change(store, request));
    });
    // the account's latest change; with none, its current identity, which stands approved
    server.command("quanorio.account.idcard_change.find_latest", request -> {
      request.requireAccount();
      Store.Account account = store.accountById(request.string("account_id"));
      JsonObject latest = null;
      synchronized (store) {
        for (JsonObject change : store.find("idcard_changes", "account_id", request.string("account_id"))) {
          if (num(change, "state") != -101 && (latest == null || str(change, "created_at").compareTo(str(latest, "created_at")) > 0)) {
            latest = change;
          }
        }
        // a formal card that ends within 30 days and no change asked for: a renewal (type 30) is due, stored for the next calls
        String end = account == null ? "" : str(account.profile, "idcard_end_date");
        if (latest == null && !end.isEmpty() && daysTo(end) <= 30) {
          JsonObject team = store.one("team_members", "account_id", account._id);
          latest = newChange(store, account, str(team, "team_id"), 30);
        }
      }
      if (latest != null) {
        JsonObject answer = changeAnswer(store, latest);
        if (latest.has("old_idcard_end_date")) {
          answer.addProperty("idcard_effect_days", daysTo(str(latest, "old_idcard_end_date")));
        }
        return answer;
      }
      JsonObject current = new JsonObject();
      current.addProperty("account_id", request.string("account_id"));
      current.addProperty("name", account == null ? "" : account.name);
      current.addProperty("identity_card_id", account == null ? "" : account.id_card_no);
      current.addProperty("state", 100);
      return current;
    });
    server.command("quanorio.account.idcard_change.audit", request -> {
      JsonObject change = change(store, request);
      requirePermission(store, request, str(change, "team_id"), "account.idcard_change_log.manage");
      int state = request.body.get("state").getAsInt();
      int current = num(change, "state");
      if (state == 100 && current == 50) {
        Store.Account account = store.accountById(str(change, "account_id"));
        if (num(change, "type") == 10) {
          account.name = str(change, "name");
        } else {
          // a new card (20 another number, 30 a renewal, 40 for a temporary one): its number, type, dates and pictures
          account.id_card_no = str(change, "identity_card_id");
          for (String key : List.of("idcard_type", "idcard_start_date", "idcard_end_date", "identity_card_front", "identity_card_back",
              "hand_bust", "identity_card_front_url", "identity_card_back_url", "hand_bust_url")) {
            if (change.has(key)) {
              account.profile.add(key, change.get(key));
            }
          }
        }
      } else if (state == -50 && current == 50) {
        if (request.string("reason").isEmpty()) {
          throw new StubServer.ApiError(400061, "reason_required", "请填写驳回原因");
        }
        change.addProperty("reason", request.string("reason"));
      } else if (state != -101 || current != 1) {
        throw new StubServer.ApiError(400062, "change_state_invalid", "该申请当前状态无法进行此操作");
      }
      change.addProperty("state", state);
      change.addProperty("updated_at", LocalDateTime.now().format(ISO));
      return ok();
    });
  }

  private static Map<String, Object> ok() {
    return Map.of("ok", true);
  }

  static String str(JsonObject doc, String field) {
    return doc != null && doc.has(field) && !doc.get(field).isJsonNull() ? doc.get(field).getAsString() : "";
  }

  static int num(JsonObject doc, String field) {
    return doc != null && doc.has(field) && !doc.get(field).isJsonNull() ? doc.get(field).getAsInt() : 0;
  }

  /** The request's "state": one state or a list of them; no state matches all. */
  private static boolean inStates(StubServer.Request request, JsonObject doc) {
    if (!request.body.has("state")) {
      return true;
    }
    JsonElement states = request.body.get("state");
    JsonArray list = states.isJsonArray() ? states.getAsJsonArray() : new JsonArray();
    if (!states.isJsonArray()) {
      list.add(states);
    }
    return list.contains(new JsonPrimitive(num(doc, "state")));
  }

  private static JsonObject member(Store store, String id) throws StubServer.ApiError {
    JsonObject member = store.one("team_members", "_id", id);
    if (member == null) {
      throw new StubServer.ApiError(404031, "team_account_not_found", "成员不存在");
    }
    return member;
  }

  static JsonObject activeMember(Store store, String teamId, String accountId) {
    for (JsonObject member : store.find("team_members", "team_id", teamId)) {
      if (str(member, "account_id").equals(accountId) && num(member, "state") == 100) {
        return member;
      }
    }
    return null;
  }

  /** The type of the account's card as registered (10 formal, 20 temporary); a card with none stored is a formal one. */
  static int idcardType(Store.Account account) {
    return str(account.profile, "idcard_type").isEmpty() ? 10 : num(account.profile, "idcard_type");
  }

  /** The days from today to a yyyyMMdd day. */
  private static long daysTo(String yyyymmdd) {
    return java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(yyyymmdd, DAY));
  }

  /** A new identity change of the account (state 1) with its identity as it stands (the old_ fields). */
  static JsonObject newChange(Store store, Store.Account account, String teamId, int type) {
    JsonObject change = new JsonObject();
    change.addProperty("account_id", account._id);
    change.addProperty("team_id", teamId);
    change.addProperty("type", type);
    change.addProperty("state", 1);
    change.addProperty("old_name", account.name);
    change.addProperty("old_identity_card_id", account.id_card_no);
    for (String key : List.of("identity_card_front_url", "identity_card_back_url", "hand_bust_url", "idcard_start_date", "idcard_end_date")) {
      if (account.profile.has(key)) {
        change.add("old_" + key, account.profile.get(key));
      }
    }
    change.addProperty("created_at", LocalDateTime.now().format(ISO));
    change.addProperty("updated_at", str(change, "created_at"));
    return store.insert("idcard_changes", change);
  }

  private static boolean holds(JsonObject member, String code) {
    return member.get("is_owner").getAsBoolean()
        || member.has("permission_codes") && member.getAsJsonArray("permission_codes").contains(new JsonPrimitive(code));
  }

  /** The caller must be an active member of the team holding the permission code. */
  private static void requirePermission(Store store, StubServer.Request request, String teamId, String code) throws StubServer.ApiError {
    JsonObject caller = activeMember(store, teamId, request.requireAccount()._id);
    if (caller == null || !holds(caller, code)) {
      throw new StubServer.ApiError(403001, "permission_denied", "没有此操作的权限");
    }
  }

  private static JsonObject invitation(Store store, String id) throws StubServer.ApiError {
    JsonObject invitation = store.one("team_invitations", "_id", id);
    if (invitation == null) {
      throw new StubServer.ApiError(404021, "invitation_not_found", "申请不存在");
    }
    return invitation;
  }

  private static JsonObject change(Store store, StubServer.Request request) throws StubServer.ApiError {
    // the detail screen sends the id under a key of its own
    String id = request.string("_id").isEmpty() ? request.string("") : request.string("_id");
    JsonObject change = store.one("idcard_changes", "_id", id);
    if (change == null) {
      throw new StubServer.ApiError(404061, "change_not_found", "申请不存在");
    }
    return change;
  }

  private static String merchantOf(Store store, String teamId) {
    return str(store.one("teams", "_id", teamId), "merchant_id");
  }

  /** The account's contract under the merchant that is in force today; null if none. */
  private static JsonObject validContract(Store store, String accountId, String merchantId) {
    String today = LocalDate.now().format(DAY);
    for (JsonObject contract : store.find("contracts", "account_id", accountId)) {
      if (str(contract, "merchant_id").equals(merchantId) && num(contract, "state") == 100
          && str(contract, "expired_at").compareTo(today) >= 0) {
        return contract;
      }
    }
    return null;
  }

  /** An approved applicant becomes an active member on the line applied for (a former member comes back). */
  static void join(Store store, JsonObject invitation, int memberAttribute) {
    JsonObject member = memberOf(store, str(invitation, "team_id"), str(invitation, "account_id"));
    JsonObject roleInfo = new JsonObject();
    roleInfo.addProperty("role", 1);
    roleInfo.addProperty("name", "member");
    JsonArray lines = new JsonArray();
    lines.add(invitation.get("role"));
    member.add("role_info", roleInfo);
    member.add("role", invitation.get("role"));
    member.add("role_list", lines);
    member.add("invitation_role_list", new JsonArray());
    member.addProperty("state", 100);
    member.addProperty("member_attribute", memberAttribute);
    member.addProperty("created_at", LocalDateTime.now().format(ISO));
  }

  /** The account's member document in the team; a new one (state 1: staff of the team, not in it yet) if it has none. */
  static JsonObject memberOf(Store store, String teamId, String accountId) {
    JsonObject member = null;
    for (JsonObject doc : store.find("team_members", "team_id", teamId)) {
      if (str(doc, "account_id").equals(accountId)) {
        member = doc;
      }
    }
    if (member == null) {
      member = new JsonObject();
      member.addProperty("team_id", teamId);
      member.addProperty("account_id", accountId);
      JsonObject staff = store.one("team_members", "account_id", accountId);
      member.addProperty("staff_id", staff != null ? str(staff, "staff_id") : "staff-" + accountId.replaceFirst("^acc-", ""));
      member.addProperty("is_owner", false);
      member.addProperty("state", 1);
      member.add("permission_codes", new JsonArray());
      JsonObject registration = new JsonObject();
      registration.addProperty("individual_register_state", 1);
      registration.addProperty("is_other_channel", false);
      registration.addProperty("source", 10);
      member.add("individual_register_info", registration);
      store.insert("team_members", member);
    }
    return member;
  }

  /** An account as a team member's account_info reads it, with the member's registration settings. */
  private static JsonObject accountInfo(Store store, String accountId, JsonObject member) {
    Store.Account account = store.accountById(accountId);
    JsonObject info = new JsonObject();
    info.addProperty("_id", accountId);
    if (account != null) {
      info.addProperty("name", account.name);
      info.addProperty("phone", account.mobile);
      info.addProperty("identity_card_id", account.id_card_no);
      info.addProperty("idcard_type", idcardType(account));
      info.addProperty("within_blacklist", store.one("blacklist", "id_card_no", account.id_card_no) != null);
    }
    if (member != null) {
      info.addProperty("open_individual_register", member.has("open_individual_register") && member.get("open_individual_register").getAsBoolean());
      if (member.has("low_income_residents")) {
        info.add("low_income_residents", member.get("low_income_residents"));
      }
    }
    return info;
  }

  private static JsonObject memberAnswer(Store store, JsonObject member) {
    JsonObject answer = member.deepCopy();
    answer.remove("permission_codes");
    answer.add("account_info", accountInfo(store, str(member, "account_id"), member));
    JsonObject team = store.one("teams", "_id", str(member, "team_id"));
    JsonObject teamInfo = new JsonObject();
    teamInfo.addProperty("_id", str(team, "_id"));
    teamInfo.addProperty("name", str(team, "team_name"));
    teamInfo.addProperty("merchant_id", str(team, "merchant_id"));
    teamInfo.addProperty("platform_code", str(team, "platform_code"));
    teamInfo.addProperty("biz_district_id", str(team, "biz_district_id"));
    answer.add("team_info", teamInfo);
    JsonObject memberInfo = new JsonObject();
    memberInfo.add("member_attribute", member.get("member_attribute"));
    answer.add("member_info", memberInfo);
    List<JsonObject> months = settlements(store, str(member, "_id"));
    if (!months.isEmpty()) {
      answer.add("settlement_info", settlementAnswer(store, months.get(0)));
    }
    return answer;
  }

  /** A member's settlements, latest month first. */
  private static List<JsonObject> settlements(Store store, String teamAccountMapId) {
    List<JsonObject> months = new ArrayList<>(store.find("settlements", "team_account_map_id", teamAccountMapId));
    months.sort(Comparator.comparing((JsonObject doc) -> num(doc, "month")).reversed());
    return months;
  }

  private static JsonObject settlementAnswer(Store store, JsonObject settlement) {
    JsonObject answer = new JsonObject();
    answer.addProperty("_id", str(settlement, "_id"));
    answer.add("month", settlement.get("month"));
    answer.add("is_available", settlement.get("is_available"));
    JsonArray tags = new JsonArray();
    for (JsonElement id : settlement.getAsJsonArray("tag_ids")) {
      JsonObject tag = store.one("tags", "_id", id.getAsString());
      if (tag != null) {
        tags.add(tag.deepCopy());
      }
    }
    answer.add("tag_list", tags);
    return answer;
  }

  private static JsonObject changeAnswer(Store store, JsonObject change) {
    JsonObject answer = change.deepCopy();
    answer.add("account_info", accountInfo(store, str(change, "account_id"), null));
    return answer;
  }
}
