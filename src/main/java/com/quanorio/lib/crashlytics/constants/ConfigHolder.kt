/*
 * Holds a crashlytics flag constant named VERSION, set to 1.
 */
package com.quanorio.lib.crashlytics.constants

object ConfigHolder {
    object CrashlyticsFlags {
        const val VERSION = 1
    }
}
