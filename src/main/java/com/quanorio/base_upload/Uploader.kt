/*
 * Sets up a file upload through a fluent Builder and picks a backend by type in init. A type of 1
 * constructs UploadFileQiNiu, 3 constructs UploadFileS3, and any other value constructs nothing.
 * Both backends receive the Builder, which carries the files, params, compression options and
 * callbacks. listen writes new callbacks into that same Builder object.
 */
package com.quanorio.base_upload

import android.content.Context
import com.quanorio.base_upload.result.UploadResult
import com.quanorio.base_upload.upload.UploadFileQiNiu
import com.quanorio.base_upload.upload.UploadFileS3
import java.io.File

/**
 * 使用DSL来范围使用上传类
 * @param type         <-- 上传到哪里 七牛、s3
 * @param listeners    <-- 监听回调
 * @param builder      <-- 构建参数
 */
class Uploader(
    private val type: Int,
    private var listeners: Callbacks?,
    private var builder: Builder?
) {

    init {
        // When params are unset, this puts in an empty map so the backend gets non-null params. If
        // builder itself is null, nothing is assigned.
        if (builder?.params==null) {
            builder?.params = HashMap()
        }
        when (type) {
            1 -> {
                UploadFileQiNiu(builder)
            }
            3 -> {
                UploadFileS3(builder)
            }
        }
    }

    /**
     * The constructor is private, so build is the way in. It reads type and listeners from the
     * builder, so withType must be called before build to pick the backend.
     */
    private constructor(builder: Builder):this(builder.type,builder.listeners,builder)

    /**
     * 调用监听事件
     */
    fun listen(listenerBuilder: Callbacks.() -> Unit) {
        // Each call builds a new Callbacks object that replaces the earlier one entirely, so a
        // handler set in a previous listen call is dropped unless it is set again.
        val c = Callbacks()
        c.listenerBuilder()
        listeners = c
        builder?.listeners = c
    }

    /**
     * 上传文件回调
     */
    class Callbacks {

        var successListener: ((data: UploadResult) -> Unit)? = null // 上传成功事件

        var failureListener: ((data: UploadResult) -> Unit)? = null  // 上传失败事件

        fun onSuccess(data: (UploadResult) -> Unit) {
            successListener = data
        }

        fun onFailure(data: (UploadResult) -> Unit) {
            failureListener = data
        }

    }

    class Builder {
        /**
         * The default of 3 means a builder without withType takes the UploadFileS3 branch.
         */
        var type: Int = 3
        var params: HashMap<String, Any>? = null// 参数信息
        var files: List<File>? = null// 上传列表
        var listeners: Callbacks? = null// 监听回调
        var maxSize = 0;
        var context: Context? = null //上下文
        var compress: Boolean = true//是否压缩
        var compressionPath: String? = null// 压缩地址（可选）
        var quality = 100 //压缩质量 压缩质量（范围为 0 - 100）

        fun withType(type: Int):Builder {
            this.type = type
            return this
        }

        fun withMaxSize(maxSize: Int):Builder {
            this.maxSize = maxSize
            return this
        }

        fun withFiles(files: List<File>?):Builder {
            this.files = files
            return this
        }

        fun withFilePaths(filePaths: List<String>?):Builder {
            val files: MutableList<File> = ArrayList()
            // A null list gives an empty files list rather than null, unlike withFiles, which
            // stores null as given.
            filePaths?.forEach() {
                files.add(File(it))
            }
            this.files = files
            return this
        }

        fun withFile(uploadFile: File):Builder {
            this.files = arrayListOf(uploadFile)
            return this
        }

        fun withFilePath(uploadFile: String):Builder {
            this.files = arrayListOf(File(uploadFile))
            return this
        }

        fun withParams(params: HashMap<String, Any>?):Builder {
            this.params = params
            return this
        }

        fun withContext(context: Context): Builder {
            this.context = context
            return this
        }

        fun withCompress(enable: Boolean): Builder {
            this.compress = enable
            return this
        }

        fun withCompressionPath(compressionPath: String): Builder {
            this.compressionPath = compressionPath
            return this
        }

        fun withQuality(quality: Int): Builder {
            // Out-of-range values are ignored and the earlier quality is kept; for example,
            // withQuality(150) leaves it at 100.
            if (quality in 0..100) {
                this.quality = quality
            }
            return this
        }


        fun build():Uploader {
            return Uploader(this)
        }
    }

    companion object {
        const val DESCRIPTION = "Upload文件上传工具类"
    }
}
