/*
 * Supplies fixed build values for this module: a release build whose debug and feature flags are
 * both false.
 */
package com.quanorio.biz_data_compass;

public final class BizDataCompassBuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.quanorio.biz_data_compass";
  public static final String buildType = "release";
  public static final int versionCode = 130;
  public static final String versionName = "9.23.3";
  public static final boolean featureFlag = false;
}
