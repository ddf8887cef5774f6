/*
 * Holds a single shared integer constant, NONE, equal to zero.
 */
package com.quanorio.biz_bank_card;

public class DefaultValues {
    public static final int NONE = 0;
}
