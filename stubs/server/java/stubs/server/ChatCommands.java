/**
 * Stand-in chat server (UMS): one-to-one sessions ("chat_sessions") and their messages ("chat_messages": session_id,
 * senderId, content, createdAt, read_by, and message_mime_kind and media_ids when not plain text), media files
 * ("media"), and the message read state. A sent message goes to the session's other members over the MQTT broker
 * (when the stand-in has one) as the app's MqttManager reads it: {"event_name":"message","payload":{msg_id, msg_type
 * 40, session_id}}.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatCommands {

  private ChatCommands() {}

  static void register(StubServer server, Store store) {
    // A session's history, oldest first
    server.command("boss.ums.message.find_session_message", request -> {
      Store.Account me = request.requireAccount();
      JsonObject session = session(store, me, request.string("session_id"));
      List<Map<String, Object>> messages = new ArrayList<>();
      store.find("chat_messages", "session_id", HomeCommands.id(session)).stream()
          .sorted(Comparator.comparing(m -> m.get("createdAt").getAsString()))
          .forEach(m -> messages.add(message(store, m, me)));
      return Map.of("messages", messages);
    });
    // Send a text or a picture (its media registered first)
    server.command("boss.ums.chat.add", request -> {
      Store.Account me = request.requireAccount();
      JsonObject session = session(store, me, request.string("session_id"));
      int kind = request.body.get("message_mime_kind").getAsInt();
      JsonArray mediaIds = request.body.has("media_ids") && request.body.get("media_ids").isJsonArray()
          ? request.body.getAsJsonArray("media_ids") : new JsonArray();
      if (kind == 10 ? request.string("content").isEmpty() : mediaIds.isEmpty()) {
        throw new StubServer.ApiError(400001, "message_empty", "消息内容不能为空");
      }
      JsonObject doc = new JsonObject();
      synchronized (store) {
        doc.addProperty("_id", String.format("msg-%04d", store.all("chat_messages").size() + 1));
        doc.addProperty("session_id", HomeCommands.id(session));
        doc.addProperty("senderId", me._id);
        doc.addProperty("content", request.string("content"));
        doc.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonArray readBy = new JsonArray();
        readBy.add(me._id);
        doc.add("read_by", readBy);
        doc.addProperty("message_mime_kind", kind);
        doc.add("media_ids", mediaIds);
        store.insert("chat_messages", doc);
      }
      for (JsonElement member : session.getAsJsonArray("members")) {
        if (!member.getAsString().equals(me._id)) {
          publish(server, member.getAsString(), "{\"event_name\":\"message\",\"payload\":{\"msg_id\":\"" + HomeCommands.id(doc)
              + "\",\"msg_type\":40,\"session_id\":\"" + HomeCommands.id(session) + "\"}}");
        }
      }
      Map<String, Object> answer = new LinkedHashMap<>();
      answer.put("ok", true);
      answer.put("message", message(store, doc, me));
      return answer;
    });
    // A file the app put on the storage server, registered as media
    server.command("boss.ums.media.add", request -> {
      request.requireAccount();
      if (request.string("file_key").isEmpty()) {
        throw new StubServer.ApiError(400001, "file_key_required", "缺少文件");
      }
      JsonObject media = new JsonObject();
      media.addProperty("file_type", request.string("file_type"));
      media.addProperty("url", store.storageUrl + request.string("file_key"));
      media.addProperty("thumbnail_url", store.storageUrl + request.string("file_key"));
      store.insert("media", media);
      return Map.of("ok", true, "record", media);
    });
    // Read receipt: the session's messages up to the given one are read
    server.command("boss.ums.message.mark_read", request -> {
      Store.Account me = request.requireAccount();
      JsonObject session = session(store, me, request.string("session_id"));
      JsonObject last = store.one("chat_messages", "_id", request.string("last_message_id"));
      if (last == null || !request.string("session_id").equals(last.get("session_id").getAsString())) {
        throw new StubServer.ApiError(404001, "message_not_found", "消息不存在");
      }
      synchronized (store) {
        for (JsonObject m : store.find("chat_messages", "session_id", HomeCommands.id(session))) {
          if (m.get("createdAt").getAsString().compareTo(last.get("createdAt").getAsString()) <= 0
              && !HomeCommands.has(m.getAsJsonArray("read_by"), me._id)) {
            m.getAsJsonArray("read_by").add(me._id);
          }
        }
      }
      return Map.of("ok", true);
    });
  }

  /** The session with this id that the account is a member of. */
  private static JsonObject session(Store store, Store.Account me, String id) throws StubServer.ApiError {
    JsonObject session = store.one("chat_sessions", "_id", id);
    if (session == null || !HomeCommands.has(session.getAsJsonArray("members"), me._id)) {
      throw new StubServer.ApiError(404001, "session_not_found", "会话不存在");
    }
    return session;
  }

  /** A stored message as the app's Message reads it (its own fields kept beside). */
  static Map<String, Object> message(Store store, JsonObject doc, Store.Account me) {
    Map<String, Object> answer = new LinkedHashMap<>();
    doc.entrySet().forEach(field -> answer.put(field.getKey(), field.getValue()));
    Store.Account sender = store.accountById(doc.get("senderId").getAsString());
    answer.put("message_mime_kind", doc.has("message_mime_kind") ? doc.get("message_mime_kind").getAsInt() : 10);
    answer.put("sender_id", sender._id);
    answer.put("sender_info", Map.of("_id", sender._id, "nick_name", sender.name));
    answer.put("created_at", doc.get("createdAt").getAsString().replace(' ', 'T'));
    answer.put("is_read", me != null && HomeCommands.has(doc.getAsJsonArray("read_by"), me._id));
    answer.put("media_info_list", media(store, doc.getAsJsonArray("media_ids")));
    return answer;
  }

  /** The media documents of a list of media ids. */
  static List<JsonObject> media(Store store, JsonArray ids) {
    List<JsonObject> media = new ArrayList<>();
    for (JsonElement id : ids == null ? new JsonArray() : ids) {
      JsonObject m = store.one("media", "_id", id.getAsString());
      if (m != null) {
        media.add(m);
      }
    }
    return media;
  }

  /** Publishes a message to an account over the stand-in's MQTT broker, when it has one. */
  static void publish(StubServer server, String accountId, String json) {
    if (server.mqtt != null) {
      server.mqtt.accept(accountId, json);
    }
  }
}
