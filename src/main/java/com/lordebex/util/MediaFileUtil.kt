/*
 * Decides by extension alone, without reading the file. The query and fragment are cut off, then
 * the last segment's text after its final dot is lowercased and looked up in the set.
 */
package com.lordebex.util

import java.util.Locale

/**
 * Tells video files by the extension of a path, name or URL (query and fragment ignored).
 */
object MediaFileUtil {
    private val VIDEO_EXTENSIONS = setOf(
        "mp4", "m4v", "3gp", "3gpp", "3g2", "3gpp2", "mkv", "webm", "ts", "avi", "flv", "mov",
        "wmv", "asf", "mpg", "mpeg", "rm", "rmvb", "f4v"
    )

    @JvmStatic
    fun isVideoFileType(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val clean = path.substringBefore('?').substringBefore('#')
        val name = clean.substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        // Names such as "clip" or "clip." have no extension and give false.
        if (dot < 0 || dot == name.length - 1) return false
        return name.substring(dot + 1).lowercase(Locale.ROOT) in VIDEO_EXTENSIONS
    }
}
