package com.lordebex.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HmacMD5UtilTest {

  @Test
  public void matchesRfc2104TestVector() {
    assertEquals("750c783e6ab0b503eaa86e310a5db738",
        HmacMD5Util.encryptToString("what do ya want for nothing?", "Jefe"));
    // no key, no signature
    assertEquals("", HmacMD5Util.encryptToString("data", ""));
  }
}
