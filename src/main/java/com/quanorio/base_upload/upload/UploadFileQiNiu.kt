/*
 * Uploads the builder's files to Qiniu storage as soon as an instance is constructed. Each file is
 * compressed while a Qiniu upload token is fetched for it, and zip joins the two into one token
 * object carrying the file. requestUpload then sends that file through a lazily built
 * UploadManager. The returned keys are gathered into one list, delivered on the main thread,
 * stored in uploadedKeys and passed to the success listener. Any error in compression, token fetch
 * or upload ends the stream and calls the failure listener instead.
 */
package com.quanorio.base_upload.upload

import android.util.Log
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.KeyGenerator
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.qiniu.android.storage.persistent.FileRecorder
import com.quanorio.base_upload.Uploader
import com.quanorio.base_upload.net.BaseUploadNetworkProvider
import com.quanorio.base_upload.result.QiniuUploadToken2
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.File

class UploadFileQiNiu(private val builder2: Uploader.Builder?) : BaseUploadCompressionFile(builder2) {
    private var uploadManager: UploadManager? = null

    /**
     * Construction starts the upload immediately, so the builder must already hold its files,
     * params and listeners.
     */
    init {
        uploadedKeys.clear()
        startUpload()
    }

    private fun startUpload() {
        val files = builder2?.files
        // A null or empty file list fails at once, without any network call.
        if (files.isNullOrEmpty()) {
            Log.e(UploadFileS3.description, "upload file is null")
            notifyFailure()
            return
        }
        Observable.fromIterable(files)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { uploadFile -> buildUploadPair(uploadFile) }
            .observeOn(Schedulers.io())
            .doOnError { Log.e(description, "token or compression failed", it) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { requestUpload(it) }
            .doOnError { Log.e(description, "upload failed", it) }
            .buffer(files.size)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<String>> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: List<String>) {
                    uploadedKeys.clear()
                    uploadedKeys.addAll(t)
                    notifySuccess()
                }

                override fun onError(e: Throwable) {
                    notifyFailure()
                }

                override fun onComplete() {
                    compositeDisposable.dispose()
                }
            })
    }

    private fun buildUploadPair(uploadFile: File): Observable<QiniuUploadToken2> {
        val compressedObservable = compressFile(uploadFile)
        val networkObservable = requestToken(uploadFile)
        return Observable.zip(compressedObservable, networkObservable, BiFunction { t1, t2 -> t2.apply { file = t1 } })
    }

    private fun requestToken(uploadFile: File): Observable<QiniuUploadToken2> {
        // Writes the file name into the builder's shared params map, which is then passed to the
        // token request.
        builder2?.params!!["file_name"] = uploadFile.name
        return BaseUploadNetworkProvider.getNetwork().fetchQiNiuToken(builder2?.params!!)
    }

    private fun requestUpload(qiniuToken: QiniuUploadToken2): Observable<String> {
        return Observable.create { emitter ->
            initUploadManager()
            val uploadOptions = UploadOptions(null, null, false, { s, d -> onProgress(s, d) }, null)
            // On success the key reported by Qiniu is emitted. A response that is not OK becomes
            // an error that reaches the subscriber's onError.
            uploadManager!!.put(qiniuToken.file, qiniuToken.path, qiniuToken.token, { s, info, _ ->
                if (info.isOK) {
                    emitter.onNext(s)
                } else {
                    emitter.onError(Throwable("qiniu UploadManger is not OK"))
                }
            }, uploadOptions)
        }
    }

    private fun initUploadManager() {
        // The manager is built once per instance and reused for every file of this upload.
        if (uploadManager == null) {
            val dir = targetDir
            // The FileRecorder keeps resumable-upload records in targetDir, and generateKey names
            // each record.
            val recorder = FileRecorder(dir)
            val mKeyGen = KeyGenerator { key, file -> generateKey(key, file) }
            val configuration = Configuration.Builder()
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(60)
                .recorder(recorder)
                .recorder(recorder, mKeyGen)
                .zone(FixedZone.zone1)
                .build()
            uploadManager = UploadManager(configuration)
        }
    }

    private fun generateKey(key: String?, file: File): String {
        // Joins the upload key with the file's reversed absolute path. For example, key abc and
        // path /sd/a.jpg give abc_._gpj.a/ds/. A null key becomes the text null.
        return key + "_._" + StringBuffer(file.absolutePath).reverse().toString()
    }

    private fun onProgress(key: String, percent: Double) {
    }

    companion object {
        const val description: String = "UploadFileQiNiu 七牛上传工具类"
    }
}
