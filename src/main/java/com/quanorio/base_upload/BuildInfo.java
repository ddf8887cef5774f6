package com.quanorio.base_upload;

/**
 * Provides build variable information about the package.
 */
public final class BuildInfo {

    /**
     * Constant false, so any code branching on it is removed at compile time.
     */
    public static final boolean TESTING = false;

    /** Type of this build, i.e. release or debug. */
    public static final String BUILD_TYPE = "release";

    /** The ID of the app that was built. */
    public static final String PACKAGE_NAME = "com.quanorio.base_upload";

    /** The version code of the app that was built. */
    public static final int VERSION_CODE = 130;

    /** The version name of the app that was built. */
    public static final String VERSION_NAME = "9.23.3";

    /**
     * Matches the "release" BUILD_TYPE. Inlined into callers at compile time.
     */
    public static final boolean DEBUG = false;

}
