/*
 * Loads a team's members for a MemberListView: loadMembers shows loading, puts the team id and a
 * FindMeta in a request map for the provider's network, and subscribes through onSubscribe with an
 * ApiCallback whose callbacks send the result to the view.
 */
package com.quanorio.biz_contact.contacts.list.mvp

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.biz_contact.bean.MemberListResult
import com.quanorio.biz_contact.net.NetworkProvider

/**
 * Attaches the view on construction, so view is available as soon as the presenter exists.
 */
class MemberListPresenter(view: MemberListView) : MvpRxPresenter<MemberListView>() {
    init {
        attachView(view)
    }

    fun loadMembers(teamId: String) {
        view?.showLoadingView()
        val hashMap = HashMap<String, Any>(1)
        hashMap["team_id"] = teamId
        hashMap["_meta"] = FindMeta(1, 0)
        val queryAllMember = NetworkProvider.getBizContactUmsNetwork().findTeamMemberList(hashMap)
        onSubscribe(queryAllMember, ApiCallback(object : NetCallBack<MemberListResult> {
            override fun onSuccess(response: MemberListResult) {
                // A success without data is shown as a fixed warning toast, and the list is left
                // unchanged.
                if (response.data == null) {
                    view?.showWaringToast("通讯录数据请求失败")
                } else {
                    view?.showMembers(response.data!!)
                }
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                view?.showWaringToast(errMsg)
            }

            // Hides the loading view that loadMembers showed before the request.
            override fun onCompleted() {
                view?.hideLoadingView()
            }
        }))
    }
}
