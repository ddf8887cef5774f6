/*
 * Holds one shared integer constant whose value is zero.
 */
package com.jay.base_video;

public class BaseVideoDefaults {
    public static final int DEFAULT_VALUE = 0x0;
}
