package com.quanorio.base_component.util

import android.util.Log
import com.bumptech.glide.load.model.GlideUrl

class GlideUrlHelper(url: String?) : GlideUrl(url) {
    /**
     * Glide keys memory and disk cache entries on this value, so the result decides which requests
     * count as the same image.
     */
    override fun getCacheKey(): String {
        val cacheKey = super.getCacheKey()

        val keyPrefix = getKeyPrefix(cacheKey)
        Log.d("GlideUrlHelper", "GlideUrlHelper cacheKey:$keyPrefix")
        return keyPrefix
    }

    // Drops the query part so URLs differing only in parameters share one cache entry.
    private fun getKeyPrefix(key: String): String {
        return if (key.isNotEmpty() && key.contains("?")) {
            key.substring(0, key.indexOf("?"))
        } else key
    }
}
