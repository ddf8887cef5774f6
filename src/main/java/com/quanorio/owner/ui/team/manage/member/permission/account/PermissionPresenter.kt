/*
 * Loads and updates one team member's account permissions through the API service and reports each
 * outcome to a PermissionView. Both requests follow the same sequence: show loading, subscribe the
 * Retrofit observable through an ApiCallback, send success to a view method and failure to a toast
 * with the server message, and let completion hide the loading indicator. The view is attached in
 * the constructor, so the presenter can make calls as soon as it is built.
 */
package com.quanorio.owner.ui.team.manage.member.permission.account

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.permission.AccountPermission
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback

class PermissionPresenter(view: PermissionView) : RxPresenter<PermissionView>() {
    init {
        attachView(view)
    }
    fun loadAccountPermission(teamAccountMapId: String) {
        view?.showLoading()
        // The request body has a single key, team_account_map_id, which is why the map is sized
        // for one entry.
        val map = HashMap<String, Any>(1)
        map["team_account_map_id"] = teamAccountMapId
        val observable = RetrofitUtil.getAPiService().getAccountPermissionRequest(map)
        subscribe(observable, ApiCallback(object : NetCallBack<AccountPermission> {
            override fun onSuccess(bean: AccountPermission) {
                handlePermissionLoaded(bean)
            }

            private fun handlePermissionLoaded(response: AccountPermission) {
                view?.showPermission(response)
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                // The error code is ignored; only the message is shown, with a leading space.
                view?.showToast(" $errMsg")
            }

            override fun onCompleted() {
                view?.hideLoading()
            }
        }))
    }

    /**
     * The caller builds the whole request body, and it goes straight to the API call.
     */
    fun updatePermission(requestMap: HashMap<String, Any>) {
        view?.showLoading()

        val observable = RetrofitUtil.getAPiService().updatePermissionRequest(requestMap)
        subscribe(observable, ApiCallback(object : NetCallBack<Ok> {
            override fun onSuccess(bean: Ok) {
                handleUpdateSuccess(bean)
            }

            private fun handleUpdateSuccess(response: Ok) {
                view?.showUpdateSuccess()
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showToast(" $errMsg")
            }

            override fun onCompleted() {
                view?.hideLoading()
            }
        }))
    }
    companion object {
        private const val TAG = "ManageTeamPresenter"
    }
}
