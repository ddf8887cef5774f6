/*
 * Holds one shared int constant that is inlined wherever it is read.
 */
package com.quanorio.biz_archive;

public class ArchiveDefaults {

    public static final int ZERO = 0;
}
