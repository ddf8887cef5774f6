package com.quanorio.biz_wallet;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.quanorio.biz_wallet";
  public static final String BUILD_TYPE = "release";
  public static final boolean FLAG_ENABLED = false;
  public static final int VERSION_CODE = 130;
  public static final String VERSION_NAME = "9.23.3";
}
