/*
 * Each value carries the string that is reported. NO_DEAL reports "other" rather than its own
 * name, and G2 to G4 report strings that begin with a digit.
 */
package com.quanorio.tracker.data

/**
 * Connection type sent as "network_type"; desc() is the value reported.
 */
enum class TrackerNetworkType(private val description: String) {
    UNKNOWN("unknown"),
    WIFI("wifi"),
    NO_NET("no_net"),
    G2("2g"),
    G3("3g"),
    G4("4g"),
    NO_DEAL("other");

    fun desc(): String = description
}
