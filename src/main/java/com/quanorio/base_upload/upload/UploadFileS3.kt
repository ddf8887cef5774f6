/*
 * Uploads the builder's files to S3 storage through form-based POST requests as soon as an
 * instance is constructed. For each file, the compressed file is zipped with an upload descriptor
 * fetched from the server, which holds a target URL and form fields. uploadFile records the
 * descriptor's key and posts a multipart form built from those fields and the file. Once one
 * response per file has arrived, the success listener receives uploadedKeys. Any error ends the
 * stream and calls the failure listener.
 */
package com.quanorio.base_upload.upload

import android.util.Log
import com.lordebex.util.L
import com.lordebex.util.MediaFileUtil
import com.quanorio.base_component.util.TextHelper
import com.quanorio.base_upload.Uploader
import com.quanorio.base_upload.net.BaseUploadApiService
import com.quanorio.base_upload.net.BaseUploadNetworkProvider
import com.quanorio.base_upload.result.S3Result2
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

class UploadFileS3(private val builder3: Uploader.Builder?) : BaseUploadCompressionFile(builder3) {

    init {
        uploadedKeys.clear()
        startUpload()
    }

    private fun startUpload() {
        val files = builder3?.files
        if (files.isNullOrEmpty()) {
            Log.e(description, "upload file is null")
            notifyFailure()
            return
        }
        Observable.fromIterable(files)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { uploadFile -> buildUploadRequest(uploadFile) }
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { uploadFile(it) }
                .buffer(files.size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<ResponseBody>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: List<ResponseBody>) {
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

    /**
     * 构建获取token的请求
     * @param uploadFile 上传的文件
     */
    private fun buildUploadRequest(uploadFile: File): Observable<S3Result2> {
        val compressedObservable = compressFile(uploadFile)
        // maxSize must be set on the builder, because it picks which endpoint requestTokenByType
        // uses.
        val maxSize = builder3?.maxSize!!
        val networkObservable = requestTokenByType(maxSize, uploadFile)
         return Observable.zip(compressedObservable, networkObservable,
                BiFunction { t1, t2 -> t2.apply { file = t1 } })
    }

    private fun uploadFile(d: S3Result2): Observable<ResponseBody> {
        // The key is recorded when the request is built, before the upload finishes. It is an
        // empty string if the descriptor has no key field.
        uploadedKeys.add(d.data?.fields?.get("key") ?: "")
        val url = d.data?.url ?: ""
        // Each upload goes to the URL from the descriptor, using a network client built for that
        // URL rather than the default one.
        return (BaseUploadNetworkProvider
            .getCustomNetwork(url)
            .apiService as BaseUploadApiService)
            .uploadProduct(
                buildMultipartBody(d)
            )
    }

    private fun buildMultipartBody(d: S3Result2): List<MultipartBody.Part> {
        val file = d.file
        // The file part's media type is just the word video or image, chosen from the file's
        // extension.
        val fileType =
            if (MediaFileUtil.isVideoFileType(file?.name)) "video"
            else "image"
        val mediaType = fileType.toMediaTypeOrNull()
        val body = RequestBody.create(mediaType, file!!)
        val name = file.name ?: "--------"
        L.e(description, name)
        val fields = d.data?.fields
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Every server-supplied field is sent as its own form part, and a missing value is sent as
        // an empty string.
        fields?.apply {
            for (key in keys) {
                builder.addPart(MultipartBody.Part.createFormData(key, get(key) ?: ""))
            }
        }
        // The file part is added after all the fields, because S3 form uploads expect the file to
        // be the last field.
        return builder.addFormDataPart("file", name, body).build().parts
    }

    private fun requestTokenByType(
            maxSize: Int,
            file: File
    ): Observable<S3Result2> {
        // Sets file_type in the shared params map from the file's name before the descriptor is
        // requested.
        builder3?.params!!["file_type"] = TextHelper.getFileTypeByFileName(file.name)!!
        // A maxSize of 1 selects the proxy S3 endpoint, and any other value uses the default one.
        return if (maxSize == 1) BaseUploadNetworkProvider.getNetwork().fetchProxyS3Data(builder3?.params!!)
        else BaseUploadNetworkProvider.getNetwork().fetchDefaultS3Data(builder3?.params!!)
    }

    companion object {
        const val description: String = "UploadFileS3工具类"
    }
}
