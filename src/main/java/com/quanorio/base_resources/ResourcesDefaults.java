/*
 * Holds one public compile-time int constant whose value is 0.
 */
package com.quanorio.base_resources;

public class ResourcesDefaults {
  public static final int VALUE = 0;
}
