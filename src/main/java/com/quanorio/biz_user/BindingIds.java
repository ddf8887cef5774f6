/*
 * Holds one int constant, all, fixed at zero.
 */
package com.quanorio.biz_user;

public class BindingIds {
  public static final int all = 0;
}
