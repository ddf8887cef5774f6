/*
 * Holds the data binding variable id constants; all is 0.
 */
package com.quanorio.biz_real_name;

public class BindingIds {
  public static final int all = 0;
}
