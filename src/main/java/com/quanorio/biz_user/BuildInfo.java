/*
 * Fixed build settings read as constants: a release build with debug and test mode both switched
 * off.
 */
package com.quanorio.biz_user;

public final class BuildInfo {
  public static final boolean debug = false;
  public static final String buildType = "release";
  public static final String applicationId = "com.quanorio.biz_user";
  public static final String versionName = "9.23.3";
  public static final int versionCode = 130;
  public static final boolean isTestMode = false;
}
