/*
 * Fixed build constants for a release build: debugging off, an application rather than a library,
 * plus its id and version.
 */
package com.quanorio.biz_team;

public final class BizTeamBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quanorio.biz_team";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 130;
  public static final String VERSION_NAME = "9.23.3";
  public static final boolean IS_LIBRARY = false;
}
