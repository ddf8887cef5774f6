/*
 * Holds a single shared integer constant whose value is zero.
 */
package com.quanorio.biz_cost_agent;

public class DefaultValues {
    public static final int DEFAULT_VALUE = 0;
}
