/*
 * Defines binding id all as 0, the key mapped to "_all".
 */
package com.quanorio.biz_contact;

public class BindingIds {

  public static final int all = 0;
}
