/*
 * Keeps a GainUri in memory and persists it as JSON in shared preferences under "boss_uris". The
 * getter parses the stored JSON only while the field is null, and the setter updates memory and
 * storage together.
 */
package com.quanorio.base_component.util

import com.lordebex.util.GsonUtils
import com.lordebex.util.SPUtils
import com.quanorio.base_component.app.BaseComponentApp
import com.quanorio.base_component.bean.bean.uri.GainUri

object GainUriUtils {
    var appUris: GainUri? = null
        get() {
            // If the key was never written, the getter returns null and checks storage again on
            // the next read.
            if (field == null && SPUtils.contains(BaseComponentApp.app.applicationContext, "boss_uris")) {
                val uriStr =
                    SPUtils[BaseComponentApp.app.applicationContext, "boss_uris", ""] as String
                field = GsonUtils.fromJson(uriStr, GainUri::class.java)
            }
            return field
        }
        set(appUris) {
            field = appUris
            SPUtils.put(
                BaseComponentApp.app.applicationContext,
                "boss_uris",
                GsonUtils.toJson(appUris)
            )
        }
}
