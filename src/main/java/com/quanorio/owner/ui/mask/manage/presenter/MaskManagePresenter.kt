/*
 * Runs the network calls for a mask management screen. It loads teams, a team's mask resource and
 * stock, today's takings and pending orders, and sends purchase, out-of-stock and approval
 * requests. Each method fills a HashMap, subscribes the API call with an ApiCallback, and reports
 * to MaskManageView through the nullable view. After a successful purchase or stock removal it
 * reloads the resource, and that reload's onCompleted hides the loader the first call showed.
 * Approvals only report success, so any refresh after them is up to the view.
 */
package com.quanorio.owner.ui.mask.manage.presenter

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.constant.Constants
import com.quanorio.owner.bean.mask.MaskOrderList
import com.quanorio.owner.bean.mask.MaskResource
import com.quanorio.owner.bean.mask.Record
import com.quanorio.owner.bean.team.MyTeamList
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback
import java.util.HashMap

class MaskManagePresenter(view: MaskManageView) : RxPresenter<MaskManageView>()
{
    /**
     * When refresh is true the loading indicator is not shown. onCompleted calls both hideLoading
     * and onRefreshDone, so either way of starting ends cleanly.
     */
    fun loadMyTeams(refresh: Boolean) {
        if (!refresh) {
            view?.showLoading()
        }
        val map: HashMap<String, Any> = HashMap(2)
        // Asks for page 1 with PAGE_SIZE_VALUE_ALL in one request, filtered by state [100] and
        // role [2], both sent as int arrays.
        val meta = FindMeta(1, Constants.PAGE_SIZE_VALUE_ALL)
        map["_meta"] = meta
        map["state"] = intArrayOf(100)
        map["role"] = intArrayOf(2)
        subscribe(
            RetrofitUtil.getAPiService().getMyTeamListRequest(map),
            ApiCallback(object : NetCallBack<MyTeamList> {
                override fun onSuccess(response: MyTeamList) {
                    view?.showTeams(response.data)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showToast(errMsg)
                }

                override fun onCompleted() {
                    view?.hideLoading()
                    view?.onRefreshDone()
                }
            })
        )
    }


    /**
     * Shows no loader, but hides it in onCompleted, so it ends the indicator started by purchase
     * or outOfStock. The record is shown only when ok is true and record is non-null; otherwise
     * the view gets nothing.
     */
    fun loadMaskResource(teamID: String) {
        val map: HashMap<String, Any> = HashMap(1)
        map["team_id"] = teamID
        subscribe(
            RetrofitUtil.getAPiService().getMaskOrderResource(map),
            ApiCallback(object : NetCallBack<MaskResource> {
                override fun onSuccess(response: MaskResource) {
                    if (response.ok && response.record != null) {
                        view?.showMaskResource(response.record!!)
                    }
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showToast(errMsg)
                }

                override fun onCompleted() {
                    view?.hideLoading()
                }
            })
        )
    }

    /**
     * The loading indicator runs from the start of the request to onCompleted. The Record returned
     * is passed unchanged to showStock.
     */
    fun loadMaskStock(teamID: String) {
        view?.showLoading()
        val map: HashMap<String, Any> = HashMap(1)
        map["team_id"] = teamID
        subscribe(
            RetrofitUtil.getAPiService().getMaskOrderStock(map),
            ApiCallback(object : NetCallBack<Record> {
                override fun onSuccess(response: Record) {
                    view?.showStock(response)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showToast(errMsg)
                }

                override fun onCompleted() {
                    view?.hideLoading()
                }
            })
        )
    }

    /**
     * On an ok response the loader stays visible until the chained loadMaskResource completes. On
     * failure it is hidden at once, which is why onCompleted is empty.
     */
    fun purchase(teamID: String, qty: Int) {
        view?.showLoading()
        val map: HashMap<String, Any> = HashMap(2)
        map["team_id"] = teamID
        map["qty"] = qty
        subscribe(
            RetrofitUtil.getAPiService().purchaseRequest(map),
            ApiCallback(object : NetCallBack<Ok> {
                override fun onSuccess(response: Ok) {
                    if (response.ok) {
                        loadMaskResource(teamID)
                    }
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showToast(" " + errMsg)
                    view?.hideLoading()
                }

                override fun onCompleted() {}
            })
        )
    }

