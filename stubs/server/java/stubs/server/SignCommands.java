/**
 * Stand-in commands of biz_sign (quanorio.contract.contract.*): a staff member's labour contracts in a team.
 * Documents "contracts" carry the fields of ContractInfo plus team_id, staff_id, contract_no and, once signed,
 * sign_img. Stored states: 1 waiting for the signature, 100 signed; a signed contract reads as 50 before its
 * signed_date and -105 after its expired_at. Electronic contracts (sign_type 20) are shown as rendered pages
 * (Base64 PNG, the signature drawn in once signed); a paper contract (sign_type 10) has a photo at
 * /files/contract-ID.png.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

final class SignCommands {

  private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

  private SignCommands() {}

  static void register(StubServer server, Store store) {
    server.file("contract-", name -> {
      JsonObject contract = store.one("contracts", "_id", name.substring("contract-".length()).replace(".png", ""));
      return contract == null ? null : png(page(contract, "Paper contract (photo)", null));
    });
    server.command("quanorio.contract.contract.init_contract", request -> {
      JsonObject staff = staff(store, request, false);
      JsonObject waiting = null;
      for (JsonObject contract : contracts(store, staff)) {
        if (contract.get("state").getAsInt() == 1) {
          waiting = contract;
        }
      }
      if (waiting == null) {
        LocalDate start = nextStart(store, staff);
        waiting = create(store, staff, start, start.plusYears(1).minusDays(1));
      }
      return electronic(store, waiting);
    });
    server.command("quanorio.contract.contract.get", request -> electronic(store, contract(store, request, staff(store, request, false))));
    server.command("quanorio.contract.contract.worker_contract_effective", request -> {
      JsonObject contract = contract(store, request, staff(store, request, true));
      if (contract.get("state").getAsInt() != 1) {
        throw new StubServer.ApiError(400201, "contract_signed", "合同已签署");
      }
      if (!hasInk(request.string("sign_img"))) {
        throw new StubServer.ApiError(400202, "sign_img_empty", "请先签名");
      }
      contract.addProperty("sign_img", request.string("sign_img"));
      contract.addProperty("state", 100);
      contract.addProperty("signed_at", LeaveCommands.now());
      return Map.of("ok", true);
    });
    server.command("quanorio.contract.contract.get_sign_contract_list", request -> {
      JsonObject staff = staff(store, request, false);
      List<Integer> states = new ArrayList<>();
      request.body.getAsJsonArray("state").forEach(state -> states.add(state.getAsInt()));
      List<JsonObject> found = new ArrayList<>();
      for (JsonObject contract : contracts(store, staff)) {
        if (states.contains(state(contract))) {
          found.add(info(request, contract));
        }
      }
      found.sort(Comparator.comparing((JsonObject c) -> c.get("signed_date").getAsInt()).reversed());
      return Map.of("data", found);
    });
    server.command("quanorio.contract.contract.get_renew_contract_uneffective", request -> {
      JsonObject staff = staff(store, request, false);
      List<JsonObject> contracts = contracts(store, staff);
      return Map.of("ok", !contracts.isEmpty() && waiting(contracts) == null);
    });
    server.command("quanorio.contract.contract.gain_contract_prompt", request -> {
      JsonObject latest = latest(contracts(store, staff(store, request, false)));
      Map<String, Object> answer = new LinkedHashMap<>();
      answer.put("ok", true);
      if (latest != null && latest.get("state").getAsInt() == 100) {
        LocalDate end = day(latest.get("expired_at").getAsInt());
        String date = end.format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        if (end.isBefore(LocalDate.now())) {
          answer.put("record", Map.of("prompt_type", 2, "prompt_name", "合同已于" + date + "到期，请续签"));
        } else if (!end.isAfter(LocalDate.now().plusDays(30))) {
          answer.put("record", Map.of("prompt_type", 1, "prompt_name", "合同将于" + date + "到期，请及时续签"));
        }
      }
      return answer;
    });
    server.command("quanorio.contract.contract.create_renew_contract", request -> {
      JsonObject staff = staff(store, request, false);
      if (waiting(contracts(store, staff)) != null) {
        throw new StubServer.ApiError(400203, "contract_waiting", "已有待签署或待生效的合同");
      }
      LocalDate start;
      LocalDate end;
      if (request.body.has("signed_date")) {
        start = day(Integer.parseInt(request.string("signed_date")));
        end = day(Integer.parseInt(request.string("expired_at")));
        if (!end.isAfter(start)) {
          throw new StubServer.ApiError(400204, "period_invalid", "合同结束日期必须晚于开始日期");
        }
      } else {
        start = nextStart(store, staff);
        end = start.plusYears(1).minusDays(1);
      }
      return Map.of("ok", true, "record", info(request, create(store, staff, start, end)));
    });
  }

  /** The team member named by staff_id and team_id; the caller must be that member (or, to read, the team's owner). */
  private static JsonObject staff(Store store, StubServer.Request request, boolean toSign) throws StubServer.ApiError {
    Store.Account account = request.requireAccount();
    for (JsonObject member : store.find("team_members", "staff_id", request.string("staff_id"))) {
      if (member.get("team_id").getAsString().equals(request.string("team_id"))) {
        JsonObject caller = LeaveCommands.member(store, request.string("team_id"), account._id);
        boolean owner = caller != null && caller.has("is_owner") && caller.get("is_owner").getAsBoolean();
        if (account._id.equals(member.get("account_id").getAsString()) || (owner && !toSign)) {
          return member;
        }
        throw new StubServer.ApiError(403201, "not_allowed", toSign ? "只能签署本人的合同" : "无权查看该合同");
      }
    }
    throw new StubServer.ApiError(404201, "staff_not_found", "团队中没有该员工");
  }

  private static JsonObject contract(Store store, StubServer.Request request, JsonObject staff) throws StubServer.ApiError {
    JsonObject contract = store.one("contracts", "_id", request.string("contract_id"));
    if (contract == null || !contract.get("staff_id").equals(staff.get("staff_id")) || !contract.get("team_id").equals(staff.get("team_id"))) {
      throw new StubServer.ApiError(404202, "contract_not_found", "合同不存在");
    }
    return contract;
  }

  private static List<JsonObject> contracts(Store store, JsonObject staff) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject contract : store.find("contracts", "staff_id", staff.get("staff_id").getAsString())) {
      if (contract.get("team_id").equals(staff.get("team_id"))) {
        list.add(contract);
      }
    }
    return list;
  }

  /** A contract waiting to be signed or to take effect; null if none. */
  private static JsonObject waiting(List<JsonObject> contracts) {
    for (JsonObject contract : contracts) {
      if (state(contract) == 1 || state(contract) == 50) {
        return contract;
      }
    }
    return null;
  }

  private static JsonObject latest(List<JsonObject> contracts) {
    return contracts.stream().max(Comparator.comparing(c -> c.get("expired_at").getAsInt())).orElse(null);
  }

  /** The day after the latest contract ends, or today when there is none (or it ended earlier). */
  private static LocalDate nextStart(Store store, JsonObject staff) {
    JsonObject latest = latest(contracts(store, staff));
    LocalDate after = latest == null ? LocalDate.now() : day(latest.get("expired_at").getAsInt()).plusDays(1);
    return after.isBefore(LocalDate.now()) ? LocalDate.now() : after;
  }

  private static JsonObject create(Store store, JsonObject staff, LocalDate start, LocalDate end) {
    Store.Account account = store.accountById(staff.get("account_id").getAsString());
    JsonObject team = store.one("teams", "_id", staff.get("team_id").getAsString());
    JsonObject merchant = store.one("merchants", "_id", team.get("merchant_id").getAsString());
    JsonObject contract = new JsonObject();
    contract.addProperty("contract_no", "HT" + LocalDate.now().format(DAY) + String.format("%03d", store.all("contracts").size() + 1));
    contract.addProperty("team_id", team.get("_id").getAsString());
    contract.addProperty("merchant_id", merchant.get("_id").getAsString());
    contract.addProperty("staff_id", staff.get("staff_id").getAsString());
    contract.addProperty("account_id", account._id);
    contract.addProperty("identity_card_id", account.id_card_no);
    contract.addProperty("name", account.name);
    contract.addProperty("supplier_name", merchant.get("merchant_name").getAsString());
    contract.addProperty("platform_name", team.get("team_name").getAsString());
    contract.addProperty("city_name", team.get("city_name").getAsString());
    contract.addProperty("industry_code", team.get("industry_code").getAsInt());
    contract.addProperty("sign_type", 20);
    contract.addProperty("state", 1);
    contract.addProperty("signed_date", Integer.parseInt(start.format(DAY)));
    contract.addProperty("expired_at", Integer.parseInt(end.format(DAY)));
    contract.addProperty("created_at", LeaveCommands.now());
    return store.insert("contracts", contract);
  }

  /** The state as the app reads it. */
  private static int state(JsonObject contract) {
    int state = contract.get("state").getAsInt();
    if (state != 100) {
      return state;
    }
    if (day(contract.get("expired_at").getAsInt()).isBefore(LocalDate.now())) {
      return -105;
    }
    return day(contract.get("signed_date").getAsInt()).isAfter(LocalDate.now()) ? 50 : 100;
  }

  /** A contract as ContractInfo reads it: no signature, the read state, the photo's address on this server. */
  private static JsonObject info(StubServer.Request request, JsonObject contract) {
    JsonObject info = contract.deepCopy();
    info.remove("sign_img");
    info.addProperty("state", state(contract));
    if (contract.has("asset_url")) {
      info.addProperty("asset_url", "http://" + request.headers.get("HOST") + contract.get("asset_url").getAsString());
    }
    return info;
  }

  /** ElectronicContractInfo: the number and the pages; the second page carries the signature once signed. */
  private static Map<String, Object> electronic(Store store, JsonObject contract) {
    JsonArray pages = new JsonArray();
    pages.add(Base64.getEncoder().encodeToString(png(page(contract, "Labour contract", null))));
    String sign = contract.has("sign_img") ? contract.get("sign_img").getAsString() : null;
    pages.add(Base64.getEncoder().encodeToString(png(page(contract, "Signatures", sign))));
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("ok", true);
    answer.put("_id", contract.get("_id").getAsString());
    answer.put("contract_no", contract.get("contract_no").getAsString());
    answer.put("contract_images", pages);
    return answer;
  }

  private static BufferedImage page(JsonObject contract, String title, String sign) {
    BufferedImage page = new BufferedImage(360, 480, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = page.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, 360, 480);
    g.setColor(Color.BLACK);
    String[] lines = {title, "No. " + contract.get("contract_no").getAsString(),
        "Party A: " + contract.get("supplier_name").getAsString(),
        "Party B: " + contract.get("name").getAsString() + " " + contract.get("identity_card_id").getAsString(),
        "Team: " + contract.get("platform_name").getAsString() + ", " + contract.get("city_name").getAsString(),
        "Term: " + contract.get("signed_date").getAsInt() + " - " + contract.get("expired_at").getAsInt()};
    for (int i = 0; i < lines.length; i++) {
      g.drawString(lines[i], 20, 40 + 28 * i);
    }
    if (sign != null) {
      try {
        g.drawImage(ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(sign))), 20, 260, 320, 160, null);
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }
    g.dispose();
    return page;
  }

  /** True when the Base64 text is a picture with at least one pixel that is not transparent. */
  static boolean hasInk(String base64) {
    try {
      BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
      for (int y = 0; image != null && y < image.getHeight(); y++) {
        for (int x = 0; x < image.getWidth(); x++) {
          if ((image.getRGB(x, y) >>> 24) != 0) {
            return true;
          }
        }
      }
    } catch (IOException | IllegalArgumentException e) {
      return false;
    }
    return false;
  }

  static byte[] png(BufferedImage image) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      ImageIO.write(image, "png", out);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return out.toByteArray();
  }

  private static LocalDate day(int yyyymmdd) {
    return LocalDate.parse(String.valueOf(yyyymmdd), DAY);
  }
}
