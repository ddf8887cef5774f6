/** Stand-in backend's in-memory store, seeded from one data file; what one call writes the next one reads. */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Store {

  public static final Path DEFAULT_SEED = Paths.get("stubs", "server", "seed.json");

  public static final class Account {
    public String _id;
    public String mobile;
    public String name;
    public String id_card_no;
    public boolean logged_in_before;
    /** The account's other fields (identity, bank card …), by the field names of the app's AccountLogin. */
    public JsonObject profile = new JsonObject();
  }

  /** An issued token pair; expiredAt in epoch seconds. */
  public static final class Token {
    public final String accessToken = UUID.randomUUID().toString().replace("-", "");
    public final String refreshToken = UUID.randomUUID().toString().replace("-", "");
    public final long expiredAt;
    public final Account account;

    Token(Account account, long expiredAt) {
      this.account = account;
      this.expiredAt = expiredAt;
    }
  }

  static final class Seed {
    Map<String, String> app;
    Map<String, String> configs;
    Map<String, String> uris;
    int token_lifetime_days;
    List<Account> accounts = new ArrayList<>();
    /** Documents by collection (teams, members, notices …), with the field names of the app's beans. */
    Map<String, List<JsonObject>> collections = new HashMap<>();
  }

  final Seed seed;
  final Map<String, Token> tokensByAccess = new HashMap<>();
  final Map<String, Token> tokensByRefresh = new HashMap<>();
  /** Chat-server (UMS) tokens and the secret key each signs with (its account's). */
  final Map<String, Token> umsTokens = new HashMap<>();
  final Map<String, String> umsSecrets = new HashMap<>();
  private final Map<String, String> accountUmsSecrets = new HashMap<>();
  /** The last SMS code sent to each phone, until it is used. */
  final Map<String, String> codes = new HashMap<>();
  private final SecureRandom random = new SecureRandom();
  /** The storage server's address (RealNameCommands starts it), where uploaded files are fetched. */
  public String storageUrl;

  private Store(Seed seed) {
    this.seed = seed;
  }

  /** The account with this _id; null if none. */
  public Account accountById(String id) {
    for (Account account : seed.accounts) {
      if (account._id.equals(id)) {
        return account;
      }
    }
    return null;
  }

  public static Store load(Path file) throws IOException {
    return new Store(new Gson().fromJson(Files.readString(file, StandardCharsets.UTF_8), Seed.class));
  }

  public Map<String, String> configs() {
    return seed.configs;
  }

  public Map<String, String> uris() {
    return seed.uris;
  }

  /** A signed-out call's signature: X-APP-KEY is the app's key and X-AUTH the hex HMAC-MD5 of "uuid:millis" (X-MSG-ID). */
  public boolean signedOutValid(String appKey, String xAuth, String msgId) {
    if (xAuth == null || msgId == null || !msgId.contains(",")) {
      return false;
    }
    String[] id = msgId.split(",", 2);
    return seed.app.get("access_key").equals(appKey)
        && xAuth.equalsIgnoreCase(hmacMd5(id[0] + ":" + id[1], seed.app.get("secret_key")));
  }

  /** The documents of a collection (a new, empty one if the seed has none); callers hold the store's lock to write. */
  public synchronized List<JsonObject> all(String collection) {
    return seed.collections.computeIfAbsent(collection, name -> new ArrayList<>());
  }

  /** The documents whose field has the value (compared as text; an array field matches when it holds the value). */
  public synchronized List<JsonObject> find(String collection, String field, Object value) {
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject doc : all(collection)) {
      if (matches(doc.get(field), String.valueOf(value))) {
        found.add(doc);
      }
    }
    return found;
  }

  /** The first document whose field has the value; null if none. */
  public synchronized JsonObject one(String collection, String field, Object value) {
    List<JsonObject> found = find(collection, field, value);
    return found.isEmpty() ? null : found.get(0);
  }

  /** Adds a document, giving it an _id ("<collection>-<n>") if it has none. */
  public synchronized JsonObject insert(String collection, JsonObject doc) {
    if (!doc.has("_id")) {
      doc.addProperty("_id", collection + "-" + (all(collection).size() + 1) + "-" + random.nextInt(1000));
    }
    all(collection).add(doc);
    return doc;
  }

  private static boolean matches(JsonElement field, String value) {
    if (field == null || field.isJsonNull()) {
      return false;
    }
    if (field.isJsonArray()) {
      for (JsonElement item : field.getAsJsonArray()) {
        if (matches(item, value)) {
          return true;
        }
      }
      return false;
    }
    return field.isJsonPrimitive() && field.getAsString().equals(value);
  }

  public Account account(String mobile) {
    for (Account account : seed.accounts) {
      if (account.mobile.equals(mobile)) {
        return account;
      }
    }
    return null;
  }

  /** The account of a phone; a phone that has none gets a new, unregistered one. */
  public synchronized Account accountOrNew(String mobile) {
    Account account = account(mobile);
    if (account == null) {
      account = new Account();
      account._id = "acc-" + (1001 + seed.accounts.size());
      account.mobile = mobile;
      account.name = "";
      account.id_card_no = "";
      seed.accounts.add(account);
    }
    return account;
  }

  /** Sends a new random four-digit code (the code page has four boxes) to the phone (printed to the log, as the phone would show it). */
  public synchronized String sendCode(String mobile) {
    String code = String.format("%04d", random.nextInt(10_000));
    codes.put(mobile, code);
    System.out.println("[stub-server] SMS to " + mobile + ": " + code);
    return code;
  }

  /** The last code sent to the phone, as its owner reads it; null if none. */
  public synchronized String lastCode(String mobile) {
    return codes.get(mobile);
  }

  /** True once for the code last sent to the phone. */
  public synchronized boolean useCode(String mobile, String code) {
    if (code == null || !code.equals(codes.get(mobile))) {
      return false;
    }
    codes.remove(mobile);
    return true;
  }

  /** Ends the session of an access token. */
  public synchronized void revoke(String accessToken) {
    Token token = tokensByAccess.remove(accessToken);
    if (token != null) {
      tokensByRefresh.remove(token.refreshToken);
    }
  }

  /** Issues a token pair for the account, valid for the seed's lifetime from now. */
  public Token issueToken(Account account) {
    return issueToken(account, seed.token_lifetime_days);
  }

  /** Issues a token pair for the account, valid for the given days from now. */
  public synchronized Token issueToken(Account account, int days) {
    return remember(new Token(account, System.currentTimeMillis() / 1000 + days * 86400L));
  }

  /**
   * A chat-server token for the account (valid for the given days) under the account's chat-server secret key, the
   * same for each of its tokens (the app asks for two at once, and its header signs with the one it holds).
   */
  public synchronized Token issueUmsToken(Account account, int days) {
    Token token = new Token(account, System.currentTimeMillis() / 1000 + days * 86400L);
    umsTokens.put(token.accessToken, token);
    umsSecrets.put(token.accessToken, accountUmsSecrets.computeIfAbsent(account._id, id -> UUID.randomUUID().toString().replace("-", "")));
    return token;
  }

  public synchronized String umsSecret(Token token) {
    return umsSecrets.get(token.accessToken);
  }

  /** Swaps a refresh token for a new pair; the old pair stops working. */
  public synchronized Token refresh(String refreshToken) {
    Token old = tokensByRefresh.remove(refreshToken);
    if (old == null) {
      return null;
    }
    tokensByAccess.remove(old.accessToken);
    return issueToken(old.account);
  }

  /**
   * The account of an X-TOKEN header "accessToken,signature", where the signature is the hex HMAC-MD5 of
   * "accessToken:uuid:millis" (X-MSG-ID "uuid,millis") under the app's secret key (a chat-server token: under its
   * own secret key); null if any part fails.
   */
  public synchronized Account accountOfToken(String xToken, String msgId) {
    if (xToken == null || msgId == null || !xToken.contains(",") || !msgId.contains(",")) {
      return null;
    }
    String accessToken = xToken.substring(0, xToken.indexOf(','));
    String signature = xToken.substring(xToken.indexOf(',') + 1);
    Token token = tokensByAccess.containsKey(accessToken) ? tokensByAccess.get(accessToken) : umsTokens.get(accessToken);
    String secret = tokensByAccess.containsKey(accessToken) ? seed.app.get("secret_key") : umsSecrets.get(accessToken);
    String[] id = msgId.split(",", 2);
    if (token == null || token.expiredAt < System.currentTimeMillis() / 1000
        || !signature.equalsIgnoreCase(hmacMd5(accessToken + ":" + id[0] + ":" + id[1], secret))) {
      return null;
    }
    return token.account;
  }

  private Token remember(Token token) {
    tokensByAccess.put(token.accessToken, token);
    tokensByRefresh.put(token.refreshToken, token);
    return token;
  }

  static String hmacMd5(String data, String key) {
    try {
      Mac mac = Mac.getInstance("HmacMD5");
      mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
      StringBuilder hex = new StringBuilder();
      for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

}