    /**
     * teamID is not part of the request; it is used only to reload the team's resource after
     * success. The body carries stock_id, out_type, qty and note.
     */
    fun outOfStock(teamID: String, stockId: String, outType: Int, qty: Int, note: String) {
        view?.showLoading()
        val map: HashMap<String, Any> = HashMap(4)
        map["stock_id"] = stockId
        map["out_type"] = outType
        map["qty"] = qty
        map["note"] = note
        subscribe(
            RetrofitUtil.getAPiService().outOfStockRequest(map),
            ApiCallback(object : NetCallBack<Ok> {
                override fun onSuccess(response: Ok) {
                    if (response.ok) {
                        loadMaskResource(teamID)
                    }
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showToast(" " + errMsg)
                    view?.hideLoading()
                }

                override fun onCompleted() {}
            })
        )
    }

    /**
     * Shows no loader and does nothing on completion. The list passed to showTodayTaking may be
     * null.
     */
    fun loadTodayTaking(teamId: String) {
        val map: HashMap<String, Any> = HashMap(2)
        map["team_id"] = teamId
        subscribe(
            RetrofitUtil.getAPiService().getTodayTaking(map),
            ApiCallback(object : NetCallBack<MaskOrderList> {
                override fun onSuccess(response: MaskOrderList) {
                    view?.showTodayTaking(response.data)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showToast(errMsg)
                }

                override fun onCompleted() {}
            })
        )
    }

    /**
     * Sends one order's "_id" with the agree flag. Both approve and reject take this path and end
     * in onApproveSuccess when ok is true.
     */
    fun approve(id: String, agree: Boolean) {
        view?.showLoading()
        val map: HashMap<String, Any> = HashMap(2)
        map["_id"] = id
        map["agree"] = agree
        subscribe(
            RetrofitUtil.getAPiService().approvalRequest(map),
            ApiCallback(object : NetCallBack<Ok> {
                override fun onSuccess(response: Ok) {
                    if (response.ok) {
                        view?.onApproveSuccess()
                    }
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showToast(" " + errMsg)
                }

                override fun onCompleted() {
                    view?.hideLoading()
                }
            })
        )
    }

    /**
     * Approves in bulk every order of the team for one belong_date, reporting through the same
     * onApproveSuccess as a single approval.
     */
    fun approveAll(teamId: String, belongDate: Int) {
        view?.showLoading()
        val map: HashMap<String, Any> = HashMap(2)
        map["team_id"] = teamId
        map["belong_date"] = belongDate
        subscribe(
            RetrofitUtil.getAPiService().approvalAllRequest(map),
            ApiCallback(object : NetCallBack<Ok> {
                override fun onSuccess(response: Ok) {
                    if (response.ok) {
                        view?.onApproveSuccess()
                    }
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showToast(" " + errMsg)
                }

                override fun onCompleted() {
                    view?.hideLoading()
                }
            })
        )
    }

    /**
     * Loads page 1 with PAGE_SIZE_VALUE_ALL, filtered by team, belong_date and state [1], without
     * a loading indicator.
     */
    fun loadMaskOrders(teamId: String, belongDate: Int) {
        val map: HashMap<String, Any> = HashMap(2)
        val meta = FindMeta(1, Constants.PAGE_SIZE_VALUE_ALL)
        map["_meta"] = meta
        map["team_id"] = teamId
        map["belong_date"] = belongDate
        map["state"] = intArrayOf(1)
        subscribe(
            RetrofitUtil.getAPiService().maskOrderFind(map),
            ApiCallback(object : NetCallBack<MaskOrderList> {
                override fun onSuccess(response: MaskOrderList) {
                    view?.showMaskOrders(response.data)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showToast(errMsg)
                }

                override fun onCompleted() {}
            })
        )
    }

    /**
     * Hands the constructor's view to attachView so the callbacks can reach it.
     */
    init {
        attachView(view)
    }
}
