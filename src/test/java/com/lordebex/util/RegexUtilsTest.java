package com.lordebex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URI;

import org.junit.Test;

public class RegexUtilsTest {

  @Test
  public void mobileNumbers() {
    assertTrue(RegexUtils.checkMobile("13800138000"));
    assertFalse(RegexUtils.checkMobile("12800138000")); // second digit 2
    assertFalse(RegexUtils.checkMobile("1380013800")); // 10 digits
    assertFalse(RegexUtils.checkMobile("138 0013 8000"));

    assertTrue(RegexUtils.checkMobileWithSpace("138 0013 8000"));
    assertTrue(RegexUtils.checkMobileWithSpace("13800138000"));
    assertFalse(RegexUtils.checkMobileWithSpace("138 00138000"));
    assertFalse(RegexUtils.checkMobileWithSpace("128 0013 8000"));

    assertEquals("138****8000", RegexUtils.phoneNoHide("13800138000"));
  }

  @Test
  public void idCardsNeedDateAndCheckDigit() {
    assertTrue(RegexUtils.checkIdCard("11010519491231002X"));
    assertTrue(RegexUtils.checkIdCard("11010519491231002x"));
    assertTrue(RegexUtils.checkIdCard("440304199003070018"));
    assertFalse(RegexUtils.checkIdCard("110105194912310021")); // wrong check digit
    assertFalse(RegexUtils.checkIdCard("110105194913310021")); // month 13, check digit right
    assertTrue(RegexUtils.checkIdCard("110105491231002")); // 15-digit form
    assertFalse(RegexUtils.checkIdCard("110105491331002"));
    assertFalse(RegexUtils.checkIdCard("1101051949123100"));
  }

  @Test
  public void chineseNames() {
    assertTrue(RegexUtils.checkChineseName("张三"));
    assertTrue(RegexUtils.checkChineseName("买买提·艾力"));
    assertFalse(RegexUtils.checkChineseName("张"));
    assertFalse(RegexUtils.checkChineseName("张3"));
    assertFalse(RegexUtils.checkChineseName("Zhang San"));
    assertFalse(RegexUtils.checkChineseName("·张三"));
  }

  @Test
  public void ipAddressesAndPorts() {
    assertTrue(RegexUtils.checkIPAddress("192.168.1.1"));
    assertTrue(RegexUtils.checkIPAddress("255.255.255.255"));
    assertTrue(RegexUtils.checkIPAddress("0.0.0.0"));
    assertFalse(RegexUtils.checkIPAddress("256.1.1.1"));
    assertFalse(RegexUtils.checkIPAddress("1.2.3"));
    assertFalse(RegexUtils.checkIPAddress("01.2.3.4"));
    assertFalse(RegexUtils.checkIPAddress("example.com"));

    assertTrue(RegexUtils.checkPort("0"));
    assertTrue(RegexUtils.checkPort("65535"));
    assertFalse(RegexUtils.checkPort("65536"));
    assertFalse(RegexUtils.checkPort("-1"));
    assertFalse(RegexUtils.checkPort("80a"));
    assertFalse(RegexUtils.checkPort(null));
  }

  @Test
  public void addressSchemeAndUri() {
    String address = "http://10.0.0.2:8080/api/";
    assertTrue(RegexUtils.checkScheme(address));
    assertTrue(RegexUtils.checkScheme("HTTPS://host"));
    assertFalse(RegexUtils.checkScheme("ftp://10.0.0.2"));
    assertFalse(RegexUtils.checkScheme("10.0.0.2:8080"));

    URI uri = RegexUtils.getAddressURI(address);
    assertEquals("10.0.0.2", uri.getHost());
    assertEquals(8080, uri.getPort());
    assertNull(RegexUtils.getAddressURI("http://bad host"));
  }
}
