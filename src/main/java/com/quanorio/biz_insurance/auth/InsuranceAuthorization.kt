/*
 * Holds a phone number and a map of insurance types to granted flags, and checks whether a given
 * phone matches it and is granted a given type.
 */
package com.quanorio.biz_insurance.auth

data class InsuranceAuthorization(
    var phone: String? = null,
    var insuranceTypeMap: HashMap<String, Boolean>? = null
) {

    fun matchesPhone(targetPhone: String?): Boolean {
        return !targetPhone.isNullOrEmpty() && targetPhone == phone
    }

    fun isAuthorized(phone: String?, insuranceType: String?): Boolean {
        if (phone.isNullOrEmpty() || insuranceType.isNullOrEmpty()) {
            return false
        }
        if (insuranceTypeMap.isNullOrEmpty()) {
            return false
        }
        if (phone != this.phone) {
            return false
        }
        // A type missing from the map counts as denied; with map {car=true} and a matching phone,
        // "car" gives true and "home" gives false.
        return insuranceTypeMap?.let { map ->
            map.containsKey(insuranceType) && map[insuranceType]!!
        } ?: false
    }
}
