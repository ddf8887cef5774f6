/*
 * Sends the revoke-contract request for one team member and maps its outcome onto the attached
 * RevokeContractView. revokeContract shows loading, posts account_id and team_id, and subscribes
 * through ApiCallback, whose onCompleted hides the loading indicator.
 */
package com.quanorio.owner.ui.team.manage.member.contract.a

import android.content.Context
import com.quanorio.owner.R
import com.quanorio.owner.bean.team.RevokeContract
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback
import java.util.HashMap

class RevokeContractPresenter(view: RevokeContractView) : RxPresenter<RevokeContractView>() {

    init {
        // Attaching in init lets each view?. call below reach the screen that built this
        // presenter.
        attachView(view = view)
    }

    fun revokeContract(teamId: String, accountId: String, context: Context) {
        view?.showLoading()
        val params = HashMap<String, String>(2)
        params["account_id"] = accountId
        params["team_id"] = teamId
        subscribe(RetrofitUtil.getAPiService().getRevokeContractRequest(params),
                ApiCallback(object : NetCallBack<RevokeContract> {
                    override fun onSuccess(response: RevokeContract) {
                        // A response that arrives but is not ok still counts as a failure. It
                        // toasts its errMsg, or the fallback string when errMsg is null, and skips
                        // onRevokeSuccess.
                        if (!response.ok) {
                            view?.showToast(response.errMsg
                                    ?: context.getString(R.string.request_new_contract_failure))
                            return
                        }
                        view?.onRevokeSuccess()
                    }

                    override fun onFailure(errorCode: Int, errMsg: String) {
                        // errorCode is dropped, and only the message is shown, after one leading
                        // space.
                        view?.showToast(" $errMsg")
                    }

                    override fun onCompleted() {
                        view?.hideLoading()
                    }
                }))
    }
}
