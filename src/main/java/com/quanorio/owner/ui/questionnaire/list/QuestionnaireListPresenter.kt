/*
 * Loads the questionnaire list page by page and reports results through QuestionnaireListView.
 * refresh starts again at page 1 and replaces the list, while loadMore requests the next page and
 * appends it. Both send a _meta paging object and the same state filter. Both take hasMore from
 * the response meta, which gives false when meta is missing. pageIndex is the only shared state:
 * loadMore advances it before each request and rolls it back when that page is empty or fails.
 */
package com.quanorio.owner.ui.questionnaire.list

import android.util.Log

import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.constant.Constants
import com.quanorio.owner.bean.questionnaire.QuestionnaireListModel
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback

/**
 * 问卷调查列表 Presenter
 */
class QuestionnaireListPresenter(view: QuestionnaireListView) : RxPresenter<QuestionnaireListView>() {

    companion object {
        private val TAG = QuestionnaireListPresenter::class.java.simpleName
    }

    // 当前页码
    private var pageIndex: Int = 1

    init {
        // The view is attached at construction, so the callbacks below can reach it through the
        // nullable view.
        attachView(view)
    }

    /**
     * 获取刷新列表请求
     */
    fun refresh() {
        Log.d(TAG, "getRefreshingListRequest")
        // Resetting the page here makes the next loadMore request page 2.
        pageIndex = 1

        val params = HashMap<String, Any>(2)
        val findMeta = FindMeta(pageIndex, Constants.PAGE_SIZE_VALUE)
        val sort = HashMap<String, Any>()
        sort["_id"] = 1
        findMeta.sort = sort
        params["_meta"] = findMeta
        params["state"] = intArrayOf(1, 100)

        val disposable = RetrofitUtil.getAPiService().getQuestionnaireList(params)
        subscribe(disposable, ApiCallback(object : NetCallBack<QuestionnaireListModel> {
            override fun onSuccess(response: QuestionnaireListModel) {
                val responseMetaInfo = response.meta
                // hasMore is true only when meta is present and reports more pages.
                view?.showQuestionnaires(
                    response.data,
                    responseMetaInfo != null && responseMetaInfo.isHasMore
                )
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showToast(" $errMsg")
            }

            override fun onCompleted() {
                view?.hideRefreshLoading()
            }
        }))
    }

    /**
     * 获取加载更多请求
     */
    fun loadMore() {
        Log.d(TAG, "getLoadMoreListRequest")
        // Incremented before the request, so the new page number goes into FindMeta.
        pageIndex += 1

        val params = HashMap<String, Any>(2)
        val findMeta = FindMeta(pageIndex, Constants.PAGE_SIZE_VALUE)
        params["_meta"] = findMeta
        params["state"] = intArrayOf(1, 100)

        val disposable = RetrofitUtil.getAPiService().getQuestionnaireList(params)
        subscribe(disposable, ApiCallback(object : NetCallBack<QuestionnaireListModel> {
            override fun onSuccess(response: QuestionnaireListModel) {
                // !! expects data on every success; a null list throws here.
                val list = response.data!!
                if (list.isEmpty()) {
                    // Rolls back, so the next loadMore asks for the same page again; e.g. an empty
                    // page 3 leaves pageIndex at 2.
                    pageIndex -= 1
                    view?.showNoMoreData()
                    return
                }

                val responseMetaInfo = response.meta
                view?.appendQuestionnaires(
                    response.data,
                    responseMetaInfo != null && responseMetaInfo.isHasMore
                )
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                // A failure also rolls back and reports no more data; after a failure on page 3,
                // the next loadMore tries page 3 again.
                pageIndex -= 1
                view?.showNoMoreData()
                view?.showToast(" $errMsg")
            }

            override fun onCompleted() {
                view?.hideLoadMoreLoading()
            }
        }))
    }
}
