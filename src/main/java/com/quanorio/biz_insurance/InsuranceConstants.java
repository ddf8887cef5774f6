/*
 * Holds one shared int constant, DEFAULT_ZERO, equal to 0.
 */
package com.quanorio.biz_insurance;

public class InsuranceConstants {
    public static final int DEFAULT_ZERO = 0;
}
