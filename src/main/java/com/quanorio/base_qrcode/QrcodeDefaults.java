/*
 * Holds one public compile-time int constant whose value is 0.
 */
package com.quanorio.base_qrcode;

public class QrcodeDefaults {
  public static final int VALUE = 0;
}
