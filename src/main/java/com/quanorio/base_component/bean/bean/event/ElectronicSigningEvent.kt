package com.quanorio.base_component.bean.bean.event

/**
 * Posted when an electronic contract has been signed.
 */
class ElectronicSigningEvent
