/*
 * Each check takes a nullable string and returns false for null, so raw input can be passed. Most
 * checks are whole-string regex matches. The ID-card check adds a strict parse of the birth date
 * and, for 18 characters, the check-character sum. getAddressURI only parses with java.net.URI and
 * reports syntax errors as null.
 */
package com.lordebex.util

import java.net.URI
import java.net.URISyntaxException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Input checks: mainland mobile numbers, resident ID-card numbers, Chinese names, IPv4 hosts,
 * ports and http(s) addresses.
 */
object RegexUtils {
    /**
     * Eleven digits, starting with 1 and a second digit from 3 to 9, e.g. "13800138000".
     */
    private val MOBILE = Regex("^1[3-9]\\d{9}$")
    /** 11 digits, or written 3-4-4 with single spaces ("138 0013 8000"). */
    private val MOBILE_WITH_SPACE = Regex("^1[3-9]\\d(\\d{8}| \\d{4} \\d{4})$")
    /**
     * The group captures the eight-digit birth date after the six-digit region code.
     */
    private val ID_CARD_18 = Regex("^[1-9]\\d{5}(\\d{8})\\d{3}[0-9Xx]$")
    /**
     * Old form: the group is a six-digit yyMMdd birth date, completed with "19" before parsing.
     */
    private val ID_CARD_15 = Regex("^[1-9]\\d{5}(\\d{6})\\d{3}$")
    /** Han characters, minority names joined with a middle dot, e.g. "买买提·艾力". */
    private val CHINESE_NAME = Regex("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$")
    private val IPV4 = Regex("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$")
    private val SCHEME = Regex("^https?://.+", RegexOption.IGNORE_CASE)
    /** ISO 7064 MOD 11-2 weights of the first 17 digits and the check character for each remainder. */
    private val ID_WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val ID_CHECK = "10X98765432"

    @JvmStatic
    fun checkMobile(mobile: String?): Boolean = mobile != null && MOBILE.matches(mobile)

    @JvmStatic
    fun checkMobileWithSpace(mobile: String?): Boolean = mobile != null && MOBILE_WITH_SPACE.matches(mobile)

    /** 18 digits with a valid birth date and check digit, or the old 15-digit form with a valid date. */
    @JvmStatic
    fun checkIdCard(idCard: String?): Boolean {
        if (idCard == null) return false
        ID_CARD_18.matchEntire(idCard)?.let { m ->
            if (!isDate(m.groupValues[1], "yyyyMMdd")) return false
            var sum = 0
            // Builds the weighted digit sum. E.g. a sum of 189 gives 189 % 11 = 2, so the last
            // character must be X in either case.
            for (i in 0 until 17) sum += (idCard[i] - '0') * ID_WEIGHTS[i]
            return ID_CHECK[sum % 11] == idCard[17].uppercaseChar()
        }
        ID_CARD_15.matchEntire(idCard)?.let { m -> return isDate("19" + m.groupValues[1], "yyyyMMdd") }
        return false
    }

    @JvmStatic
    fun checkChineseName(name: String?): Boolean =
        name != null && name.length in 2..20 && CHINESE_NAME.matches(name)

    /** "13800138000" → "138****8000"; text without 11 digits is returned unchanged. */
    @JvmStatic
    fun phoneNoHide(phone: String?): String {
        if (phone == null) return ""
        return phone.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
    }

    @JvmStatic
    fun checkIPAddress(ip: String?): Boolean = ip != null && IPV4.matches(ip)

    @JvmStatic
    fun checkPort(port: String?): Boolean {
        // The length and digit checks come first so toInt cannot overflow or throw. "65536" then
        // fails the range test.
        if (port == null || port.isEmpty() || port.length > 5 || !port.all { it in '0'..'9' }) return false
        return port.toInt() in 0..65535
    }

    /** The address starts with http:// or https://. */
    @JvmStatic
    fun checkScheme(address: String?): Boolean = address != null && SCHEME.matches(address)

    /** The address parsed as a URI (host and port read from it); null when it is no URI. */
    @JvmStatic
    fun getAddressURI(address: String?): URI? {
        if (address.isNullOrEmpty()) return null
        return try {
            URI(address)
        } catch (e: URISyntaxException) {
            null
        }
    }

    private fun isDate(text: String, pattern: String): Boolean {
        // Non-lenient, so a February 31 is rejected instead of rolling over into March.
        val format = SimpleDateFormat(pattern, Locale.CHINA)
        format.isLenient = false
        return try {
            format.parse(text) != null
        } catch (e: ParseException) {
            false
        }
    }
}
