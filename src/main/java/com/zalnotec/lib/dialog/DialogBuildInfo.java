/*
 * Holds constant build metadata for the dialog library: package id, release build type, version
 * name and code, and debug flag.
 */
package com.zalnotec.lib.dialog;

public final class DialogBuildInfo {
  public static final String APPLICATION_ID = "com.zalnotec.lib.dialog";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
  public static final boolean DEBUG = false;
}
