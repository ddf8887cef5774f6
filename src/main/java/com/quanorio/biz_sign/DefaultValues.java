/*
 * Holds one shared integer constant, DEFAULT_INT, with value zero.
 */
package com.quanorio.biz_sign;

public class DefaultValues {
    public static final int DEFAULT_INT = 0;
}
