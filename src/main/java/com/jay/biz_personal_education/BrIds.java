/*
 * Holds the single binding-variable id, all, with value zero.
 */
package com.jay.biz_personal_education;

public class BrIds {
  public static final int all = 0;
}
