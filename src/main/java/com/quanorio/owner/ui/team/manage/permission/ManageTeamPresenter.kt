/*
 * Loads the account permissions for one team account map id and passes them to the attached
 * ManageTeamView, showing a loading state during the request.
 */
package com.quanorio.owner.ui.team.manage.permission

import com.quanorio.base_component.bean.bean.permission.AccountPermission
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback

import java.util.HashMap

class ManageTeamPresenter(view: ManageTeamView) : RxPresenter<ManageTeamView>() {

    companion object {
        private const val TAG = "ManageTeamPresenter"
    }

    /**
     * The view is attached at construction, so loadPermission can reach it right away; every
     * callback still uses view?. and does nothing when the view is null.
     */
    init {
        attachView(view)
    }

  fun   loadPermission(teamAccountMapId:String){
        view?.showLoading()
      // The map holds a single entry, team_account_map_id, so its capacity is 1.
      val params = HashMap<String, String>(1)
      params["team_account_map_id"] = teamAccountMapId
        subscribe(
            RetrofitUtil.getAPiService().getAccountPermissionRequest(params),
            ApiCallback(object :NetCallBack<AccountPermission>{
                override fun onSuccess(result: AccountPermission) {
                    handlePermission(result)
                }

                fun handlePermission(response: AccountPermission) {
                    view?.showPermission(response)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    // The toast shows the error message with a leading space; errorCode is not
                    // shown.
                    view?.showToast(" $errMsg")
                }

                // The loading started in loadPermission is hidden only here, not in onSuccess or
                // onFailure.
                override fun onCompleted() {
                    view?.hideLoading()
                }
            })
        )
    }
}
