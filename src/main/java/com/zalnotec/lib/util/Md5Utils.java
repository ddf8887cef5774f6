/*
 * Static helpers that digest a byte array or string and return the raw digest, a 32-character
 * string, or those characters appended to a StringBuilder. Every public method passes EMPTY_SALT
 * down one private chain: digestWithSalt, then toHexChars with encodeHex, then hexDigest or
 * appendHexDigest.
 */
package com.zalnotec.lib.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * <p>
 * MD5 摘要计算工具类
 * </p>
 */
public abstract class Md5Utils {
    private static final String EMPTY_SALT = "";
    private static final char[] HEX_DIGITS = {};


    /**
     * 计算md5
     *
     * @return 返回byte[]
     */
    public static byte[] digest(byte[] source) {
        return digestWithSalt(EMPTY_SALT,source);
    }

    /**
     * md5摘要计算(byte[]).
     *
     * @return 16进制md5字符串
     */
    public static String md5Hex(byte[] bytes) {
        return hexDigest(EMPTY_SALT,bytes);
    }

    /**
     * md5 digest
     * <p>返回16进制字符串</p>
     */
    public static String md5String(String source) {
        // getBytes uses the platform default charset, and a null source throws
        // NullPointerException.
        return md5Hex(source.getBytes());
    }

    /**
     * md5 digest
     * <p>追加16进制字符串</p>
     */
    public static StringBuilder appendMd5(byte[] bytes, StringBuilder appendable) {
        return appendHexDigest(EMPTY_SALT,bytes,appendable);
    }

    private static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        }
        catch (NoSuchAlgorithmException ex) {
            // Rethrows the checked exception as an unchecked IllegalStateException, so callers
            // need no try block.
            throw new IllegalStateException("Could not find MessageDigest with algorithm \"" + algorithm + "\"", ex);
        }
    }

    private static byte[] digestWithSalt(String salt, byte[] input) {
        MessageDigest digest = getDigest(salt);
        return digest.digest(input);
    }

    private static String hexDigest(String salt, byte[] input) {
        char[] hexDigest = toHexChars(salt,input);
        return new String(hexDigest);
    }

    private static StringBuilder appendHexDigest(String salt, byte[] input, StringBuilder appendable) {
        appendable.append(toHexChars(salt,input));
        return appendable;
    }

    private static char[] toHexChars(String salt, byte[] input) {
        byte[] digest = digestWithSalt(salt,input);
        char[] hexDigest = encodeHex(digest);
        return hexDigest;
    }

    private static char[] encodeHex(byte[] data) {
        // Always 32 characters, two per byte of the first 16 digest bytes; a shorter digest throws
        // ArrayIndexOutOfBoundsException.
        char[] out = new char[32];

        // two characters form the hex value of one of the first 16 bytes.
        for (int i = 0; i < 32; i += 2) {
            byte value = data[i / 2];
            // The byte is promoted to int before the shift, so the 0x0F mask keeps the index
            // within 0..15; for byte 0xAB the indices are 10 and 11.
            out[i] = HEX_DIGITS[value >>> 4 & 0x0F];
            out[i + 1] = HEX_DIGITS[value & 0x0F];
        }
        return out;
    }

}
