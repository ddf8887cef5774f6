/*
 * Supplies per-page tracking parameters and a display name, each derived from a Context.
 */
package com.quanorio.tracker.lifecycle

import android.content.Context

interface TrackInfoProvider {

    fun getTrackParams(context: Context): Map<String,*>

    fun getComponentName(context: Context): String

}
