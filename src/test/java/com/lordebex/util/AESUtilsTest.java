package com.lordebex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AESUtilsTest {

  private static final String JSON = "{\"event\":\"heartbeat\",\"payload\":{\"account_id\":\"42\",\"名\":\"值\"}}";

  @Test
  public void roundTripsAsTheMqttPayload() {
    String encrypted = AESUtils.encryptString(JSON, "mqtt-secret");
    assertNotEquals(JSON, encrypted);
    // MqttManager publishes encrypted.toByteArray() and decrypts the payload bytes with isBase64 = true
    byte[] payload = encrypted.getBytes(StandardCharsets.UTF_8);
    assertEquals(JSON, AESUtils.decryptString(payload, "mqtt-secret", true));
    // a 16-byte key is used as it is
    String e16 = AESUtils.encryptString(JSON, "0123456789abcdef");
    assertEquals(JSON, AESUtils.decryptString(e16.getBytes(StandardCharsets.UTF_8), "0123456789abcdef", true));
  }

  @Test
  public void wrongKeyOrNoKeyFails() {
    byte[] payload = AESUtils.encryptString(JSON, "mqtt-secret").getBytes(StandardCharsets.UTF_8);
    assertNull(AESUtils.decryptString(payload, "other-secret", true));
    assertNull(AESUtils.decryptString(payload, null, true));
    assertEquals("", AESUtils.encryptString(JSON, null));
  }
}
