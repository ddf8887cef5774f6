/*
 * Holds one shared int constant whose value is zero.
 */
package com.quanorio.biz_notice;

public class NoticeConstants {
    public static final int DEFAULT_VALUE = 0;
}
