/*
 * Supplies fixed build values for this module: a release build with debug and the feature flag set
 * false.
 */
package com.quanorio.biz_hide;

public final class BizHideBuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.quanorio.biz_hide";
  public static final String buildType = "release";
  public static final int versionCode = 130;
  public static final String versionName = "9.23.3";
  public static final boolean featureFlag = false;
}
