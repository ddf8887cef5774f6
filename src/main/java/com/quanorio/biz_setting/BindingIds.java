package com.quanorio.biz_setting;

/**
 * The binding ids for a binding object.
 */
public class BindingIds {
  /**
   * This is the same id 0 that InnerBrLookup maps to "_all".
   */
  public static final int ALL = 0;
}
