/*
 * Defines this module's one binding-resource id: all, with value zero.
 */
package com.quanorio.biz_hide;

public class BizHideBrConstants {
  public static final int all = 0x0;

}
