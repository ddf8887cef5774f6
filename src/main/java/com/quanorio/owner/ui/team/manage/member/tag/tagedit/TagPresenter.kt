/*
 * Loads and saves the tags of one team member for the tag edit screen, passing every result to the
 * attached TagView. Each method shows loading, builds a map of request fields, and subscribes to
 * one API call through RxPresenter's subscribe, wrapping a NetCallBack in ApiCallback. Success
 * hands the data to a view method, failure shows the error message as a toast, and completion
 * hides loading. The view is attached in init, and every view call goes through ?., so it is
 * skipped whenever view is null.
 */
package com.quanorio.owner.ui.team.manage.member.tag.tagedit

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.bean.bean.tag.HistoryTag
import com.quanorio.base_component.bean.bean.tag.TagDetail
import com.quanorio.base_component.constant.Constants
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback

class TagPresenter(view: TagView) : RxPresenter<TagView>() {
    /**
     * Sends the member id and the whole chosen tag id list in one request. A null id or list is
     * still put in the map as a null value. Success carries no data back, so the view is only told
     * that the update finished.
     */
    fun updateTags(id: String?, list: List<String>?) {
        view?.showLoading()
        val params: MutableMap<String, Any?> = HashMap()
        params["_id"] = id
        params["tag_ids"] = list
        subscribe(RetrofitUtil.getAPiService().updateTagsRequest(params), ApiCallback(object :
            NetCallBack<Ok> {
            override fun onSuccess(data: Ok) {
                handleResponse(data)
            }

            fun handleResponse(data: Ok) {
                view?.onUpdateSuccess()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showToast(" " + errMsg)
            }

            override fun onCompleted() {
                view?.hideLoading()
            }
        }))
    }

    fun loadTags(merchantId: String?, platformCode: String?) {
        view?.showLoading()
        val params: MutableMap<String, Any?> = HashMap()
        params["merchant_id"] = merchantId
        params["platform_code"] = platformCode
        // The FindMeta is built from the fixed values 1 and Constants.PAGE_SIZE_MARX_VALUE, so
        // every call asks for the same slice. No other slice is ever requested here.
        params["_meta"] = FindMeta(1, Constants.PAGE_SIZE_MARX_VALUE)
        subscribe(RetrofitUtil.getAPiService().getTagsListRequest(params), ApiCallback(object :
            NetCallBack<TagDetail> {
            override fun onSuccess(data: TagDetail) {
                handleResponse(data)
            }

            fun handleResponse(data: TagDetail) {
                view?.showTags(data)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                // Unlike the other two requests, this failure path hides loading itself as well as
                // in onCompleted.
                view?.hideLoading()
                view?.showToast(" " + errMsg)
            }

            override fun onCompleted() {
                view?.hideLoading()
            }
        }))
    }

    /**
     * The member id is sent under the key team_account_map_id.
     */
    fun loadHistoryTags(teamMemberId: String) {
        view?.showLoading()
        val params: MutableMap<String, Any?> = HashMap()
        params["team_account_map_id"] = teamMemberId
        subscribe(RetrofitUtil.getAPiService().getHistoryTagList(params), ApiCallback(object :
            NetCallBack<HistoryTag> {
            override fun onSuccess(data: HistoryTag) {
                handleResponse(data)
            }

            fun handleResponse(data: HistoryTag) {
                view?.showHistoryTags(data)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showToast(" " + errMsg)
            }

            override fun onCompleted() {
                view?.hideLoading()
            }
        }))
    }

    /**
     * Attaching the constructor's view here is what makes the view?. calls in the three methods
     * reach the screen.
     */
    init {
        attachView(view)
    }
}
