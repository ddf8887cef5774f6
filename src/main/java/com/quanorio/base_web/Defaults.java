package com.quanorio.base_web;

/**
 * This class contains default values used in the library.
 */
public class Defaults {
    /**
     * Static final int 0. Callers inline it, so an edit needs them recompiled.
     */
    public static final int NONE = 0;
}
