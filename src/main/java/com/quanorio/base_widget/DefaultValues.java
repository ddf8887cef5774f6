/*
 * Holds a shared zero constant for default values.
 */
package com.quanorio.base_widget;

/**
 * @describe 默认值
 */

public class DefaultValues {

    public static final int ZERO = 0;

}
