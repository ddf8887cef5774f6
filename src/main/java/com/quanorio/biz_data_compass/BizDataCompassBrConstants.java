/*
 * Defines this module's one binding-resource id: all, with value zero.
 */
package com.quanorio.biz_data_compass;

public class BizDataCompassBrConstants {
  public static final int all = 0x0;

}
