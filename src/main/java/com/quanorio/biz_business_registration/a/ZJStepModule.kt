/*
 * Pairs a step number with a load status, both defaulting to 0.
 */
package com.quanorio.biz_business_registration.a

data class ZJStepModule(
        var step: Int = 0,
        var loadStatus: Int = 0
)
