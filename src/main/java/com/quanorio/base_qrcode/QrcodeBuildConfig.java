/*
 * Build constants for a release, non-debug, non-test build; as compile-time constants, they are
 * inlined wherever read.
 */
package com.quanorio.base_qrcode;

public final class QrcodeBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quanorio.base_qrcode";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 130;
  public static final String VERSION_NAME = "9.23.3";
  public static final boolean IS_TEST_BUILD = false;
}
