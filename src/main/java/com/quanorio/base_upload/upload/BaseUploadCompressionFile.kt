/*
 * Shared base for the uploaders. It turns each source file into a one-item Observable of the file
 * to send, compressing images with Luban when the builder asks for compression, and it reports the
 * final outcome to the builder's listeners. Subclasses fill uploadedKeys, add their subscriptions
 * to compositeDisposable, and then call notifySuccess or notifyFailure. Success hands the listener
 * the current uploadedKeys list.
 */
package com.quanorio.base_upload.upload

import android.os.Environment
import android.util.Log
import com.lordebex.util.MediaFileUtil
import com.quanorio.base_upload.Uploader
import com.quanorio.base_upload.result.UploadResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

abstract class BaseUploadCompressionFile(private val builder: Uploader.Builder?) {
    private val tag = "BaseUploadCompressionFile 压缩"
    private val imageDir = Environment.getExternalStorageDirectory().absolutePath + "/boss/knight/image/"
    protected var compositeDisposable: CompositeDisposable = CompositeDisposable()
    protected var uploadedKeys = mutableListOf<String>()

    /**
     * This is re-evaluated on every read. It uses the builder's compressionPath when that is
     * non-blank and otherwise falls back to the default image folder. It creates the directory
     * each time, so compression output and upload records always have a folder to go into.
     */
    protected val targetDir: String get() {
            val imageDir = this.builder?.compressionPath.takeIf {it?.isNotBlank()  == true}?: this.imageDir
         File(imageDir).mkdirs()
    return imageDir
    }

    /**
     * The returned Observable always emits exactly one file and then completes. That file is the
     * compressed copy when Luban succeeds, and otherwise the original file: when no compression is
     * requested, the file is a video, the context is missing, or compression fails.
     */
    protected fun compressFile(file: File): Observable<File> {
        return Observable.create { emitter ->
            // Luban only compresses images, so videos are passed through unchanged
            if (builder?.compress!! && !MediaFileUtil.isVideoFileType(file.name)){
                val context = builder?.context
                if (context == null) {
                    Log.e(tag, "Builder context is  null 没有压缩文件")
                    emitFile(emitter, file)
                } else Luban.with(context)
                        .load(file)
                        .ignoreBy(100)
                        .setTargetDir(targetDir)
                        .setFocusAlpha(false)
                        .filter { it?.isNotEmpty() == true }
                        .setCompressListener(object : OnCompressListener{
                            override fun onStart() {
                                Log.e(tag, "Compression -onStart")
                            }
                            override fun onSuccess(file: File) {
                                Log.e(tag, "Compression -onSuccess")
                                emitFile(emitter, file)
                            }
                            override fun onError(e: Throwable?) {
                                Log.e(tag, "Compression -onError")
                                // Here file refers to compressFile's parameter, so a failed
                                // compression falls back to the original file.
                                emitFile(emitter,file)
                            }
                        })
                        .launch()
            }else{
                emitFile(emitter, file)
            }
        }
    }

    protected fun notifyFailure() {
        builder?.apply {
            listeners?.failureListener?.invoke(UploadResult(false))
        }
    }

    protected fun notifySuccess() {
        builder?.apply {
            listeners?.successListener?.invoke(UploadResult(true, uploadedKeys))
        }
    }

    /**
     * Emitting onNext and then onComplete lets Observable.zip in the subclasses pair this file
     * with exactly one token response.
     */
    private fun emitFile(
            emitter: ObservableEmitter<File>,
            file: File
    ) {
            emitter.onNext(file)
            emitter.onComplete()
    }
}
