/*
 * Holds one shared integer constant, DEFAULT_VALUE, equal to zero.
 */
package com.quanorio.lib.biz_agreement;

public class TrackerConfig {

    public static final int DEFAULT_VALUE = 0;

}
