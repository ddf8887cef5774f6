/*
 * Runs the announcement-creation screen. Local files are uploaded through Uploader, and each
 * returned key is registered as a media record. The record ids are collected in mediaIds and
 * passed to the view through onMediaIdsReady. Registration runs in at most two batches: non-video
 * keys first, then videos, with addMediaFiles calling itself for the second batch.
 * submitAnnouncement is a separate request that reports back through onAnnouncementCreated or a
 * warning toast.
 */
package com.quanorio.biz_notice.announcement.create.mvp

import android.content.Context
import android.util.Log
import com.lordebex.util.MediaFileUtil
import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.base_component.util.TextHelper
import com.quanorio.base_upload.Uploader
import com.quanorio.biz_notice.bean.notice.AddMediaResult
import com.quanorio.biz_notice.net.NetworkProvider
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Attaches the view at construction; every later view call goes through ?. so it does nothing once
 * no view is attached.
 */
class AnnouncementCreatePresenter(view: AnnouncementCreateView) : MvpRxPresenter<AnnouncementCreateView>() {
    /**
     * Record ids gathered across both registration batches. The same list object is handed to
     * onMediaIdsReady, and it is cleared when the next upload succeeds.
     */
    val mediaIds: MutableList<String> = mutableListOf()

    init {
        attachView(view)
    }

    /**
     * Shows the loading view and posts the notice. media_ids is left out of the request when
     * mediaIdList is null or empty. A failure shows the server's errMsg, and the loading view is
     * hidden in onCompleted.
     */
    fun submitAnnouncement(proxyId: String, title: String, members: List<String>, content: String, mediaIdList: List<String>?) {
        view?.showLoadingView()
        val reqData: HashMap<String, Any?> = HashMap(5)
        reqData["proxy_id"] = proxyId
        reqData["title"] = title
        reqData["members"] = members
        reqData["content"] = content
        if (!mediaIdList.isNullOrEmpty()) {
            reqData["media_ids"] = mediaIdList
        }
        onSubscribe(NetworkProvider.getNetwork().addNotice(reqData), ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                handleResponse(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }

            private fun handleResponse(response: Ok) {
                // A null ok is treated the same as false.
                if (response.ok != true) {
                    view?.showWaringToast("创建公告请求失败")
                } else {
                    view?.onAnnouncementCreated()
                }
            }
        }))
    }

    /**
     * A failed upload hides the loading view and shows a retry toast. On success the returned keys
     * go to addMediaFiles for registration.
     */
    fun uploadMedia(fileListPath: List<String>, context: Context) {
        val reqData: HashMap<String, Any> = HashMap(5)
        reqData["domain"] = "account"
        val uploader = Uploader.Builder()
            .withContext(context)
            .withFilePaths(fileListPath)
            .withParams(reqData)
            .build()

        uploader.listen {
            onSuccess { result ->
                run {
                    // Clearing first drops ids from any earlier upload. resultKeyList is copied
                    // because addMediaFiles removes the video keys from the list it receives.
                    mediaIds.clear()
                    addMediaFiles(result.resultKeyList!!.toMutableList(), true)
                }
            }

            onFailure { result ->
                run {
                    view?.hideLoadingView()
                    view?.showWaringToast("上传图片失败，请重试！")
                }
            }
        }
    }

    /**
     * Example: keys [a.jpg, b.mp4, c.png] register a.jpg and c.png first. It then calls itself
     * with [b.mp4] and separateVideos false. Only after that pass, with videoPaths empty, does the
     * view get all three ids.
     */
    private fun addMediaFiles(paths: MutableList<String>, separateVideos: Boolean) {
        val videoPaths = mutableListOf<String>()
        if (separateVideos) {
            // separate images and videos
            val totalItems: MutableList<String> = ArrayList()
            totalItems.addAll(paths)
            // Loops over a copy because removing from paths while iterating it would throw
            // ConcurrentModificationException.
            for (file in totalItems) {
                if (MediaFileUtil.isVideoFileType(file)) {
                    videoPaths.add(file)
                    paths.remove(file)
                }
            }
            totalItems.clear()
        }

        // When every key is a video, the videos form this first batch rather than waiting for a
        // second pass.
        val addPaths = if (paths.size == 0 && videoPaths.isNotEmpty()) {
            videoPaths
        } else {
            paths
        }

        // flatMap runs the requests concurrently, so ids join mediaIds in completion order, not
        // key order. buffer(addPaths.size) holds the results back and emits one list once every
        // request in the batch has answered.
        Observable.fromIterable(addPaths)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { fileKey -> createAddMediaRequest(fileKey) }
                .observeOn(Schedulers.io())
                .doOnError { e ->
                    Log.e("addMediaListRequest", "add media request failed", e)
                }
                .buffer(addPaths.size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<AddMediaResult>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable?.add(d)
                    }

                    override fun onNext(t: List<AddMediaResult>) {
                        onMediaAdded(t)
                    }

                    // Any failed request ends the batch here, and doOnError only logs it. None of
                    // this batch's ids are added, while ids from an earlier batch stay in
                    // mediaIds.
                    override fun onError(e: Throwable) {
                        view?.hideLoadingView()
                        view?.showWaringToast("图片保存请求失败")
                    }

                    override fun onComplete() {

                    }

                    private fun onMediaAdded(t: List<AddMediaResult>) {
                        t.forEach {
                            val id = it.record?.id
                            mediaIds.add(id!!)
                        }

                        // paths is empty only when this batch was made of the videos themselves,
                        // so no second pass is needed.
                        if (paths.size == 0) {
                            videoPaths.clear()
                        }

                        if (videoPaths.isEmpty()) {
                            view?.onMediaIdsReady(mediaIds)
                        } else {
                            // Second pass: the videos become paths of the recursive call, whose
                            // own videoPaths stays empty, so that call ends in onMediaIdsReady.
                            addMediaFiles(videoPaths , false)
                        }
                    }
                })
    }

    /**
     * Builds one media-record request per uploaded key, with file_type derived from the key's file
     * name.
     */
    private fun createAddMediaRequest(fileKey: String): ObservableSource<AddMediaResult> {
        Log.e("addMediaListRequest", fileKey)
        val reqData: HashMap<String, Any?> = HashMap(4)
        reqData["parent_id"] = null
        reqData["domain_type"] = 30
        reqData["file_key"] = fileKey
        reqData["storage_type"] = 3
        reqData["file_type"] = TextHelper.getFileTypeByFileName(fileKey)
        return NetworkProvider.getUmsNetwork().addMedias(reqData)
    }
}
