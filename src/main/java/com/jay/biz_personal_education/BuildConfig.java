package com.jay.biz_personal_education;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.jay.biz_personal_education";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 130;
  public static final String VERSION_NAME = "9.23.3";
  public static final boolean IS_LIBRARY = false;
}
