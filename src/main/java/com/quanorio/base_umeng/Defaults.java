package com.quanorio.base_umeng;

/**
 * This class contains default values used in the library.
 */
public class Defaults {
    /**
     * Compile-time constant, so callers inline the value 0. Changing it needs dependents rebuilt.
     */
    public static final int NONE = 0;
}
