/*
 * Drives a chat screen's network work: each public method builds a parameter map, sends it through
 * the UMS client with onSubscribe, and reports the outcome to the attached ChatView. Sending an
 * image takes two calls in order, uploadImage then saveImage, and ends with showMediaSent carrying
 * the new media id plus the caller's messageId; sendMessage separately accepts media ids. The
 * messageId passed through these methods is what the view gets back in markMessageFailed,
 * showSentMessage or showMediaSent. Every callback reads the inherited nullable view and checks it
 * before each use.
 */
package com.quanorio.biz_chat.chat.message

import com.quanorio.base_component.base.mvp.rx.MvpRxPresenter
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.meta.FindMeta
import com.quanorio.base_component.bean.bean.notice.Message
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.TextHelper
import com.quanorio.base_component.app.BaseComponentApp
import com.quanorio.base_upload.Uploader
import com.quanorio.biz_chat.bean.chat.AddChatResult
import com.quanorio.biz_chat.bean.chat.AddMediaResult
import com.quanorio.biz_chat.bean.chat.SessionMessageResult
import com.quanorio.biz_chat.net.BizChatNetProvider

/**
 * The constructor parameter view is used only in init; inside methods, view means the inherited
 * presenter property, which is why the callbacks null-check it.
 */
class MessagePresenter(view: ChatView) : MvpRxPresenter<ChatView>() {
    /**
     * Fetches one message by id and hands it to showMessage; a failure only shows the error text
     * as a warning toast.
     */
    fun loadMessage(messageId: String) {
        val params: HashMap<String, Any?> = HashMap<String, Any?>(1)
        params["message_id"] = messageId
        var apiCallback: ApiCallback<Message>? = null
        apiCallback = ApiCallback<Message>(object : NetCallBack<Message> {
            override fun onSuccess(response: Message) {
                handleResponse(response)
            }

            fun handleResponse(response: Message) {
                if (view != null) {
                    view!!.showMessage(response)
                }
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                if (view != null) {
                    view!!.showWaringToast(errMsg)
                }
            }

            override fun onCompleted() {}
        })
        onSubscribe(BizChatNetProvider.umsNetwork.getMessage(params), apiCallback)
    }

    /**
     * Posts a text or media message to a session. message.id must be non-null, because both
     * callbacks force-unwrap it and pass it back so the view can match the reply to its entry;
     * listMediaString may be null.
     */
    fun sendMessage(sessionId: String, message: Message, listMediaString: List<String>?) {
        val params: HashMap<String, Any?> = HashMap<String, Any?>(1)
        params["session_id"] = sessionId
        params["message_mime_kind"] = message.messageMimeKind
        params["content"] = message.content
        params["media_ids"] = listMediaString
        var apiCallback: ApiCallback<AddChatResult>? = null
        apiCallback = ApiCallback<AddChatResult>(object : NetCallBack<AddChatResult> {
            override fun onSuccess(response: AddChatResult) {
                handleResponse(response)
            }

            fun handleResponse(response: AddChatResult) {
                if (view != null) {
                    view!!.hideLoadingView()
                }
                // A successful call still counts as failed unless ok is true and a message came
                // back; in both cases loading was hidden first.
                if (response.ok && response.message != null) {
                    if (view != null) {
                        view!!.showSentMessage(response.message!!, message.id!!)
                    }
                } else {
                    if (view != null) {
                        view!!.markMessageFailed(message.id!!)
                    }
                }
            }

            // Transport or API failure: hide loading, show the error text and mark the message
            // failed, the same end state as a rejected reply.
            override fun onFailure(errorCode: Int, errMsg: String) {
                if (view != null) {
                    view!!.hideLoadingView()
                }
                if (view != null) {
                    view!!.showWaringToast(errMsg)
                }
                if (view != null) {
                    view!!.markMessageFailed(message.id!!)
                }
            }

            override fun onCompleted() {}
        })
        onSubscribe(BizChatNetProvider.umsNetwork.addChat(params), apiCallback)
    }

    /**
     * Loads a page of a session's messages; lastMessageId may be null and is then sent as a null
     * value, while sort_type and _meta are fixed here.
     */
    fun loadMessages(sessionId: String, lastMessageId: String?) {
        val params: HashMap<String, Any?> = HashMap<String, Any?>(1)
        params.put("session_id", sessionId)
        params.put("last_message_id", lastMessageId)
        params.put("sort_type", 10)
        params.put("_meta", FindMeta(1, 0))
        var apiCallback: ApiCallback<SessionMessageResult>? = null
        apiCallback = ApiCallback<SessionMessageResult>(object : NetCallBack<SessionMessageResult> {
            override fun onSuccess(response: SessionMessageResult) {
                handleResponse(response)
            }

            fun handleResponse(response: SessionMessageResult) {
                // A null list is treated as a failed request and never reaches showMessages, while
                // an empty list is passed on as is.
                if (response.messages == null) {
                    if (view != null) {
                        view!!.showWaringToast("获取消息列表请求失败")
                    }
                    return
                }
                if (view != null) {
                    view!!.showMessages(response.messages!!)
                }
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                if (view != null) {
                    view!!.showWaringToast(errMsg)
                }
            }

            // onLoadComplete is signalled from the completion hook, not from onSuccess or
            // onFailure.
            override fun onCompleted() {
                if (view != null) {
                    view!!.onLoadComplete()
                }
            }
        })
        onSubscribe(BizChatNetProvider.umsNetwork.findSessionMessage(params), apiCallback)
    }

