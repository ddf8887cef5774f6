/*
 * Defines binding id 0 as all, the one id the mapper names.
 */
package com.quanorio.biz_team;

public class BizTeamBindingIds {
  public static final int all = 0;
}
