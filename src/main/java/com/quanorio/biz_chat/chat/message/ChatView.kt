/*
 * Callbacks a chat screen implements so MessagePresenter can push results to it. The messageId
 * arguments hand back the id of a locally sent message, so the view can update that pending entry.
 */
package com.quanorio.biz_chat.chat.message

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.bean.bean.QiniuUploadToken
import com.quanorio.base_component.bean.bean.notice.Message

interface ChatView : MvpBaseView {
    fun showUploadToken(qiniuUploadToken: QiniuUploadToken?, fileKey: String?, messageId: String?)
    fun showMessage(message: Message)
    fun showSentMessage(message: Message, messageId: String)
    fun markMessageFailed(messageId: String)
    fun showMediaSent(mediaId: String, messageId: String)
    fun showMessages(list: List<Message>)
    fun onLoadComplete()
}
