/**
 * Stand-in backend: joining a team (biz_team, a team's details, the invitations by merchant, the apply
 * wizard's steps, the join) and the address books (biz_contact, a team's members on the chat server, the
 * chat session with one of them, a public account's address books). They read and change the documents of the
 * owner's team screens (teams, team_members, team_invitations, contracts) and of home (chat_sessions, wpps), so a
 * member who joins shows in the team's member list and address book.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ContactCommands {

  private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

  private ContactCommands() {}

  static void register(StubServer server, Store store) {
    // A team's details
    server.command("quanorio.team.team.get", request -> {
      request.requireAccount();
      return teamDetail(store, team(store, request.string("_id")));
    });
    // The wizard's steps for joining a team: by the invitation, or a new application of the caller's
    server.command("quanorio.team_invitation.team_invitation.apply", request -> {
      Store.Account me = request.requireAccount();
      JsonObject team = team(store, request.string("team_id"));
      if (TeamCommands.activeMember(store, HomeCommands.id(team), me._id) != null) {
        throw new StubServer.ApiError(400501, "already_in_team", "您已是该团队成员");
      }
      JsonObject invitation = invitation(store, request, me, team);
      JsonObject member = TeamCommands.memberOf(store, HomeCommands.id(team), me._id);
      JsonObject staff = new JsonObject();
      staff.addProperty("_id", TeamCommands.str(member, "staff_id"));
      staff.addProperty("name", me.name);
      Map<String, Object> config = new LinkedHashMap<>();
      config.put("account_id", me._id);
      config.put("account_info", Commands.accountAnswer(me));
      config.put("staff_info", staff);
      config.put("verified_is_ok", !me.id_card_no.isEmpty());
      config.put("staff_is_ok", store.one("staff_archives", "account_id", me._id) != null);
      config.put("business_add_bank_card", team.has("business_add_bank_card") && team.get("business_add_bank_card").getAsBoolean());
      config.put("bank_card_is_ok", me.profile.has("bank_card_id"));
      config.put("signed_is_ok", signed(store, me, team));
      config.put("team_id", HomeCommands.id(team));
      config.put("team_invitation_id", HomeCommands.id(invitation));
      config.put("team_info", teamDetail(store, team));
      return config;
    });
    // Submitting: the team's invitation (1) accepted joins the team; the caller's own application (1, made by
    // apply with its apply_at) and a rejected one (-50) wait for the owner's approval (10)
    server.command("quanorio.team_invitation.team_invitation.join", request -> {
      Store.Account me = request.requireAccount();
      JsonObject invitation = store.one("team_invitations", "_id", request.string("team_invitation_id"));
      if (invitation == null || !TeamCommands.str(invitation, "account_id").equals(me._id)) {
        throw new StubServer.ApiError(404021, "invitation_not_found", "申请不存在");
      }
      int state = TeamCommands.num(invitation, "state");
      if (state == 1 && !invitation.has("apply_at")) {
        TeamCommands.join(store, invitation, 10);
        invitation.addProperty("state", 100);
      } else if (state == 1 || state == -50) {
        invitation.addProperty("state", 10);
        invitation.addProperty("apply_at", LeaveCommands.now());
      } else {
        throw new StubServer.ApiError(400021, "invitation_handled", "该申请已处理");
      }
      return Map.of("ok", true);
    });

    // A team's members on the chat server; the team is named by its address book (HomeCommands: "ab-" and its id)
    server.command("boss.ums.team.members", request -> {
      Store.Account me = request.requireAccount();
      String teamId = request.string("team_id").replaceFirst("^ab-", "");
      if (TeamCommands.activeMember(store, teamId, me._id) == null) {
        throw new StubServer.ApiError(403001, "permission_denied", "没有此操作的权限");
      }
      List<Map<String, Object>> members = new ArrayList<>();
      for (JsonObject member : store.find("team_members", "team_id", teamId)) {
        Store.Account account = store.accountById(TeamCommands.str(member, "account_id"));
        if (TeamCommands.num(member, "state") == 100 && account != null) {
          members.add(Map.of("_id", account._id, "nick_name", account.name));
        }
      }
      return Commands.page(request, members);
    });
    // The one-to-one chat session of the caller and a member (made on the first message)
    server.command("boss.ums.chat.bind", request -> {
      Store.Account me = request.requireAccount();
      Store.Account target = store.accountById(request.string("target_id"));
      if (target == null) {
        throw new StubServer.ApiError(404001, "account_not_found", "账户不存在");
      }
      Set<String> pair = new HashSet<>(List.of(me._id, target._id));
      JsonObject session = null;
      for (JsonObject candidate : store.find("chat_sessions", "members", me._id)) {
        Set<String> members = new HashSet<>();
        candidate.getAsJsonArray("members").forEach(member -> members.add(member.getAsString()));
        if (members.equals(pair)) {
          session = candidate;
        }
      }
      if (session == null) {
        session = new JsonObject();
        JsonArray members = new JsonArray();
        members.add(me._id);
        members.add(target._id);
        session.add("members", members);
        session.addProperty("target_type", request.string("target_type"));
        store.insert("chat_sessions", session);
      }
      return Map.of("ok", true, "record", Map.of("_id", HomeCommands.id(session)));
    });
    // The address books a public account's announcement goes to: the teams the caller owns
    server.command("quanorio.message.address_book.find_wpp_address_book", request -> {
      Store.Account me = request.requireAccount();
      if (store.one("wpps", "_id", request.string("wpp_id")) == null) {
        throw new StubServer.ApiError(404501, "wpp_not_found", "公众号不存在");
      }
      List<Map<String, Object>> books = new ArrayList<>();
      for (JsonObject member : store.find("team_members", "account_id", me._id)) {
        JsonObject team = store.one("teams", "_id", TeamCommands.str(member, "team_id"));
        if (TeamCommands.num(member, "state") == 100 && member.get("is_owner").getAsBoolean() && team != null) {
          books.add(Map.of("_id", "ab-" + HomeCommands.id(team), "name", TeamCommands.str(team, "team_name"), "vendor_target_id", HomeCommands.id(team)));
        }
      }
      return Commands.page(request, books);
    });
  }

  /** The invitations (my_invitations, HomeCommands) as TeamList reads them: by merchant, each team with its invitation's state. */
  static List<JsonObject> byMerchant(Store store, List<JsonObject> invitations) {
    Map<String, JsonObject> merchants = new LinkedHashMap<>();
    for (JsonObject invitation : invitations) {
      JsonObject team = store.one("teams", "_id", TeamCommands.str(invitation, "team_id"));
      JsonObject detail = teamDetail(store, team);
      detail.add("state", invitation.get("state"));
      detail.addProperty("team_invitation_id", HomeCommands.id(invitation));
      JsonObject merchant = merchants.computeIfAbsent(TeamCommands.str(team, "merchant_id"), id -> {
        JsonObject group = detail.getAsJsonObject("merchant_info").deepCopy();
        group.add("team_list", new JsonArray());
        return group;
      });
      merchant.getAsJsonArray("team_list").add(detail);
    }
    return new ArrayList<>(merchants.values());
  }

  /** True when the account has applied to a team (waiting for approval) or joined one by an invitation. */
  static boolean applied(Store store, Store.Account account) {
    for (JsonObject invitation : store.find("team_invitations", "account_id", account._id)) {
      int state = TeamCommands.num(invitation, "state");
      if (state == 10 || state == 100) {
        return true;
      }
    }
    return false;
  }

  private static JsonObject team(Store store, String id) throws StubServer.ApiError {
    JsonObject team = store.one("teams", "_id", id);
    if (team == null) {
      throw new StubServer.ApiError(404501, "team_not_found", "团队不存在");
    }
    return team;
  }

  /** A team as TeamDetail reads it, with its merchant. */
  private static JsonObject teamDetail(Store store, JsonObject team) {
    JsonObject detail = team.deepCopy();
    detail.remove("workbench_label");
    detail.addProperty("name", TeamCommands.str(team, "team_name"));
    JsonObject merchant = store.one("merchants", "_id", TeamCommands.str(team, "merchant_id"));
    JsonObject info = new JsonObject();
    info.addProperty("_id", TeamCommands.str(merchant, "_id"));
    info.addProperty("merchant_code", TeamCommands.str(merchant, "merchant_code"));
    info.addProperty("name", TeamCommands.str(merchant, "merchant_name"));
    detail.add("merchant_info", info);
    return detail;
  }

  /** The caller's invitation named by the request, else its latest one to the team, else a new application (state 1). */
  private static JsonObject invitation(Store store, StubServer.Request request, Store.Account me, JsonObject team) throws StubServer.ApiError {
    String teamId = HomeCommands.id(team);
    if (!request.string("team_invitation_id").isEmpty()) {
      JsonObject invitation = store.one("team_invitations", "_id", request.string("team_invitation_id"));
      if (invitation == null || !TeamCommands.str(invitation, "account_id").equals(me._id) || !TeamCommands.str(invitation, "team_id").equals(teamId)) {
        throw new StubServer.ApiError(404021, "invitation_not_found", "申请不存在");
      }
      return invitation;
    }
    JsonObject found = null;
    for (JsonObject invitation : store.find("team_invitations", "account_id", me._id)) {
      if (TeamCommands.str(invitation, "team_id").equals(teamId)) {
        found = invitation;
      }
    }
    if (found == null) {
      found = new JsonObject();
      found.addProperty("team_id", teamId);
      found.addProperty("account_id", me._id);
      found.addProperty("state", 1);
      found.add("role", request.body.get("role"));
      found.addProperty("invitor_account_id", request.string("invitor_account_id"));
      found.addProperty("apply_at", LeaveCommands.now());
      store.insert("team_invitations", found);
    }
    return found;
  }

  /** A labour contract of the account in force today, signed for this team or (TeamCommands' kind) under its merchant. */
  private static boolean signed(Store store, Store.Account me, JsonObject team) {
    String today = LocalDate.now().format(DAY);
    for (JsonObject contract : store.find("contracts", "account_id", me._id)) {
      boolean here = TeamCommands.str(contract, "team_id").equals(HomeCommands.id(team))
          || TeamCommands.str(contract, "merchant_id").equals(TeamCommands.str(team, "merchant_id"));
      if (here && TeamCommands.num(contract, "state") == 100 && TeamCommands.str(contract, "expired_at").compareTo(today) >= 0) {
        return true;
      }
    }
    return false;
  }
}
