/*
 * Methods a screen implements to receive NewsPresenter's results: progress and error signals, the
 * UMS token, a message with its session id, and the lists and counts that fill the screen. List
 * parameters are nullable, so implementations must accept null.
 */
package com.quanorio.owner.ui.home.news

import com.quanorio.base_component.bean.bean.UmsAccessToken
import com.quanorio.base_component.bean.bean.notice.Message
import com.quanorio.biz_notice.bean.notice.MessageWpp
import com.quanorio.biz_notice.bean.notice.UnreadNoticeInfo
import com.quanorio.owner.bean.chat.UnreadChatInfo
import com.quanorio.owner.mvp.MvpView2
import com.quanorio.owner.ui.home.bean.MsgBankCardInfo
import com.quanorio.owner.ui.home.bean.ToolTipFindDetail

interface NewsView : MvpView2 {

    fun hideProgress()

    fun showError(errorCode: Int, errMsg: String?)

    fun onAccessToken(token: UmsAccessToken)

    /**
     * sessionId is the value given to loadMessage, returned unchanged.
     */
    fun showMessage(message: Message, sessionId: String)

    fun showWppList(list: List<MessageWpp>?)

    fun showUnreadChats(list: List<UnreadChatInfo>?)

    fun showQuestionnaireTitle(title: String)

    fun showUnreadNotices(list: List<UnreadNoticeInfo>?)

    fun showToolTips(list: List<ToolTipFindDetail>?)

    fun showBankCards(list: List<MsgBankCardInfo>?)

    fun showBadgeCount(count: Int)
}
