/**
 * Stand-in for the app's backend (and its chat server): a small working replacement on the JDK's HTTP
 * server, for the launcher and the tests. Every call is POST /2.0 with the command in the X-CMD header;
 * success is HTTP 200 with the bean as plain JSON, failure HTTP 400 with {err_code, err_name, message,
 * zh_message}. State lives in {@link Store}, seeded from stubs/server/seed.json.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class StubServer {

  /** A command: computes the answer from the request and the store. */
  public interface Command {
    Object handle(Request request) throws ApiError;
  }

  /** An error answer (HTTP 400). err_code 408002 means the token is invalid. */
  public static final class ApiError extends Exception {
    final int errCode;
    final String errName;
    final String zhMessage;

    public ApiError(int errCode, String errName, String zhMessage) {
      super(errName);
      this.errCode = errCode;
      this.errName = errName;
      this.zhMessage = zhMessage;
    }
  }

  /** One call: its command, JSON body, headers and the account its X-TOKEN names (null when signed out). */
  public static final class Request {
    public final String cmd;
    public final JsonObject body;
    public final Map<String, String> headers;
    public final Store.Account account;

    Request(String cmd, JsonObject body, Map<String, String> headers, Store.Account account) {
      this.cmd = cmd;
      this.body = body;
      this.headers = headers;
      this.account = account;
    }

    public Store.Account requireAccount() throws ApiError {
      if (account == null) {
        throw new ApiError(408002, "token_invalid", "登录已失效，请重新登录");
      }
      return account;
    }

    public String string(String key) {
      return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }
  }

  public static final int DEFAULT_PORT = 18080;

  private final Gson gson = new Gson();
  private final Map<String, Command> commands = new LinkedHashMap<>();
  private final Map<String, java.util.function.Function<Map<String, String>, String>> pages = new LinkedHashMap<>();
  private final Map<String, java.util.function.Function<String, byte[]>> files = new LinkedHashMap<>();
  private final Store store;
  private HttpServer server;
  /** Plain HTTP routes by path prefix: the stand-ins of outside servers that the app reaches by URL. */
  private final Map<String, com.sun.net.httpserver.HttpHandler> routes = new LinkedHashMap<>();
  private final java.util.List<Runnable> stopHooks = new java.util.ArrayList<>();
  /** Publishes (account id, JSON) through the chat server's MQTT broker, when one is handed to the stand-in. */
  public java.util.function.BiConsumer<String, String> mqtt;

  public StubServer(Store store) {
    this.store = store;
    Commands.register(this, store);
  }

  public Store store() {
    return store;
  }

  public void command(String cmd, Command command) {
    commands.put(cmd, command);
  }

  /** A web page the stand-in serves (GET PATH, text/html), computed from its query parameters. */
  public void page(String path, java.util.function.Function<Map<String, String>, String> page) {
    pages.put(path, page);
  }

  /** Runs when the stand-in stops (an outside server's stand-in that it started). */
  public void onStop(Runnable hook) {
    stopHooks.add(hook);
  }

  public void route(String pathPrefix, com.sun.net.httpserver.HttpHandler handler) {
    routes.put(pathPrefix, handler);
  }

  /** Files the app fetches by address (GET /files/NAME), made by the handler of NAME's prefix; null: not found. */
  public void file(String prefix, java.util.function.Function<String, byte[]> maker) {
    files.put(prefix, maker);
  }

  public StubServer start(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::serve);
    routes.forEach(server::createContext);
    server.start();
    log("listening on 127.0.0.1:" + server.getAddress().getPort());
    return this;
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
    stopHooks.forEach(Runnable::run);
  }

  private void serve(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    if (path.startsWith("/files/")) {
      String name = path.substring("/files/".length());
      byte[] file = files.entrySet().stream().filter(f -> name.startsWith(f.getKey())).findFirst()
          .map(f -> f.getValue().apply(name)).orElse(null);
      log("GET " + path + " -> " + (file == null ? 404 : 200));
      exchange.getResponseHeaders().set("Content-Type", java.util.Objects.requireNonNullElse(java.net.URLConnection.guessContentTypeFromName(name), "image/png"));
      exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
      try (OutputStream os = exchange.getResponseBody()) {
        if (file != null) os.write(file);
      }
      return;
    }
    String cmd = exchange.getRequestHeaders().getFirst("X-CMD");
    java.util.function.Function<Map<String, String>, String> page = pages.get(exchange.getRequestURI().getPath());
    if (page != null && "GET".equals(exchange.getRequestMethod())) {
      Map<String, String> query = new LinkedHashMap<>();
      String raw = exchange.getRequestURI().getRawQuery();
      for (String pair : raw == null ? new String[0] : raw.split("&")) {
        String[] kv = pair.split("=", 2);
        query.put(java.net.URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
      }
      log("GET " + exchange.getRequestURI());
      send(exchange, 200, "text/html; charset=UTF-8", page.apply(query));
      return;
    }
    byte[] in = readAll(exchange.getRequestBody());
    String text = new String(in, StandardCharsets.UTF_8);
    int status = 200;
    Object answer;
    try {
      if (!"/2.0".equals(exchange.getRequestURI().getPath()) || cmd == null || !commands.containsKey(cmd)) {
        throw new ApiError(404001, "unknown_command", "未知的请求: " + cmd);
      }
      JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
      Map<String, String> headers = new LinkedHashMap<>();
      exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toUpperCase(Locale.ROOT), v.get(0)));
      Store.Account account = store.accountOfToken(headers.get("X-TOKEN"), headers.get("X-MSG-ID"));
      answer = commands.get(cmd).handle(new Request(cmd, body, headers, account));
    } catch (ApiError e) {
      status = 400;
      Map<String, Object> error = new LinkedHashMap<>();
      error.put("err_code", e.errCode);
      error.put("err_name", e.errName);
      error.put("message", e.errName);
      error.put("zh_message", e.zhMessage);
      answer = error;
    } catch (RuntimeException e) {
      status = 400;
      answer = Map.of("err_code", 400001, "err_name", "bad_request", "message", String.valueOf(e), "zh_message", "请求参数错误");
    }
    String json = gson.toJson(answer);
    log(cmd + " " + text + " -> " + status + " " + json);
    send(exchange, status, "application/json; charset=UTF-8", json);
  }

  private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
    byte[] out = body.getBytes(StandardCharsets.UTF_8);
    SimpleDateFormat date = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
    date.setTimeZone(TimeZone.getTimeZone("GMT"));
    exchange.getResponseHeaders().set("Date", date.format(new Date()));
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, out.length);
    try (OutputStream os = exchange.getResponseBody()) {
      os.write(out);
    }
  }

  private static byte[] readAll(InputStream in) throws IOException {
    try (in) {
      return in.readAllBytes();
    }
  }

  static void log(String line) {
    System.out.println("[stub-server] " + line);
  }

  /** Starts the stand-in alone: java ... stubs.server.StubServer [port] [seed.json]. */
  public static void main(String[] args) throws Exception {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
    Path seed = args.length > 1 ? Paths.get(args[1]) : Store.DEFAULT_SEED;
    new StubServer(Store.load(seed)).start(port);
  }
}
