/*
 * Drives the member-removal screen. It sends a removal request with team, account and quit type,
 * and it fetches the quit reasons the user can pick from. Each method shows the loading view
 * before subscribing, and its onCompleted hides it. Results go to the RemoveMemberView that init
 * attaches, so the view is set before any request runs.
 */
package com.quanorio.owner.ui.team.manage.member.remove.memberops

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.owner.R
import com.quanorio.owner.bean.team.QuitReason
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback

class RemoveMemberPresenter(view: RemoveMemberView) : RxPresenter<RemoveMemberView>() {

    /**
     * Attaching in the constructor means callbacks can reach the view at once. Every call uses
     * view? and does nothing while view is null.
     */
    init {
        attachView(view)
    }

    fun removeMember(teamId: String, accountId: String, quitType: Int) {
        view?.showLoading()  // 网络请求时显示 loading
        val params: MutableMap<String, Any?> = HashMap<String, Any?>(2)
        params["team_id"] = teamId
        params["account_id"] = accountId
        params["quit_type"] = quitType

        subscribe(
            RetrofitUtil.getAPiService().removeMember(params),
            ApiCallback(object : NetCallBack<Ok> {
                override fun onSuccess(response: Ok) {
                    // A response that arrives but has ok false is treated as a refusal. It shows
                    // the generic failure text and never calls onRemoveSuccess, so the screen
                    // stays open.
                    if (!response.ok) {
                        view?.showToast(R.string.remove_failure)
                        return
                    }
                    view?.onRemoveSuccess()
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showToast(" $errMsg")
                }

                override fun onCompleted() {
                    view?.hideLoading()
                }
            })
        )
    }

    // 加载退出原因列表
    fun loadQuitReasons() {
        view?.showLoading()
        subscribe(
            RetrofitUtil.getAPiService().getQuitReason(),
            ApiCallback(object : NetCallBack<QuitReason> {
                override fun onSuccess(result: QuitReason) {
                    // If data is null, showQuitReasons is not called and no message is shown. Only
                    // onCompleted hides the loading view.
                    result.data?.let { view?.showQuitReasons(it) }
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showToast(" $errMsg")
                }

                override fun onCompleted() {
                    view?.hideLoading()
                }
            })
        )
    }


}
