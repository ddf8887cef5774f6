/*
 * Holds binding-variable id 0, which the mapper's BR lookup names "_all".
 */
package com.quanorio.biz_study;

public class BrIds {
  public static final int all = 0;
}
