/*
 * Holds one shared int constant, ZERO, whose value is 0.
 */
package com.quanorio.biz_business_registration;

public class DefaultValues {
  public static final int ZERO = 0;
}
