package com.quanorio.base_web;

/**
 * Provides build variable information about the package.
 */
public final class BuildInfo {

    /**
     * Compile-time false. Branches that test it are stripped from compiled callers.
     */
    public static final boolean TESTING = false;

    /** Type of this build, i.e. release or debug. */
    public static final String BUILD_TYPE = "release";

    /** The ID of the app that was built. */
    public static final String PACKAGE_NAME = "com.quanorio.base_web";

    /** The version code of the app that was built. */
    public static final int VERSION_CODE = 130;

    /** The version name of the app that was built. */
    public static final String VERSION_NAME = "9.23.3";

    /**
     * Agrees with BUILD_TYPE "release". Like TESTING, it is inlined wherever it is read.
     */
    public static final boolean DEBUG = false;

}
