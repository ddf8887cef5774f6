/**
 * The stand-in backend's part for the shared screens and services, and the outside servers they reach by URL:
 * the H5 pages of the web test page, the contract documents that the file view downloads
 * (/static/contract-ACCOUNT.pdf: a PDF of that account's contract), the business licence photos of registrations
 * (/static/license-ACCOUNT.png: a picture of its number), the pictures and videos that attachments name
 * (/files/media-ID.png|mp4 of the "media" collection: a picture of its title, an MP4 whose header
 * gives its duration_ms) and the update server's ver.json (/update/ver.json: the release of "app_versions"
 * with the highest ver_code).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class SharedCommands {

  private SharedCommands() {}

  static void register(StubServer server, Store store) {
    server.page("/h5/app/loading", q -> BizRegCommands.html("H5 app", "The app's pages load here.", "/h5/app/home", "Home"));
    server.page("/h5/app/home", q -> BizRegCommands.html("H5 home", "Welcome.", null, null));
    server.route("/static/contract-", exchange -> {
      String account = exchange.getRequestURI().getPath().replaceAll(".*/contract-|\\.pdf$", "");
      JsonObject contract = store.one("contracts", "account_id", account);
      Store.Account owner = store.accountById(account);
      byte[] pdf = contract == null || owner == null ? null : pdf(List.of("Labour contract " + contract.get("_id").getAsString(),
          "Party B: " + owner.name + " " + owner.id_card_no, "Team: " + team(store, contract),
          "Term: " + contract.get("signed_date").getAsString() + " - " + contract.get("expired_at").getAsString()));
      send(exchange, pdf, "application/pdf");
    });
    server.route("/static/license-", exchange -> {
      String account = exchange.getRequestURI().getPath().replaceAll(".*/license-|\\.png$", "");
      JsonObject register = store.one("individual_registers", "account_id", account);
      send(exchange, register == null || !register.has("no") ? null : png("Business license " + register.get("no").getAsString()), "image/png");
    });
    server.file("media-", name -> {
      JsonObject media = store.one("media", "_id", name.substring("media-".length()).replaceAll("\\.[a-z0-9]+$", ""));
      if (media == null) {
        return null;
      }
      return name.endsWith(".mp4") ? mp4(media.get("duration_ms").getAsInt()) : png(media.get("title").getAsString());
    });
    server.route("/update/", exchange -> {
      JsonObject latest = store.all("app_versions").stream()
          .max(Comparator.comparingInt(v -> Integer.parseInt(v.get("ver_code").getAsString()))).orElse(null);
      boolean verJson = exchange.getRequestURI().getPath().endsWith("/ver.json");
      send(exchange, !verJson || latest == null ? null : new Gson().toJson(latest).getBytes(StandardCharsets.UTF_8), "application/json");
    });
  }

  private static String team(Store store, JsonObject contract) {
    JsonObject team = store.one("teams", "_id", contract.get("team_id").getAsString());
    return team == null ? "" : team.get("team_name").getAsString();
  }

  /** A one-page PDF (A4, Helvetica) with the lines of text. */
  static byte[] pdf(List<String> lines) {
    StringBuilder text = new StringBuilder("BT /F1 14 Tf 20 TL 50 780 Td\n");
    for (String line : lines) {
      text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
    }
    text.append("ET");
    List<String> objects = List.of("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
    StringBuilder out = new StringBuilder("%PDF-1.4\n");
    List<Integer> offsets = new ArrayList<>();
    for (int i = 0; i < objects.size(); i++) {
      offsets.add(out.length());
      out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
    }
    int xref = out.length();
    out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
    offsets.forEach(offset -> out.append(String.format("%010d 00000 n \n", offset)));
    out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
    return out.toString().getBytes(StandardCharsets.ISO_8859_1);
  }

  /** An MP4 of no frames whose movie header (mvhd, time scale 1000) gives its length. */
  static byte[] mp4(int durationMs) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (DataOutputStream out = new DataOutputStream(bytes)) {
      out.writeInt(20);
      out.writeBytes("ftypisom");
      out.writeInt(512);
      out.writeBytes("isom");
      out.writeInt(8 + 108);
      out.writeBytes("moov");
      out.writeInt(108);
      out.writeBytes("mvhd");
      out.writeInt(0); // version, flags
      out.writeInt(0); // created
      out.writeInt(0); // modified
      out.writeInt(1000); // time scale
      out.writeInt(durationMs);
      out.writeInt(0x00010000); // rate 1.0
      out.writeShort(0x0100); // volume 1.0
      out.write(new byte[10]);
      for (int m : new int[] {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) {
        out.writeInt(m); // identity matrix
      }
      out.write(new byte[24]);
      out.writeInt(2); // next track id
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return bytes.toByteArray();
  }

  /** A picture with the title written on it. */
  private static byte[] png(String title) {
    BufferedImage picture = new BufferedImage(480, 320, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = picture.createGraphics();
    g.setColor(new Color(0xE8F0FE));
    g.fillRect(0, 0, 480, 320);
    g.setColor(Color.BLACK);
    g.drawString(title, 24, 160);
    g.dispose();
    return SignCommands.png(picture);
  }

  private static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
    StubServer.log("GET " + exchange.getRequestURI() + " -> " + (body == null ? 404 : 200));
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
    try (OutputStream os = exchange.getResponseBody()) {
      if (body != null) {
        os.write(body);
      }
    }
  }
}
