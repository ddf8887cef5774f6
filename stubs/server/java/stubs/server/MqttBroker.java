/**
 * The chat server's MQTT broker for the tests and the launcher: the served Moquette broker on 127.0.0.1. It logs
 * each connection and each message the app publishes (decrypted with the app's MQTT key, AES as the app's
 * MqttManager encrypts), and publishes messages to the app in the same form.
 */
package stubs.server;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttFixedHeader;
import io.netty.handler.codec.mqtt.MqttMessageType;
import io.netty.handler.codec.mqtt.MqttPublishMessage;
import io.netty.handler.codec.mqtt.MqttPublishVariableHeader;
import io.netty.handler.codec.mqtt.MqttQoS;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Properties;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class MqttBroker {

  private final Server server = new Server();
  private final String secretKey;
  private final int port;
  /** Client ids that connected, and the decrypted messages the app published, in order. */
  public final List<String> connections = new ArrayList<>();
  public final List<String> published = new ArrayList<>();

  public MqttBroker(int port, String secretKey) throws IOException {
    this.secretKey = secretKey;
    this.port = port == 0 ? freePort() : port;
    Properties properties = new Properties();
    properties.setProperty("host", "127.0.0.1");
    properties.setProperty("port", String.valueOf(this.port));
    properties.setProperty("websocket_port", "disabled");
    properties.setProperty("allow_anonymous", "true");
    properties.setProperty("persistence_enabled", "false");
    server.startServer(new MemoryConfig(properties), List.of(new AbstractInterceptHandler() {
      @Override
      public String getID() {
        return "stub-log";
      }

      @Override
      public void onConnect(InterceptConnectMessage message) {
        synchronized (MqttBroker.this) {
          connections.add(message.getClientID());
        }
        log("connect " + message.getClientID());
      }

      @Override
      public void onPublish(InterceptPublishMessage message) {
        byte[] bytes = new byte[message.getPayload().readableBytes()];
        message.getPayload().getBytes(message.getPayload().readerIndex(), bytes);
        String text = decrypt(new String(bytes, StandardCharsets.UTF_8));
        synchronized (MqttBroker.this) {
          published.add(message.getTopicName() + " " + text);
        }
        log("publish " + message.getTopicName() + " " + text);
      }

      @Override
      public void onSessionLoopError(Throwable error) {
        log("error " + error);
      }
    }));
    log("listening on 127.0.0.1:" + this.port);
  }

  public int port() {
    return port;
  }

  public synchronized List<String> connections() {
    return new ArrayList<>(connections);
  }

  public synchronized List<String> published() {
    return new ArrayList<>(published);
  }

  /** Publishes a JSON message to a topic (an account id), encrypted with the app's key. */
  public void publish(String topic, String json) {
    MqttPublishMessage message = new MqttPublishMessage(
        new MqttFixedHeader(MqttMessageType.PUBLISH, false, MqttQoS.AT_LEAST_ONCE, false, 0),
        new MqttPublishVariableHeader(topic, 1),
        Unpooled.copiedBuffer(encrypt(json), StandardCharsets.UTF_8));
    server.internalPublish(message, "stub-server");
    log("to " + topic + " " + json);
  }

  public void stop() {
    server.stopServer();
  }

  private String encrypt(String text) {
    try {
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, key());
      return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  private String decrypt(String base64) {
    try {
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, key());
      return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    } catch (GeneralSecurityException | IllegalArgumentException e) {
      return "(not readable with the app's key) " + base64;
    }
  }

  /** The app's key: as it is when 16, 24 or 32 bytes long, else its MD5. */
  private SecretKeySpec key() throws GeneralSecurityException {
    byte[] bytes = secretKey.getBytes(StandardCharsets.UTF_8);
    if (bytes.length != 16 && bytes.length != 24 && bytes.length != 32) {
      bytes = MessageDigest.getInstance("MD5").digest(bytes);
    }
    return new SecretKeySpec(bytes, "AES");
  }

  private static int freePort() throws IOException {
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    }
  }

  private static void log(String line) {
    System.out.println("[mqtt-broker] " + line);
  }
}
