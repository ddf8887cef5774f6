/*
 * Build-time constants for this module, including the debug flag, application id, build type and
 * keys. Static final primitives and strings are inlined into the classes that read them, so those
 * classes must be recompiled when a value changes.
 */
package com.quanorio.biz_archive;

public final class ArchiveBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quanorio.biz_archive";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 130;
  public static final String VERSION_NAME = "9.23.3";
  public static final boolean ENABLE_TEST = false;
  public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
  public static final String APP_KEY = "YOUR_APP_KEY";
}
