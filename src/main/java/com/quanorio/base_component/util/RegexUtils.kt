/*
 * Same-named delegates to the lordebex RegexUtils, so callers in this module import one local
 * object. Each method passes its argument through unchanged, null included.
 */
package com.quanorio.base_component.util

import java.net.URI

/**
 * The address checks of the local-server screen, done by com.lordebex.util.RegexUtils.
 */
object RegexUtils {

    @JvmStatic
    fun getAddressURI(address: String?): URI? = com.lordebex.util.RegexUtils.getAddressURI(address)

    @JvmStatic
    fun checkScheme(address: String?): Boolean = com.lordebex.util.RegexUtils.checkScheme(address)

    @JvmStatic
    fun checkIPAddress(ip: String?): Boolean = com.lordebex.util.RegexUtils.checkIPAddress(ip)

    @JvmStatic
    fun checkPort(port: String?): Boolean = com.lordebex.util.RegexUtils.checkPort(port)
}
