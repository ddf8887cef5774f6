/*
 * Fixed build constants: application id, release build type, debug off, not a library, plus
 * version code and name.
 */
package com.quanorio.biz_contact;

public final class BuildInfo {
  public static final String APPLICATION_ID = "com.quanorio.biz_contact";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final boolean IS_LIBRARY = false;
  public static final int VERSION_CODE = 130;
  public static final String VERSION_NAME = "9.23.3";
}
