package com.lordebex.util

import android.content.Context
import java.io.File

/**
 * File sizes, asset text, and directories on external storage or the cache.
 */
object FileUtils {
    private const val SIZETYPE_B = 1
    private const val SIZETYPE_KB = 2
    private const val SIZETYPE_MB = 3
    private const val SIZETYPE_GB = 4

    /** Size of a file or (recursively) a directory, in B/KB/MB/GB by [sizeType] 1..4; 0 when missing. */
    @JvmStatic
    fun getFileOrFilesSize(filePath: String?, sizeType: Int): Double {
        if (filePath.isNullOrEmpty()) return 0.0
        val file = File(filePath)
        val bytes = if (file.isDirectory) file.walkTopDown().filter { it.isFile }.sumOf { it.length() } else file.length()
        return when (sizeType) {
            SIZETYPE_B -> bytes.toDouble()
            SIZETYPE_KB -> bytes / 1024.0
            SIZETYPE_MB -> bytes / 1048576.0
            SIZETYPE_GB -> bytes / 1073741824.0
            else -> bytes.toDouble()
        }
    }

    /** Text of the asset [fileName] (UTF-8); "" when it can't be read. */
    @JvmStatic
    fun readFileContent(context: Context?, fileName: String): String {
        val ctx = context ?: Utils.getApp()
        return try {
            ctx.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: Exception) {
            L.e("FileUtils", "readFileContent $fileName: ${e.message}")
            ""
        }
    }

    @JvmStatic
    fun isFileExist(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    /** Creates [dirName] under the SD card root; its path, or null when it could not be made. */
    @JvmStatic
    fun creatSDDir(dirName: String): String? {
        val dir = File(SDCardUtils.getSDCardPath() + dirName)
        return if (dir.isDirectory || dir.mkdirs()) dir.absolutePath else null
    }

    /** The external cache directory when mounted, else the internal one. */
    @JvmStatic
    fun getAutoCacheDir(context: Context?): File {
        val ctx = context ?: Utils.getApp()
        return if (SDCardUtils.isSDCardEnable()) ctx.externalCacheDir ?: ctx.cacheDir else ctx.cacheDir
    }
}
