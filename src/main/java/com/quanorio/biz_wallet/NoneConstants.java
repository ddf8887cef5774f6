/*
 * Holds one integer constant, NONE, whose value is zero.
 */
package com.quanorio.biz_wallet;

public class NoneConstants {

        public static final int NONE = 0;


}
