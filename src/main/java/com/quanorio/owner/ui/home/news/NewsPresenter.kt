/*
 * Loads the data for the home messages screen: a UMS access token, official-account (Wpp) lists,
 * unread notices and chats, single messages, a questionnaire title, tool tips and bank cards. Each
 * method builds a parameter map, subscribes to one API call through subscribe and an ApiCallback,
 * and passes the result to the attached NewsView through null-safe calls. When the Wpp list or the
 * notice load fails, the code falls back to loadUnreadChats, so unread chats are still requested.
 * The notice, chat and message loaders register the UMS domain in RetrofitUrlManager before
 * subscribing.
 */
package com.quanorio.owner.ui.home.news

import com.quanorio.base_component.bean.bean.UmsAccessToken
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.bean.bean.notice.Message
import com.quanorio.base_component.constant.Constants
import com.quanorio.biz_notice.bean.notice.MessageWppListResult
import com.quanorio.biz_notice.bean.notice.UnReadNoticeInfoListResult
import com.quanorio.owner.application.OwnerApp
import com.quanorio.owner.bean.chat.UnReadChatResult
import com.quanorio.owner.bean.questionnaire.QuestionnaireListModel
import com.quanorio.owner.mvp.rx.RxPresenter
import com.quanorio.owner.net.NetCallBack
import com.quanorio.owner.net.RetrofitUtil
import com.quanorio.owner.net.callback.ApiCallback
import com.quanorio.owner.ui.environment.EnvironmentConfig
import com.quanorio.owner.ui.home.bean.BankCardInfoList
import com.quanorio.owner.ui.home.bean.ToolTipFindBean
import com.quanorio.owner.ui.home.bean.ToolTipFindDetail
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class NewsPresenter(view: NewsView) : RxPresenter<NewsView>() {
    init {
        attachView(view)
    }

    /**
     * 获取 UMS 访问令牌
     */
    fun loadUmsAccessToken() {
        val params: MutableMap<String, Any?> = HashMap(1)
        // Fixed app code sent with every token request.
        params["app_code"] = "quanorio-android"
        subscribe(RetrofitUtil.getAPiService().getUmsAccessToken(params),
            ApiCallback(object : NetCallBack<UmsAccessToken> {
                override fun onSuccess(response: UmsAccessToken) {
                    view?.hideProgress()
                    view?.onAccessToken(response)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.hideProgress()
                    view?.showError(errorCode, errMsg)
                }

                override fun onCompleted() {}
            }))
    }

    /**
     * 获取社区公众号信息
     */
    fun loadWppList() {
        subscribe(
            RetrofitUtil.getAPiService().findMessageWppListRequest(),
            ApiCallback(object : NetCallBack<MessageWppListResult> {
                override fun onSuccess(response: MessageWppListResult) {
                    // A null data list counts as a failed load: a toast is shown and unread chats
                    // are requested instead of showing the list.
                    if (response.data == null) {
                        view?.showToast("获取公众号列表请求失败")
                        loadUnreadChats()
                        return
                    }
                    view?.showWppList(response.data!!)
                }

                // On failure, progress is hidden and the message shown, and unread chats are still
                // requested so that part of the screen can load on its own.
                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.hideProgress()
                    view?.showToast(errMsg)
                    loadUnreadChats()
                }

                override fun onCompleted() {}
            })
        )
    }

    /**
     * 获取通知消息列表
     */
    fun loadUnreadNotices(proxyIds: List<String>) {
        val params: MutableMap<String, Any?> = HashMap(1)
        // An empty id list sends no request at all and only hides progress.
        if (proxyIds.isEmpty()) {
            view?.hideProgress()
            return
        }
        params["proxy_ids"] = proxyIds
        // This registers the "zalnotec" domain globally in RetrofitUrlManager. Requests tagged with
        // that domain, here and in any later call, go to the UMS base URL.
        RetrofitUrlManager.getInstance().putDomain(
            "zalnotec",
            EnvironmentConfig.umsBaseUrl
        )
        subscribe(RetrofitUtil.getAPiService().findAccountUnreadNoticeRequest(params),
            ApiCallback(object : NetCallBack<UnReadNoticeInfoListResult> {
                override fun onSuccess(response: UnReadNoticeInfoListResult) {
                    // Null data ends the callback with no view update.
                    if (response.data == null) {
                        return
                    }
                    view?.showUnreadNotices(response.data!!)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.hideProgress()
                    view?.showToast(errMsg)
                    // As with the Wpp list, a failed notice load moves on to loading unread chats.
                    loadUnreadChats()
                }

                override fun onCompleted() {}
            })
        )
    }

    /**
     * 获取未读消息列表
     */
    fun loadUnreadChats() {
        val params: MutableMap<String, Any?> = HashMap(1)
        params["_meta"] = FindMeta(1, 0)
        // The domain is registered again here because loadUnreadChats is called both directly and
        // from the failure paths above.
        RetrofitUrlManager.getInstance().putDomain(
            "zalnotec",
            EnvironmentConfig.umsBaseUrl
        )
        subscribe(RetrofitUtil.getAPiService().findUnReadChatResult(params),
            ApiCallback(object : NetCallBack<UnReadChatResult> {

                override fun onSuccess(response: UnReadChatResult) {
                    // Progress is hidden on both success and failure; the chat load is the last
                    // step of the fallback chain.
                    view?.hideProgress()
                    if (response.data == null) {
                        view?.showToast("获取未读消息列表请求失败")
                        return
                    }
                    view?.showUnreadChats(response.data!!)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.hideProgress()
                    view?.showToast(errMsg)
                }

                override fun onCompleted() {}
            })
        )
    }

    /**
     * 获取消息详情
     */
    fun loadMessage(messageId: String, sessionId: String) {
        val params: MutableMap<String, Any?> =
            HashMap(1)
        params["message_id"] = messageId
        RetrofitUrlManager.getInstance().putDomain(
            "zalnotec",
            EnvironmentConfig.umsBaseUrl
        )

        subscribe(RetrofitUtil.getAPiService().getMessage(params),
            ApiCallback(object : NetCallBack<Message> {

                override fun onSuccess(response: Message) {
                    // sessionId is never sent to the server; it is passed through unchanged so the
                    // view can pair the message with its session.
                    view?.showMessage(response, sessionId)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    view?.showToast(errMsg)
                }

                override fun onCompleted() {}
            })
        )
    }

    /**
     * 获取调查问卷集合
     */
    fun loadQuestionnaire() {
        val params: MutableMap<String, Any?> = HashMap(2)
        val findMeta = FindMeta(1, Constants.PAGE_SIZE_VALUE)
        val sort: MutableMap<String, Any> = HashMap()
        // A value of -1 requests descending _id order; the title shown is taken from the first
        // item returned.
        sort["_id"] = -1
        findMeta.sort = sort
        params["_meta"] = findMeta
        // Only questionnaires whose state is 1 or 100 are requested.
        params["state"] = intArrayOf(1, 100)

        subscribe(
            RetrofitUtil
                .getAPiService()
                .getQuestionnaireList(params),
            ApiCallback(object : NetCallBack<QuestionnaireListModel> {

                override fun onSuccess(response: QuestionnaireListModel) {
                    // A null or empty list, or a missing templateInfo or title, leaves the title
                    // as an empty string, which is still passed to the view.
                    var title = ""
                    if (!response.data.isNullOrEmpty()) {
                        title = response.data?.get(0)?.templateInfo?.title ?: ""
                    }
                    if (view != null) {
                        view?.showQuestionnaireTitle(title)
                    }
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    if (view != null) {
                        view!!.showToast(" $errMsg")
                    }
                }

                // Progress is hidden in onCompleted here rather than in onSuccess or onFailure.
                override fun onCompleted() {
                    if (view != null) {
                        view?.hideProgress()
                    }
                }

            })

        )
    }

    /**
     * 获取消息弹框
     */
    fun loadToolTips() {
        val map: MutableMap<String, Any> = HashMap(2)
        var accountId = ""
        // With no app instance or no cached login, accountId stays empty and the request is still
        // sent.
        if (OwnerApp.getInstance() != null && OwnerApp.getInstance()!!.getAccountLogin() != null) {
            accountId =
                OwnerApp.getInstance()!!.getAccountLogin()?.accountId ?: ""
        }
        map["account_id"] = accountId
        map["event"] = "individual_register"
        subscribe(
            RetrofitUtil.getAPiService().getToolTip(map),
            ApiCallback(object : NetCallBack<ToolTipFindBean> {
                override fun onSuccess(response: ToolTipFindBean) {
                    val items = response.data
                    if (items != null) {
                        val toolTips: MutableList<ToolTipFindDetail> = ArrayList()
                        for (toolTip in items) {
                            // Only tool tips with state 100 are kept. The view gets an empty list
                            // when none match, and no call at all when data is null.
                            if (toolTip.state == 100) {
                                toolTips.add(toolTip)
                            }
                        }
                        view?.showToolTips(toolTips)
                    }
                }

                // Tool-tip failures are ignored: no toast and no progress change.
                override fun onFailure(errorCode: Int, errMsg: String) {}
                override fun onCompleted() {}
            })
        )
    }

    /**
     * 获取银行卡信息
     */
    fun loadBankCard() {
        subscribe(
            RetrofitUtil.getAPiService().getBankCardInfo(),
            ApiCallback(object : NetCallBack<BankCardInfoList> {
                override fun onSuccess(response: BankCardInfoList) {
                    // data is passed on as-is and may be null; failures are ignored.
                    view?.showBankCards(response.data)
                }

                override fun onFailure(errorCode: Int, errMsg: String) {}
                override fun onCompleted() {}
            })
        )
    }

    companion object {
        private val TAG = NewsPresenter::class.java.simpleName
    }
}
