/*
 * Drives the member detail screen. It loads a member's record, identity card info, account
 * permissions and team role, and it sends updates for member role, team role, member attribute and
 * individual registration. Each method builds a map of request fields, subscribes with an
 * ApiCallback and reports to the attached TeamMemberView. loadAccountPermission and
 * loadTeamIdentity never call showLoading, but their completion still calls hideLoading. The
 * success path of updateTeamRole leaves the loading view up and hands off to loadTeamIdentity,
 * whose TeamRoleCallback hides it.
 */
package com.quanorio.owner.ui.team.manage.member.remove.memberops

import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.permission.AccountPermission
import com.quanorio.base_component.bean.bean.personal.IdentityInfo
import com.quanorio.owner.R
import com.quanorio.owner.bean.team.TeamMember
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback

class TeamMemberPresenter(view: TeamMemberView) : RxPresenter<TeamMemberView>() {

    init {
        attachView(view)
    }

    /**
     * Passing showProgress false gives a silent refresh, but onCompleted still calls hideLoading
     * either way. A null id is sent as a null map value.
     */
    fun loadTeamMember(teamAccountMapId: String?, showProgress: Boolean) {
        if (showProgress) {
            view?.showLoading()
        }
        val map = HashMap<String, Any?>()
        map["team_account_map_id"] = teamAccountMapId
        subscribe(
            RetrofitUtil.getAPiService().getTeamAccountRequest(map),
            ApiCallback(object : NetCallBack<TeamMember> {
                override fun onSuccess(data: TeamMember) {
                    view?.showTeamMember(data)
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

    /**
     * Both a refused response and a network failure call onRoleUpdateFailure, so the view learns
     * of the failure either way. Only the refused case uses the fixed failure string; a network
     * failure shows the server's message.
     */
    fun updateMemberRole(teamAccountMapID: String, role: Int) {
        view?.showLoading()  // 网络请求时显示 loading
        val params: MutableMap<String, Any?> = HashMap<String, Any?>(2)
        params["team_account_map_id"] = teamAccountMapID
        params["role"] = role

        subscribe(
            RetrofitUtil.getAPiService().updateMemberRoleRequest(params),
            ApiCallback(object : NetCallBack<Ok> {
                override fun onSuccess(response: Ok) {
                    if (!response.ok) {
                        view?.showToast(R.string.update_role_failure)
                        view?.onRoleUpdateFailure()
                        return
                    }
                    view?.onRoleUpdateSuccess()
                }


                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.onRoleUpdateFailure()
                    view?.showToast(errMsg)
                }

                override fun onCompleted() {
                    view?.hideLoading()
                }
            })
        )
    }

    /**
     * On failure this also calls hideIdentityLoading, an indicator separate from the general
     * loading view. The success path never calls it, so on success the view handles that indicator
     * in showIdentityInfo.
     */
    fun loadIdentityInfo(accountId: String) {
        view?.showLoading()
        val map = HashMap<String, Any?>(2)
        map["account_id"] = accountId
        subscribe(
            RetrofitUtil.getAPiService().getIdcardChangeLastTask(map),
            ApiCallback(object : NetCallBack<IdentityInfo> {
                override fun onSuccess(result: IdentityInfo) {
                    view?.showIdentityInfo(result)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.hideIdentityLoading()
                    view?.showToast(errMsg)
                }

                override fun onCompleted() {
                    view?.hideLoading()
                }
            })
        )
    }

    /**
     * No loading view is shown for this request, yet onCompleted still calls hideLoading.
     */
    fun loadAccountPermission(teamAccountMapId: String) {
        val body = HashMap<String, Any?>(1)
        body["team_account_map_id"] = teamAccountMapId
        subscribe(
            RetrofitUtil.getAPiService().getAccountPermissionRequest(body),
            ApiCallback(object : NetCallBack<AccountPermission> {
                override fun onSuccess(result: AccountPermission) {
                    view?.showAccountPermission(result)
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

    @JvmOverloads
    fun loadTeamIdentity(teamId: String?, accountId: String, isShow: Boolean = false) {
        val map = HashMap<String, Any?>()
        map["team_id"] = teamId
        map["account_id"] = accountId
        subscribe(
            RetrofitUtil.getAPiService().getTeamIdentityRequest(map),
            ApiCallback(TeamRoleCallback(isShow, this))
        )
    }

    /**
     * old_role is added only when oldRole is non-null, so the request then has no such key rather
     * than a null value. For example, oldRole null sends four fields and oldRole 2 sends five.
     */
    fun updateTeamRole(teamId: String, accountId: String, event: Int, role: Int, oldRole: Int?) {
        view?.showLoading()
        val params: MutableMap<String, Any?> = HashMap<String, Any?>(6)
        params["team_id"] = teamId
        params["account_id"] = accountId
        params["event"] = event
        params["role"] = role
        if (oldRole != null) {
            params["old_role"] = oldRole
        }

        subscribe(
            RetrofitUtil.getAPiService().updateTeamRole(params),
            ApiCallback(
                object : NetCallBack<Ok> {
                    // On ok the loading view stays up across the chained loadTeamIdentity call,
                    // whose callback hides it. Passing true marks the result as a reload, so a
                    // non-empty role list triggers onOperateSuccess.
                    override fun onSuccess(response: Ok) {
                        if (response.ok) {
                            // 角色更新成功后重新加载团队身份
                            loadTeamIdentity(teamId, accountId, true)
                        } else {
                            view?.showToast(R.string.update_role_failure)
                            view?.hideLoading()
                        }
                    }


                    override fun onFailure(errorCode: Int, errMsg: String) {
                        view?.showToast(errMsg)
                        view?.hideLoading()
                    }

                    override fun onCompleted() {}
                })
        )
    }

    /**
     * The view gets attribute as text through Kotlin's nullable toString. An attribute of 3
     * arrives as "3", and a null attribute arrives as "null" while also being sent as a null
     * value. The same text goes to onAttributeUpdateFailed on both a refusal and a network
     * failure.
     */
    fun updateMemberAttribute(teamAccountMapId: String?, attribute: Int?) {
        view?.showLoading()  // 网络请求时显示 loading
        val params: MutableMap<String, Any?> = HashMap<String, Any?>()
        params["team_account_map_id"] = teamAccountMapId
        params["member_attribute"] = attribute

        subscribe(
            RetrofitUtil.getAPiService().teamAccountUpdate(params),
            ApiCallback(object : NetCallBack<Ok> {
                override fun onSuccess(response: Ok) {
                    if (response.ok) {
                        view?.onAttributeUpdated(attribute.toString())
                    } else {
                        view?.onAttributeUpdateFailed(attribute.toString())
                    }
                }


                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showToast(" $errMsg")
                    view?.onAttributeUpdateFailed(attribute.toString())
                }

                override fun onCompleted() {
                    view?.hideLoading()
                }
            })
        )
    }

    /**
     * open_individual_register is always sent, but low_income_residents is sent only when it is
     * non-null. The view still receives lowIncomeResidents as text, so a null becomes "null". For
     * example, (id, true, null) sends two fields, and on success onRegisterUpdated gets "null".
     */
    fun setIndividualRegister(
        teamAccountMapId: String?,
        openIndividualRegister: Boolean,
        lowIncomeResidents: Int?
    ) {
        view?.showLoading()  // 网络请求时显示 loading
        val params: MutableMap<String, Any?> = HashMap<String, Any?>()
        params["team_account_map_id"] = teamAccountMapId
        params["open_individual_register"] = openIndividualRegister
        if (lowIncomeResidents != null) params["low_income_residents"] = lowIncomeResidents

        subscribe(
            RetrofitUtil.getAPiService().setIsRegisterIndividual(params),
            ApiCallback(object : NetCallBack<Ok> {
                override fun onSuccess(response: Ok) {
                    if (response.ok) {
                        view?.onRegisterUpdated(lowIncomeResidents.toString())
                    } else {
                        view?.onRegisterUpdateFailed(lowIncomeResidents.toString())
                    }
                }


                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showToast(" $errMsg")
                    view?.onRegisterUpdateFailed(lowIncomeResidents.toString())
                }

                override fun onCompleted() {
                    view?.hideLoading()
                }
            })
        )
    }


}
