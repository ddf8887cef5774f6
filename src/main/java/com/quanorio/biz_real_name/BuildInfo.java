/*
 * Compile-time constants for this module's build: release type, debug off, application id, version
 * code and name, and a flag set false.
 */
package com.quanorio.biz_real_name;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quanorio.biz_real_name";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 130;
  public static final String VERSION_NAME = "9.23.3";

  public static final boolean ENABLE_FEATURE = false;
}
