/**
 * The stand-in backend's real-name and bank-card commands (identity registration by ID card or face,
 * identity change requests, bank card, card BIN lookup, upload policies), and the stand-ins of the
 * outside servers these jobs reach by URL: the storage server (S3 POST uploads on a port of its own,
 * which keeps the files and serves them back) and the ID-card recognition REST API (/rest/2.0/ocr/v1/idcard),
 * which reads the card's fields from the text chunks the picture carries (PNG tEXt / iTXt: name, gender,
 * ethnicity, birth, address, id_number, issue_date, expiry_date, issuing_authority, risk_type) and answers
 * a picture without them as a picture that shows no ID card.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class RealNameCommands {

  private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
  private static final String ID_CHECK = "10X98765432";
  private static final String POLICY_SECRET = UUID.randomUUID().toString();

  private RealNameCommands() {}

  static void register(StubServer server, Store store) {
    Map<String, byte[]> files = new HashMap<>();
    HttpServer storage;
    try {
      storage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    String storageUrl = "http://127.0.0.1:" + storage.getAddress().getPort() + "/";
    store.storageUrl = storageUrl;
    // the storage's address and the keys it holds, for other modules' commands
    JsonObject address = new JsonObject();
    address.addProperty("url", storageUrl);
    address.add("keys", new com.google.gson.JsonArray());
    store.insert("storage", address);

    // ID-card registration: the uploaded pictures and the confirmed fields make the identity
    server.command("quanorio.account.account.authenticate", request -> {
      Store.Account account = request.requireAccount();
      JsonObject body = request.body;
      String id = request.string("identity_card_id");
      checkIdNumber(id);
      for (String key : List.of("identity_card_front", "identity_card_back", "hand_bust")) {
        if (!files.containsKey(request.string(key))) {
          throw new StubServer.ApiError(400201, "file_not_found", "证件照片未上传");
        }
        account.profile.addProperty(key, request.string(key));
        account.profile.addProperty(key + "_url", storageUrl + request.string(key));
      }
      for (String key : List.of("gender_id", "birth_date", "national", "idcard_type", "idcard_start_date", "idcard_end_date")) {
        account.profile.add(key, body.get(key));
      }
      account.name = request.string("name");
      account.id_card_no = id;
      account.profile.addProperty("authentication_type", 10);
      return Map.of("ok", true, "record", Commands.accountAnswer(account));
    });
    // Face registration: name, number and the liveness picture; one identity to one account
    server.command("quanorio.account.account.authentication_by_face_recongnition", request -> {
      Store.Account account = request.requireAccount();
      String id = request.string("identity_card_id");
      checkIdNumber(id);
      picture(request.string("pic"));
      for (Store.Account other : store.seed.accounts) {
        if (other != account && id.equals(other.id_card_no)) {
          return Map.of("ok", false);
        }
      }
      account.name = request.string("name");
      account.id_card_no = id;
      account.profile.addProperty("authentication_type", 20);
      return Map.of("ok", true, "record", Commands.accountAnswer(account));
    });
    // Change-identity request (from a team's member details), its notice, its modify
    server.command("quanorio.account.idcard_change.create", request -> {
      request.requireAccount();
      Store.Account account = store.accountById(request.string("account_id"));
      if (account == null) {
        throw new StubServer.ApiError(404001, "account_not_found", "账户不存在");
      }
      TeamCommands.newChange(store, account, request.string("team_id"), request.body.get("type").getAsInt());
      return Map.of("ok", true);
    });
    server.command("quanorio.account.idcard_change.update_name", request -> {
      JsonObject change = openChange(store, request, 10);
      change.addProperty("name", request.string("name"));
      change.addProperty("state", 50);
      change.addProperty("updated_at", LeaveCommands.now());
      return Map.of("ok", true);
    });
    for (String action : List.of("update_idcard_no", "upload_available_idcard", "invalid_temporary_idcard")) {
      server.command("quanorio.account.idcard_change." + action, request -> {
        JsonObject change = openChange(store, request, -1);
        checkIdNumber(request.string("identity_card_id"));
        for (String key : List.of("identity_card_front", "identity_card_back", "hand_bust")) {
          if (!files.containsKey(request.string(key))) {
            throw new StubServer.ApiError(400201, "file_not_found", "证件照片未上传");
          }
        }
        request.body.entrySet().forEach(field -> change.add(field.getKey(), field.getValue()));
        for (String key : List.of("identity_card_front", "identity_card_back", "hand_bust")) {
          change.addProperty(key + "_url", storageUrl + request.string(key));
        }
        change.addProperty("state", 50);
        change.addProperty("updated_at", LeaveCommands.now());
        return Map.of("ok", true);
      });
    }
    server.command("quanorio.account.idcard_change.afresh_face_recognition", request -> {
      Store.Account account = request.requireAccount();
      JsonObject change = openChange(store, request, 25);
      checkIdNumber(request.string("identity_card_id"));
      picture(request.string("pic"));
      account.name = request.string("name");
      account.id_card_no = request.string("identity_card_id");
      change.addProperty("state", 100);
      return Map.of("ok", true);
    });

    // Bank card: the bank of a number (its BIN, and the Luhn check of the whole number), then the card
    server.command("quanorio.tool.tool.get_bank_card_info", request -> {
      request.requireAccount();
      String number = request.string("card_num");
      JsonObject bin = luhn(number) ? cardBin(store, number) : null;
      Map<String, Object> answer = new LinkedHashMap<>();
      answer.put("bank", bin == null ? "" : bin.get("bank").getAsString());
      answer.put("card_num", number);
      answer.put("card_type", bin == null ? "" : bin.get("card_type").getAsString());
      return answer;
    });
    server.command("quanorio.account.account.update_bank_info", request -> {
      Store.Account account = request.requireAccount();
      String number = request.string("bank_card_id");
      JsonObject bin = luhn(number) ? cardBin(store, number) : null;
      if (bin == null || !"DC".equals(bin.get("card_type").getAsString())) {
        throw new StubServer.ApiError(400301, "bank_card_invalid", "银行卡号不正确");
      }
      if (!request.string("cardholder_name").equals(account.name)) {
        throw new StubServer.ApiError(400302, "cardholder_mismatch", "持卡人须与实名认证的姓名一致");
      }
      if (!files.containsKey(request.string("bank_card_front"))) {
        throw new StubServer.ApiError(400201, "file_not_found", "银行卡照片未上传");
      }
      // a changed card pays the account's teams from now on: their names are told
      List<String> teams = new ArrayList<>();
      if (account.profile.has("bank_card_id")) {
        for (JsonObject member : store.find("team_members", "account_id", account._id)) {
          JsonObject team = store.one("teams", "_id", member.get("team_id").getAsString());
          if (team != null) {
            teams.add(team.get("team_name").getAsString());
          }
        }
      }
      account.profile.addProperty("bank_card_id", number);
      account.profile.addProperty("cardholder_name", request.string("cardholder_name"));
      // the account names the bank "bank_branch" and the branch "bank_name"
      account.profile.addProperty("bank_branch", request.string("bank_branch"));
      account.profile.addProperty("bank_name", request.string("bank_branch_name"));
      account.profile.add("bank_location", request.body.get("bank_location"));
      account.profile.addProperty("bank_card_front_url", storageUrl + request.string("bank_card_front"));
      return Map.of("ok", true, "record", Commands.accountAnswer(account), "team_info", teams);
    });

    // Upload: a signed S3 POST policy for one file, or a Qiniu upload token
    for (String cmd : List.of("quanorio.tool.tool.get_s3_policy", "quanorio_boss.tool.tool.get_s3_policy")) {
      server.command(cmd, request -> {
        request.requireAccount();
        String key = request.string("domain") + "/" + UUID.randomUUID() + "." + request.string("file_type");
        // The policy names only the key, unlike an S3 POST policy, which must also carry an
        // expiration and the conditions the form has to meet. The fields also lack the
        // x-amz-credential and x-amz-date that S3 requires with AWS4-HMAC-SHA256. The storage
        // below checks only that the signature matches and that the decoded policy names the key.
        String policy = Base64.getEncoder().encodeToString(("{\"key\":\"" + key + "\"}").getBytes(StandardCharsets.UTF_8));
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("key", key);
        fields.put("policy", policy);
        fields.put("x-amz-algorithm", "AWS4-HMAC-SHA256");
        // The signature is Store.hmacMd5 over the Base64 policy with a secret drawn afresh on each
        // start, unlike S3, which checks a Signature Version 4 HMAC-SHA256 derived from the
        // account's secret key, date, region and service. An upload policy handed out before a
        // restart therefore no longer passes.
        fields.put("x-amz-signature", Store.hmacMd5(policy, POLICY_SECRET));
        return Map.of("data", Map.of("url", storageUrl, "fields", fields));
      });
    }
    server.command("quanorio.tool.tool.get_qiniu_token", request -> {
      request.requireAccount();
      // The token is a single hash of the key, unlike a Qiniu upload token, which joins an access
      // key, an encoded signature and an encoded put policy with colons. This server never checks
      // the token.
      String key = request.string("domain") + "/" + UUID.randomUUID() + "-" + request.string("file_name");
      return Map.of("path", key, "token", Store.hmacMd5(key, POLICY_SECRET));
    });

    // the storage server: a multipart POST whose policy this backend signed stores the file under its key
    storage.createContext("/", exchange -> {
      if ("GET".equals(exchange.getRequestMethod())) {
        byte[] file = files.get(exchange.getRequestURI().getPath().substring(1));
        respond(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
        return;
      }
      Map<String, byte[]> parts = multipart(exchange);
      String policy = text(parts.get("policy"));
      String key = text(parts.get("key"));
      boolean signed = Store.hmacMd5(policy, POLICY_SECRET).equals(text(parts.get("x-amz-signature")))
          && new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8).contains("\"" + key + "\"");
      if (!signed || !parts.containsKey("file")) {
        respond(exchange, 403, "<Error><Code>AccessDenied</Code></Error>".getBytes(StandardCharsets.UTF_8));
        return;
      }
      files.put(key, parts.get("file"));
      synchronized (store) {
        address.getAsJsonArray("keys").add(key);
      }
      StubServer.log("storage: " + key + " (" + parts.get("file").length + " bytes)");
      respond(exchange, 204, new byte[0]);
    });
    storage.start();
    server.onStop(() -> storage.stop(0));
    // the ID-card recognition REST API
    server.route("/rest/2.0/ocr/v1/idcard", exchange -> {
      Map<String, String> form = new HashMap<>();
      String query = exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery();
      // Fields are taken from the query and the form body alike, so access_token, image or
      // id_card_side may come in either place, while the real API takes access_token from the URL
      // and the rest from the body.
      for (String pair : (query + "&" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).split("&")) {
        int eq = pair.indexOf('=');
        if (eq > 0) {
          form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
      }
      Object answer;
      // Any non-empty token passes, unlike the real recognition API, which answers error 110 for a
      // token it did not issue and 111 for an expired one.
      if (form.getOrDefault("access_token", "").isEmpty()) {
        answer = Map.of("error_code", 110, "error_msg", "Access token invalid or no longer valid");
      } else {
        try {
          // Only PNG pictures are read, and only for their text chunks, not for what they show. A
          // JPEG or BMP picture, which the real API accepts, fails the PNG signature check here
          // and is answered as an image format error. A side other than "front" is treated as the
          // back.
          answer = recognizeIdCard(form.getOrDefault("id_card_side", "front"), textChunks(Base64.getDecoder().decode(form.getOrDefault("image", ""))));
        } catch (IOException | IllegalArgumentException e) {
          answer = Map.of("error_code", 216201, "error_msg", "image format error");
        }
      }
      StubServer.log("idcard ocr: " + new Gson().toJson(answer));
      respond(exchange, 200, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    });
  }

  /** Baidu's answer for one side: its fields as words, the image status and, for the front, the number check. */
  private static Map<String, Object> recognizeIdCard(String side, Map<String, String> text) {
    Map<String, String> labels = new LinkedHashMap<>();
    if ("front".equals(side)) {
      labels.put("name", "姓名");
      labels.put("gender", "性别");
      labels.put("ethnicity", "民族");
      labels.put("birth", "出生");
      labels.put("address", "住址");
      labels.put("id_number", "公民身份号码");
    } else {
      labels.put("issuing_authority", "签发机关");
    }
    labels.put("issue_date", "签发日期");
    labels.put("expiry_date", "失效日期");
    Map<String, Object> words = new LinkedHashMap<>();
    labels.forEach((field, label) -> {
      if (text.containsKey(field)) {
        // Every field gets the same fixed box, unlike the real API, which reports where on the
        // picture the words were found.
        words.put(label, Map.of("words", text.get(field), "location", Map.of("left", 300, "top", 150, "width", 200, "height", 60)));
      }
    });
    boolean front = text.containsKey("id_number");
    boolean back = text.containsKey("issuing_authority");
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("log_id", System.nanoTime());
    answer.put("direction", 0);
    answer.put("words_result_num", words.size());
    answer.put("words_result", words);
    // Only non_idcard, normal and reversed_side come out here. Blurred, over-exposed, too dark or
    // other-card pictures, which the real API reports, are never recognised. For example, a
    // back-side request whose chunks carry id_number but no issuing_authority gives reversed_side.
    answer.put("image_status", !front && !back ? "non_idcard" : front == "front".equals(side) ? "normal" : "reversed_side");
    answer.put("risk_type", text.getOrDefault("risk_type", "normal"));
    if ("front".equals(side)) {
      String id = text.getOrDefault("id_number", "");
      String birth = text.getOrDefault("birth", "");
      boolean valid = validIdNumber(id);
      boolean birthOk = id.length() == 18 && id.substring(6, 14).equals(birth);
      boolean genderOk = id.length() == 18 && ((id.charAt(16) - '0') % 2 == 1 ? "男" : "女").equals(text.get("gender"));
      answer.put("idcard_number_type", id.isEmpty() ? -1 : !valid ? 0 : birthOk && genderOk ? 1 : !birthOk && !genderOk ? 2 : !birthOk ? 3 : 4);
    }
    return answer;
  }

  /** The open change request named by "_id", of the type (any when -1), of the caller's account. */
  private static JsonObject openChange(Store store, StubServer.Request request, int type) throws StubServer.ApiError {
    Store.Account account = request.requireAccount();
    JsonObject change = store.one("idcard_changes", "_id", request.string("_id"));
    if (change == null || !account._id.equals(change.get("account_id").getAsString())
        || (type != -1 && type != change.get("type").getAsInt())) {
      throw new StubServer.ApiError(404201, "idcard_change_not_found", "变更申请不存在");
    }
    return change;
  }

  private static void checkIdNumber(String id) throws StubServer.ApiError {
    if (!validIdNumber(id)) {
      throw new StubServer.ApiError(400101, "identity_card_id_invalid", "身份证号码不正确");
    }
  }

  /** 18 characters: 17 digits whose weighted sum mod 11 gives the check character. */
  static boolean validIdNumber(String id) {
    if (id == null || !id.matches("\\d{17}[\\dXx]")) {
      return false;
    }
    int sum = 0;
    for (int i = 0; i < 17; i++) {
      sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
    }
    return ID_CHECK.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
  }

  /** The Luhn check of a card number. */
  static boolean luhn(String number) {
    if (number == null || !number.matches("\\d{16,19}")) {
      return false;
    }
    int sum = 0;
    for (int i = 0; i < number.length(); i++) {
      int digit = number.charAt(number.length() - 1 - i) - '0';
      sum += i % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
    }
    return sum % 10 == 0;
  }

  static JsonObject cardBin(Store store, String number) {
    for (JsonObject bin : store.all("card_bins")) {
      if (number.startsWith(bin.get("bin").getAsString())) {
        return bin;
      }
    }
    return null;
  }

  private static void picture(String base64) throws StubServer.ApiError {
    try {
      textChunks(Base64.getDecoder().decode(base64));
    } catch (IOException | IllegalArgumentException e) {
      throw new StubServer.ApiError(400202, "face_picture_invalid", "人脸照片无效");
    }
  }


  /** The keyword → text pairs of a PNG's tEXt and uncompressed iTXt chunks. */
  static Map<String, String> textChunks(byte[] png) throws IOException {
    Map<String, String> text = new LinkedHashMap<>();
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(png));
    if (png.length < 8 || in.readLong() != 0x89504E470D0A1A0AL) {
      throw new IOException("not a PNG picture");
    }
    while (true) {
      int length = in.readInt();
      String type = new String(in.readNBytes(4), StandardCharsets.US_ASCII);
      byte[] data = in.readNBytes(length);
      in.readInt();
      String chunk = new String(data, StandardCharsets.ISO_8859_1);
      int zero = chunk.indexOf('\0');
      if ("tEXt".equals(type) && zero > 0) {
        text.put(chunk.substring(0, zero), chunk.substring(zero + 1));
      } else if ("iTXt".equals(type) && zero > 0 && data[zero + 1] == 0) {
        int translated = chunk.indexOf('\0', chunk.indexOf('\0', zero + 3) + 1);
        text.put(chunk.substring(0, zero), new String(data, translated + 1, data.length - translated - 1, StandardCharsets.UTF_8));
      } else if ("IEND".equals(type)) {
        return text;
      }
    }
  }

  /** The parts of a multipart/form-data body, by name. */
  private static Map<String, byte[]> multipart(HttpExchange exchange) throws IOException {
    String type = exchange.getRequestHeaders().getFirst("Content-Type");
    byte[] body = exchange.getRequestBody().readAllBytes();
    Map<String, byte[]> parts = new LinkedHashMap<>();
    if (type == null || !type.contains("boundary=")) {
      return parts;
    }
    String all = new String(body, StandardCharsets.ISO_8859_1);
    String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
    for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
      int head = part.indexOf("\r\n\r\n");
      int name = part.indexOf("name=\"");
      if (head < 0 || name < 0 || name > head) {
        continue;
      }
      String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
      parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), value.getBytes(StandardCharsets.ISO_8859_1));
    }
    return parts;
  }

  private static String text(byte[] value) {
    return value == null ? "" : new String(value, StandardCharsets.UTF_8);
  }

  private static void respond(HttpExchange exchange, int status, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", status == 200 && body.length > 0 && body[0] == '{' ? "application/json" : "application/octet-stream");
    exchange.sendResponseHeaders(status, status == 204 ? -1 : body.length);
    try (OutputStream os = exchange.getResponseBody()) {
      os.write(body);
    }
  }
}
