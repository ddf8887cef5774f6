/*
 * Holds a single public id constant, NONE, equal to 0.
 */
package com.quanorio.biz_leave;

public class DefaultIds {
    public static final int NONE = 0;
}
