package com.quanorio.base_umeng;

/**
 * Provides build variable information about the package.
 */
public final class BuildInfo {

    /**
     * TESTING and DEBUG are compile-time constants. Code guarded by them is dropped when they are
     * false.
     */
    public static final boolean TESTING = false;

    /** Type of this build, i.e. release or debug. */
    public static final String BUILD_TYPE = "release";

    /** The ID of the app that was built. */
    public static final String PACKAGE_NAME = "com.quanorio.base_umeng";

    /** The version code of the app that was built. */
    public static final int VERSION_CODE = 130;

    /** The version name of the app that was built. */
    public static final String VERSION_NAME = "9.23.3";

    /**
     * Stays consistent with BUILD_TYPE "release". Callers inline it, so changes require
     * recompiling them.
     */
    public static final boolean DEBUG = false;

    public static final String APP_KEY = "YOUR_APP_KEY";

    public static final String APP_SECRET = "YOUR_APP_SECRET";

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String PUSH_SECRET = "YOUR_PUSH_SECRET";

}
