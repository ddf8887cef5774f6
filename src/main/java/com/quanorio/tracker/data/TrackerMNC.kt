/*
 * Four carrier values, with OTHER for any carrier not listed.
 */
package com.quanorio.tracker.data

/**
 * Mobile carrier, from the MNC of the network operator (see DeviceInfo.getCarrier).
 */
enum class TrackerMNC {
    CMCC, CUCC, CTCC, OTHER
}
