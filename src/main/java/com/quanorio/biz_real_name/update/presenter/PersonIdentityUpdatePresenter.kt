/*
 * Sends the chosen identity change to the network and reports the outcome to the attached view.
 * The constructor attaches the view, so submitIdentityUpdate can be called right after
 * construction. That method shows loading, builds a map of type, account_id and team_id, and
 * subscribes the request. On success the view's onUpdateFinished runs, on failure the error
 * message becomes a toast, and on completion loading is hidden.
 */
package com.quanorio.biz_real_name.update.presenter

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_real_name.net.NetworkHolder

class PersonIdentityUpdatePresenter(view: PersonIdentityUpdateView):
    MvpRxPresenter<PersonIdentityUpdateView>() {

    companion object {
        private const val TAG = "PersonIdentityUpdatePresenter"
    }
    init {
        attachView(view)
    }

    fun submitIdentityUpdate(type: Int, accountId: String, teamId: String) {
        view?.showLoadingView()
        val map = HashMap<String, Any>(2)
        map["type"] = type
        map["account_id"] = accountId
        map["team_id"] = teamId
        val ok = NetworkHolder.getNetwork().updateIdentityCreate(map)
        val subscriber = ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(bean: Ok) {
                onUpdateSuccess(bean)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            override fun onCompleted() {
                view?.hideLoadingView()
            }
        })
        onSubscribe(ok, subscriber)
    }

    private fun onUpdateSuccess(it: Ok) {
        view?.onUpdateFinished()
    }
}
