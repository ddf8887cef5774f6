/*
 * Requests a data-hub URL for the compass screen and passes the result to the attached
 * CompassView. The constructor attaches the view, so the presenter can report back as soon as it
 * is created. fetchDataHubUrl shows loading and builds a parameter map from whichever ids are
 * present. It then hands the request and a callback to subscribe; the callback shows the URL or a
 * toast, and hides loading in onCompleted.
 */
package com.quanorio.owner.ui.compass.presenter

import android.text.TextUtils
import com.quanorio.owner.R
import com.quanorio.owner.bean.salary.AdvanceApply
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback
import java.util.HashMap

class CompassPresenter(view: CompassView) : RxPresenter<CompassView>() {

    init {
        attachView(view)
    }

    fun fetchDataHubUrl(teamId: String?, merchantId: String?) {
        view?.showLoading()
        // The capacity of 1 is only a starting size, and the map grows to hold up to three keys.
        val map: HashMap<String, Any> = HashMap(1)
        // Blank ids are left out of the map rather than sent as empty values, so a null teamId and
        // merchantId give a map holding only domain.
        if (!TextUtils.isEmpty(teamId)) {
            map["team_id"] = teamId!!
        }
        if (!TextUtils.isEmpty(merchantId)) {
            map["merchant_id"] = merchantId!!
        }
        // domain is added whatever ids are present.
        map["domain"] = "owner-app-center"

        subscribe(
            RetrofitUtil.getAPiService().getDataHubUrlRequest(map),
            ApiCallback(object: NetCallBack<AdvanceApply> {
                override fun onSuccess(response: AdvanceApply) {
                    handleAdvanceApply(response)
                }

                fun handleAdvanceApply(response: AdvanceApply) {
                    // An empty url counts as a failure and shows a generic string resource instead
                    // of loading a page.
                    if (TextUtils.isEmpty(response.url)) {
                        view?.showToast(R.string.get_info_failure)
                    } else{
                        view?.showUrl(response.url)
                    }
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showToast(" " + errMsg)
                }

                override fun onCompleted() {
                    view?.hideLoading()
                }
            }))
    }
}
