package com.quanorio.base_upload;

/**
 * This class contains default values used in the library.
 */
public class Defaults {
    /**
     * Constant int 0. Being static final, its value is copied into callers when they compile.
     */
    public static final int NONE = 0;
}