    /**
     * uploadImage step1: upload the image file
     */
    fun uploadImage(path: String, messageId: String) {
        // Loading is shown once, before the upload, and covers both steps; the failure branches of
        // either step hide it.
        if (view != null) {
            view!!.showLoadingView()
        }
        // The upload gets a one-element path list, the domain tag message and the application
        // context.
        val params: HashMap<String, Any> = HashMap<String, Any>(1)
        params.put("domain", "message")
        Uploader.Builder().withFilePaths(arrayListOf(path)).withParams(params)
            .withContext(BaseComponentApp.app).build().listen {
            onSuccess {
                // Only one path is uploaded, so the first key is the only result. It becomes the
                // file key for step 2.
                saveImage(it.resultKeyList!!.get(0), messageId)
            }

            // An upload failure never reaches saveImage: the message is marked failed, a fixed
            // toast is shown and loading is hidden.
            onFailure {
                if (view != null) {
                    view!!.markMessageFailed(messageId)
                }
                BossToastUtils.showShort("上传图片请求失败")
                if (view != null) {
                    view!!.hideLoadingView()
                }
            }
        }
    }

    /**
     * uploadImage step2: save the uploaded image as media
     */
    fun saveImage(fileKey: String, messageId: String) {
        // Registers the uploaded file key as a media record; file_type is derived from the key's
        // file name by TextHelper, and the other fixed values are sent as they stand.
        val params: HashMap<String, Any?> = HashMap<String, Any?>(4)
        params.put("parent_id", null)
        params.put("domain_type", 30)
        params.put("file_key", fileKey)
        params.put("storage_type", 3)
        params.put("file_type", TextHelper.getFileTypeByFileName(fileKey))
        var apiCallback: ApiCallback<AddMediaResult>? = null
        apiCallback = ApiCallback<AddMediaResult>(object : NetCallBack<AddMediaResult> {
            override fun onSuccess(response: AddMediaResult) {
                handleResponse(response)
            }

            fun handleResponse(response: AddMediaResult) {
                // An ok of false is handled like a network failure: hide loading, mark the message
                // failed, show a toast and stop.
                if (!response.ok) {
                    if (view != null) {
                        view!!.hideLoadingView()
                    }
                    if (view != null) {
                        view!!.markMessageFailed(messageId)
                    }
                    if (view != null) {
                        view!!.showWaringToast("图片保存请求失败")
                    }
                    return
                }
                // When ok is true, mediaInfo and its id must both be non-null, since both are
                // force-unwrapped before showMediaSent.
                if (view != null) {
                    view!!.showMediaSent(response.mediaInfo!!.id!!, messageId)
                }
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                if (view != null) {
                    view!!.hideLoadingView()
                }
                if (view != null) {
                    view!!.markMessageFailed(messageId)
                }
                if (view != null) {
                    view!!.showWaringToast(errMsg)
                }
            }

            override fun onCompleted() {}
        })
        onSubscribe(BizChatNetProvider.umsNetwork.addMedias(params), apiCallback)
    }

    /**
     * Tells the server the session is read up to lastMessageId; both kinds of failure only show a
     * toast and leave the view's state unchanged.
     */
    fun markRead(sessionId: String, lastMessageId: String) {
        val params: HashMap<String, Any?> = HashMap<String, Any?>(2)
        params.put("session_id", sessionId)
        params.put("last_message_id", lastMessageId)
        var apiCallback: ApiCallback<Ok>? = null
        apiCallback = ApiCallback<Ok>(object : NetCallBack<Ok> {
            override fun onSuccess(response: Ok) {
                handleResponse(response)
            }

            fun handleResponse(response: Ok) {
                if (!response.ok) {
                    if (view != null) {
                        view!!.showWaringToast("标记已读请求失败")
                    }
                }
            }

            override fun onFailure(errorCode: Int, errMsg: String) {
                if (view != null) {
                    view!!.showWaringToast(errMsg)
                }
            }

            override fun onCompleted() {}
        })
        onSubscribe(BizChatNetProvider.umsNetwork.markRead(params), apiCallback)
    }

    /**
     * attachView runs during construction, so the view property is set before any request method
     * can be called.
     */
    init {
        attachView(view)
    }
}
