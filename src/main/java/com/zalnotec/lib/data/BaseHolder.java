/*
 * Empty class with no fields or methods.
 */
package com.zalnotec.lib.data;

public class BaseHolder {
}
