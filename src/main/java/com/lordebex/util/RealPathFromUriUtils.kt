/*
 * Turns a Uri into a file path by scheme. File Uris give their path directly, and document Uris
 * are handled per provider authority. Other content Uris are asked for their "_data" column
 * through queryData. Every failure, unknown provider or empty result yields null instead of an
 * exception.
 */
package com.lordebex.util

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

/**
 * The file path behind a file://, content:// or document Uri (the MediaStore "_data" column).
 */
object RealPathFromUriUtils {

    @JvmStatic
    fun getRealPathFromUri(context: Context?, uri: Uri?): String? {
        if (context == null || uri == null) return null
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            when (uri.authority) {
                "com.android.externalstorage.documents" -> {
                    // Storage ids look like "primary:DCIM/a.jpg". Only the primary volume is
                    // mapped, to the external storage root plus the relative part.
                    val parts = docId.split(":")
                    if (parts.size == 2 && "primary".equals(parts[0], true)) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + parts[1]
                    }
                }
                "com.android.providers.downloads.documents" -> {
                    // A "raw:" id already carries the path after its prefix. Any other id must be
                    // numeric to build a public downloads Uri.
                    if (docId.startsWith("raw:")) return docId.substring(4)
                    val id = docId.toLongOrNull() ?: return null
                    val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id)
                    return queryData(context, contentUri, null, null)
                }
                "com.android.providers.media.documents" -> {
                    // Media ids look like "image:42": the type picks the MediaStore table and the
                    // number is matched against _id.
                    val parts = docId.split(":")
                    val contentUri = when (parts[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> return null
                    }
                    return queryData(context, contentUri, "_id=?", arrayOf(parts.getOrElse(1) { "" }))
                }
            }
            // Document Uris of other authorities, and storage ids outside the primary volume, end
            // here.
            return null
        }
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) return queryData(context, uri, null, null)
        return null
    }

    private fun queryData(context: Context, uri: Uri, selection: String?, args: Array<String>?): String? {
        return try {
            // use closes the cursor. A null cursor, an empty result or a failing query all give
            // null.
            context.contentResolver.query(uri, arrayOf("_data"), selection, args, null)?.use { c ->
                if (c.moveToFirst()) c.getString(c.getColumnIndexOrThrow("_data")) else null
            }
        } catch (e: Exception) {
            L.e("RealPathFromUriUtils", "query $uri: ${e.message}")
            null
        }
    }
}
