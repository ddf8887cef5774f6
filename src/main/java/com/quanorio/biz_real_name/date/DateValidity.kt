/*
 * Returns true only when the integer equals one of two fixed values; any other value, zero
 * included, gives false.
 */
package com.quanorio.biz_real_name.date

object DateValidity {

    fun isPermanent(dateValidityEnd: Int): Boolean {
        return dateValidityEnd == 20990101 || dateValidityEnd == 99990101
    }
}
