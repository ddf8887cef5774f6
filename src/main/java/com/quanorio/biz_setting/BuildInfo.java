package com.quanorio.biz_setting;

/**
 * This class provides build information about the current build.
 */
public final class BuildInfo {
    /**
     * These are compile-time constants, so Java inlines them into callers, and callers must be
     * rebuilt to see a change.
     */
    public static final String APPLICATION_ID = "com.quanorio.biz_setting";

    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 130;

    public static final String VERSION_NAME = "9.23.3";

    public static final boolean DEBUG = false;

    public static final boolean ENABLE_FEATURE = false;
}
