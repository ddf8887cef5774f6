/**
 * The stand-in's biz_setting and biz_change_mobile commands: account cancellation (get, preview, sign, withdraw;
 * a signed application is reviewed at once: an account that still owns a team is refused, state -100, else it
 * waits, state 10) and a new mobile number for an account (by its SMS codes, or by its identity card).
 * Collections: cancellation_applies {_id, account_id, state, fail_desc, cancellation_desc},
 * phone_changes {identity_card_id, new_phone} (a new number whose code was checked).
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SettingCommands {

  private SettingCommands() {}

  /** True while the account's cancellation application waits for its review outcome. */
  static boolean applying(Store store, Store.Account account) {
    JsonObject apply = store.one("cancellation_applies", "account_id", account._id);
    return apply != null && apply.get("state").getAsInt() == 10;
  }

  static void register(StubServer server, Store store) {
    server.command("quanorio.account.account.get_cancellation_apply", request -> {
      JsonObject apply = store.one("cancellation_applies", "account_id", request.requireAccount()._id);
      return apply == null ? Map.of() : Map.of("data", apply);
    });
    server.command("quanorio.account.account.preview_cancellation_apply", request -> {
      Store.Account account = request.requireAccount();
      if (account.name.isEmpty() || account.id_card_no.isEmpty()) {
        throw new StubServer.ApiError(1000001, "account_not_certified", "账户未实名认证，无法生成注销协议");
      }
      // the contract page names the account holder
      java.awt.image.BufferedImage page = new java.awt.image.BufferedImage(480, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
      java.awt.Graphics2D g = page.createGraphics();
      g.setColor(java.awt.Color.WHITE);
      g.fillRect(0, 0, 480, 160);
      g.setColor(java.awt.Color.BLACK);
      g.drawString("Account cancellation: " + account.name + " " + account.id_card_no + " " + account.mobile, 16, 80);
      g.dispose();
      java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
      try {
        javax.imageio.ImageIO.write(page, "png", png);
      } catch (java.io.IOException e) {
        throw new IllegalStateException(e);
      }
      return Map.of("data", Map.of("contract_images", List.of(java.util.Base64.getEncoder().encodeToString(png.toByteArray()))));
    });
    server.command("quanorio.account.account.sign_cancellation_apply", request -> {
      Store.Account account = request.requireAccount();
      if (request.string("sign_img").isEmpty() || request.string("cancellation_desc").isEmpty()) {
        throw new StubServer.ApiError(400001, "bad_request", "请签名并填写注销原因");
      }
      JsonObject apply = store.one("cancellation_applies", "account_id", account._id);
      if (apply != null && apply.get("state").getAsInt() == 10) {
        throw new StubServer.ApiError(400002, "cancellation_apply_exists", "注销申请已提交");
      }
      if (apply == null) {
        apply = new JsonObject();
        apply.addProperty("account_id", account._id);
        store.insert("cancellation_applies", apply);
      }
      apply.addProperty("cancellation_desc", request.string("cancellation_desc"));
      // the review: an owner must first hand over or close their teams
      boolean owner = false;
      for (JsonObject member : store.find("team_members", "account_id", account._id)) {
        owner |= member.has("is_owner") && member.get("is_owner").getAsBoolean();
      }
      apply.addProperty("state", owner ? -100 : 10);
      apply.addProperty("fail_desc", owner ? "账户名下仍有团队，请先转让或解散团队" : "");
      return Map.of("ok", true);
    });
    server.command("quanorio.account.account.cancel_cancellation_apply", request -> {
      JsonObject apply = store.one("cancellation_applies", "account_id", request.requireAccount()._id);
      if (apply == null) {
        throw new StubServer.ApiError(400003, "cancellation_apply_not_found", "没有注销申请");
      }
      synchronized (store) {
        store.all("cancellation_applies").remove(apply);
      }
      return Map.of("ok", true);
    });

    // The code sent to the old number
    server.command("quanorio.auth.auth.verify_verify_code", request -> {
      if (!store.useCode(request.string("phone"), request.string("verify_code"))) {
        throw new StubServer.ApiError(416002, "verify_code_invalid", "验证码错误");
      }
      return Map.of("ok", true);
    });
    // The account of an identity card, when the names on the card and typed in match it
    server.command("quanorio.account.account.get_account_info", request -> {
      Store.Account account = byIdentityCard(store, request.string("identity_card_id"));
      String name = request.string("check_name");
      if (!name.equals(account.name) || !name.equals(request.string("hand_filling_name"))) {
        throw new StubServer.ApiError(400004, "name_not_match", "姓名与身份证信息不一致");
      }
      return Map.of("ok", true, "record", Commands.accountAnswer(account));
    });
    // The code sent to the new number, then the change
    server.command("quanorio.account.account.check_account_info", request -> {
      String phone = request.string("new_phone");
      Store.Account account = byIdentityCard(store, request.string("identity_card_id"));
      if (!store.useCode(phone, request.string("verify_code"))) {
        throw new StubServer.ApiError(416002, "verify_code_invalid", "验证码错误");
      }
      JsonObject change = new JsonObject();
      change.addProperty("identity_card_id", account.id_card_no);
      change.addProperty("new_phone", phone);
      store.insert("phone_changes", change);
      Store.Account holder = store.account(phone);
      Map<String, Object> answer = new LinkedHashMap<>();
      answer.put("ok", true);
      answer.put("is_exists", holder != null && holder != account);
      answer.put("is_verified", holder != null && holder != account && !holder.id_card_no.isEmpty());
      return answer;
    });
    server.command("quanorio.account.account.update_phone", request -> {
      String phone = request.string("new_phone");
      Store.Account account = byIdentityCard(store, request.string("identity_card_id"));
      boolean checked = false;
      for (JsonObject change : store.find("phone_changes", "identity_card_id", account.id_card_no)) {
        checked |= change.get("new_phone").getAsString().equals(phone);
      }
      if (!checked) {
        throw new StubServer.ApiError(400005, "phone_not_verified", "请先验证新手机号");
      }
      synchronized (store) {
        Store.Account holder = store.account(phone);
        if (holder != null && holder != account && !holder.id_card_no.isEmpty()) {
          throw new StubServer.ApiError(400006, "phone_exists", "该手机号已被其他实名账户使用");
        }
        if (holder != null && holder != account) {
          holder.mobile = ""; // an unverified account gives the number up
        }
        account.mobile = phone;
        store.all("phone_changes").removeIf(change -> change.get("identity_card_id").getAsString().equals(account.id_card_no));
      }
      return Map.of("ok", true);
    });
  }

  private static Store.Account byIdentityCard(Store store, String idCardNo) throws StubServer.ApiError {
    for (Store.Account account : store.seed.accounts) {
      if (!idCardNo.isEmpty() && account.id_card_no.equalsIgnoreCase(idCardNo)) {
        return account;
      }
    }
    throw new StubServer.ApiError(404002, "identity_card_not_found", "未找到该身份证号的账户");
  }
}
