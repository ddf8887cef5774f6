/*
 * Holds binding id 0, which the mapper names "_all".
 */
package com.quanorio.biz_change_mobile;

public class DataBindingIds {
  public static final int all = 0x0;
}
