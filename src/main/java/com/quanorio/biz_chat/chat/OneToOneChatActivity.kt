/*
 * Shows a one-to-one chat screen whose list is always rebuilt from a local message database, not
 * from network replies directly. Outgoing text or images are first saved locally with 0 as the
 * last saveMessage argument. The list is then reloaded, and the message is handed to
 * MessagePresenter, which answers through the ChatView callbacks here. Images pass through several
 * steps in order: compression, presenter.uploadImage, showUploadToken, a direct upload,
 * presenter.saveImage, showMediaSent and finally sendMessage. Incoming messages arrive as EventBus
 * MessageEvents, are fetched by the presenter, saved with 100 and acknowledged over MQTT.
 */
package com.quanorio.biz_chat.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lordebex.adapter.MultiItemTypeAdapter
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.lordebex.util.AppUtils
import com.lordebex.util.BossDateUtils
import com.lordebex.util.GsonUtils
import com.lordebex.util.KeyboardUtils
import com.lordebex.util.L
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.permission.MvpPermissionActivity
import com.quanorio.base_component.bean.bean.QiniuUploadToken
import com.quanorio.base_component.bean.bean.event.MessageEvent
import com.quanorio.base_component.bean.bean.notice.MediaInfo
import com.quanorio.base_component.bean.bean.notice.Message
import com.quanorio.base_component.bean.bean.notice.Sender
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.TextHelper
import com.quanorio.base_component.util.engine.GlideImageEngine
import com.quanorio.base_component.util.permission.PermissionHelper
import com.quanorio.base_mqtt.manager.MqttManager
import com.quanorio.biz_chat.R
import com.quanorio.biz_chat.db.DatabaseHelper
import com.quanorio.biz_chat.bean.chat.ChatItem
import com.quanorio.biz_chat.chat.adapter.ImageChatDelegate
import com.quanorio.biz_chat.chat.adapter.TextChatDelegate
import com.quanorio.biz_chat.chat.message.ChatView
import com.quanorio.biz_chat.chat.message.MessagePresenter
import com.quanorio.biz_chat.databinding.BizChatActivityOneToOneChatBinding
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Acts as its own ChatView, click listener and refresh listener. Every presenter call casts
 * mvpPresenter back to MessagePresenter, the type newPresenter creates.
 */
class OneToOneChatActivity : MvpPermissionActivity<ChatView, MvpPresenter<ChatView>>(), View.OnClickListener, ChatView,
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    /**
     * Assigned in initViews; every view field below is taken from this binding.
     */
    private lateinit var binding: BizChatActivityOneToOneChatBinding

    /**
     * 标题
     */
    lateinit var titleTv: TextView

    /**
     * 消息列表
     */
    lateinit var recyclerView: RecyclerView

    /**
     * 刷新布局
     */
    lateinit var refreshLayout: SmartRefreshLayout

    /**
     * 消息适配器
     */
    private lateinit var adapter: MultiItemTypeAdapter<ChatItem>


    /**
     * 消息
     */
    private lateinit var messages: MutableList<ChatItem>

    /**
     * 空布局
     */
    private lateinit var emptyWrapper: EmptyWrapper

    //发送按钮
    lateinit var sendBtn: Button

    //输入框
    lateinit var inputEt: EditText

    //输入框
    lateinit var inputCl: ConstraintLayout

    //+
    lateinit var sendIv: ImageView

    //图库
    lateinit var chatTypeIv: ImageView

    //昵称
    private var nickName: String? = null

    //id
    private var chatId: String? = null

    //七牛云上传工具
    private var uploadManager: UploadManager? = null

    //布局管理
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Kept only so onDestroy can remove the keyboard listener.
     */
    private var keyboardWatcher: Unregistrar? = null

    ///用户服务
    var userService: UserService? = null

    //token服务
    var tokenService: TokenService? = null

    /**
     * The base class receives the presenter typed as MvpPresenter; its concrete type comes from
     * newPresenter.
     */
    override fun createPresenter(): MvpPresenter<ChatView> {
        return newPresenter()
    }

    protected fun newPresenter(): MessagePresenter {
        return MessagePresenter(this)
    }

    override fun contentView(): Int {
        return R.layout.biz_chat_activity_one_to_one_chat
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for handleMessageEvent to receive events; balanced by unregister in onDestroy.
        EventBus.getDefault().register(this)
        initViews()

        // Must run before initChat, which uses chatId with !! and would throw if it were still
        // null.
        parseIntentParams()

        // Also creates the messages list, which initRecyclerView hands to the adapter, so this
        // call must come before initChat.
        initServices()

        initChat()
    }

    private fun initViews() {
        binding = BizChatActivityOneToOneChatBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        titleTv = binding.includeTitle.tvTitle
        binding.includeTitle.ivBack.setOnClickListener(this)

        recyclerView = binding.includeRecycler.recyclerView
        refreshLayout = binding.includeRecycler.refreshLayout

        sendBtn = binding.sendButton
        inputEt = binding.inputEditText
        inputCl = binding.inputLayout
        sendIv = binding.sendImg
        chatTypeIv = binding.chatTypeImg

        sendIv.setOnClickListener(this)
        sendBtn.setOnClickListener(this)
        chatTypeIv.setOnClickListener(this)
    }

    private fun parseIntentParams() {
        // A missing extra, a missing key or a non-String value leaves nickName or chatId null
        // instead of failing here.
        val param: HashMap<*, *>? = (intent.getSerializableExtra("map_params") as? HashMap<*, *>)
        nickName = param?.get("nick_name") as? String

        chatId = param?.get("_id") as? String
    }

    private fun initServices() {
        // Services are looked up by route path and may be null. Later accountId!! calls throw if
        // the token service or its token is missing.
        userService = ARHelper.getService("/user/login/service") as UserService?
        tokenService = ARHelper.getService("/user/service/token") as TokenService?
        messages = mutableListOf()
    }

    private fun initChat() {
        titleTv.text = nickName
        initRecyclerView()
        // Deferred until the view is laid out. It first asks the presenter to fetch server
        // messages for this chat, then shows the newest local page at once.
        recyclerView.post {
            (mvpPresenter as MessagePresenter?)?.loadMessages(chatId!!, null)
            onLoadMore(refreshLayout)
        }
    }

    /**
     * 初始化recyclerView
     */
    private fun initRecyclerView() {
        // Both gestures start disabled. onLoadMore later enables pull-down paging only when the
        // database holds more rows than are shown, and load-more is never enabled; onLoadMore is
        // only called directly.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        refreshLayout.setOnRefreshListener(this as com.scwang.smartrefresh.layout.listener.OnRefreshListener)
        refreshLayout.setOnLoadMoreListener(this as com.scwang.smartrefresh.layout.listener.OnLoadMoreListener)
        layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        // The adapter shares the messages list itself, so the list is changed in place and changes
        // are announced through emptyWrapper.
        adapter = MultiItemTypeAdapter(this, messages)
        adapter.addItemViewDelegate(TextChatDelegate(this))
        adapter.addItemViewDelegate(ImageChatDelegate(this))
        setupEmptyView()
        // The wrapper, not the inner adapter, is attached, so every notifyDataSetChanged in this
        // class goes through emptyWrapper.
        recyclerView.adapter = emptyWrapper

        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any edit closes the media panel. Non-empty text swaps the + icon for the send
            // button, and empty text swaps them back, including after a send clears the field.
            override fun afterTextChanged(s: Editable?) {
                hideMediaPanel()
                if (!inputEt.text.toString().isEmpty()) {
                    sendIv.visibility = View.GONE
                    sendBtn.visibility = View.VISIBLE
                } else {
                    sendIv.visibility = View.VISIBLE
                    sendBtn.visibility = View.GONE
                }
            }
        })

        // When the keyboard opens, the list jumps to the last item so the newest message stays
        // visible above it.
        keyboardWatcher = KeyboardVisibilityEvent.registerEventListener(this) { isPopUp ->
            L.d(TAG, "键盘是否弹起:$isPopUp")
            if (isPopUp) {
                recyclerView.scrollToPosition(messages.size - 1)
            } else {
                hideKeyboard()
            }

        }

        // Glide image loading is paused while the list is dragged or flinging and resumed once it
        // stops.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    /**
                     * 拖动停下时
                     */
                    RecyclerView.SCROLL_STATE_IDLE -> Glide.with(this@OneToOneChatActivity).resumeRequests()
                    /**
                     * 正在被拖动
                     */
                    RecyclerView.SCROLL_STATE_DRAGGING -> Glide.with(this@OneToOneChatActivity).pauseRequests()
                    /**
                     * 自动滚动
                     */
                    RecyclerView.SCROLL_STATE_SETTLING -> Glide.with(this@OneToOneChatActivity).pauseRequests()
                }
            }
        })
    }

    /**
     * 设置空白布局
     */
    private fun setupEmptyView() {
        // Wraps the message adapter so the inflated empty view stands in for the list when there
        // are no items.
        emptyWrapper = EmptyWrapper(adapter)
        val emptyView = LayoutInflater.from(this).inflate(R.layout.base_resources_layout_empty, recyclerView, false)
        emptyView.findViewById<TextView>(R.id.tv_empty).text = "暂无消息"
        emptyWrapper.setEmptyView(emptyView)
    }

    /**
     * 刷新消息
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        //查询第一页消息
        val list = DatabaseHelper.nonNullInstance().loadMessages(chatId!!, 0, 20)
        // Despite the name, this reloads the newest page: up to 20 rows at offset 0 replace the
        // whole list. Every local write in this class calls it to make the change visible.
        messages.clear()
        // toChatItems reverses the database order, so the first row loaded ends up at the bottom,
        // where the next line scrolls.
        messages.addAll(0, toChatItems(list))
        updateTimestamps()
        emptyWrapper.notifyDataSetChanged()
        recyclerView.scrollToPosition(messages.size - 1)
        this.refreshLayout.finishLoadMore()

        //整个消息表中,是否有数据
        val total = DatabaseHelper.nonNullInstance().countMessages(chatId!!)
        // For example, 35 stored rows against 20 shown enables pull-down for older messages; 20
        // against 20 disables it.
        this.refreshLayout.setEnableRefresh(total > messages.size)
        // Runs after each reload, so newly saved incoming messages lead to a read mark being sent.
        markMessageRead()
    }


    /**
     * 加载更多消息
     */
    override fun onRefresh(layout: RefreshLayout) {
        // Pages older messages. Prepending moves every current item down by list.size, so this
        // position is saved before the insert.
        val previousFirstPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        // The offset is the number of items already shown. With 20 shown, the next call reads rows
        // 20 to 39.
        val list = DatabaseHelper.nonNullInstance().loadMessages(chatId!!, messages.size, 20)
        messages.addAll(0, toChatItems(list))
        updateTimestamps()
        emptyWrapper.notifyDataSetChanged()
        // For example, if position 19 was the last fully visible item and 20 rows were prepended,
        // the list scrolls to 39 and the same item stays in view.
        recyclerView.scrollToPosition(list.size + previousFirstPosition)
        refreshLayout.finishRefresh()
        val total = DatabaseHelper.nonNullInstance().countMessages(chatId!!)
        refreshLayout.setEnableRefresh(total > messages.size)
    }

    /**
     * 标记消息为读取
     */
    private fun markMessageRead() {
        // Asks the database for the first pending message of this chat. A read mark is sent only
        // when that message exists and has a non-empty id.
        val msgId = DatabaseHelper.nonNullInstance().findFirstPendingMessage(chatId!!)?.id
        if (!TextUtils.isEmpty(msgId)) {
            (mvpPresenter as MessagePresenter?)?.markRead(chatId!!, msgId!!)
        }
    }

    /**
     * 保存message到数据库
     */
    override fun showSentMessage(sessionMessage: Message, messageId: String) {
        // Called after the presenter sends. It updates the locally saved temporary row with the
        // returned Message and messageId, then reloads the list.
        val accountId = tokenService?.getUmsToken()?.accountId
        DatabaseHelper.nonNullInstance().updateTmpMessage(sessionMessage, messageId, chatId!!, accountId!!)
        onLoadMore(refreshLayout)
    }

    /**
     * 标记发送失败
     */
    override fun markMessageFailed(messageId: String) {
        // Marks the row with this id as failed in the database, then reloads so the list shows the
        // new state.
        DatabaseHelper.nonNullInstance().markFailed(messageId, chatId!!)
        onLoadMore(refreshLayout)
    }

    /**
     * 加载更多完成
     */
    override fun onLoadComplete() {
        // Only stops the pull-down animation; the list itself is not touched.
        refreshLayout.finishRefresh()
    }

    /**
     * 显示消息
     */
    override fun showMessages(list: List<Message>) {

        // Saves each received message with 100, then reloads once for the whole batch. An empty
        // list still reloads but sends no acknowledgement.
        val accountId = tokenService?.getUmsToken()?.accountId
        val ids: MutableList<String> = mutableListOf()
        for (message in list) {
            // Each message must have an id and an account id must exist; otherwise !! throws
            // partway through the loop.
            ids.add(message.id!!)
            DatabaseHelper.nonNullInstance().saveMessage(message, chatId!!, accountId!!, 100)
        }

        onLoadMore(refreshLayout)
        if (ids.isNotEmpty()) {
            MqttManager.instance.publishMsgAck(ids)
        }
    }

    /**
     * Convert to chat items
     *
     * @param messages 消息体
     */
    private fun toChatItems(messages: ArrayList<Message>?): ArrayList<ChatItem> {
        // Keeps only kinds 10 and 40 and skips null kinds. Each kept item is inserted at index 0,
        // so [c, b, a] becomes [a, b, c].
        val chatItems: ArrayList<ChatItem> = arrayListOf()

        if (messages != null) {
            for (message in messages) {

                val itemType = message.messageMimeKind ?: continue
                // 10: 文字, 40: 图片
                if (itemType == 10 || itemType == 40) {
                    ChatItem(itemType).also {
                        it.message = message
                        chatItems.add(0, it)
                    }
                }
            }
        }
        return chatItems
    }

    /**
     * Update the timestamp
     */
    private fun updateTimestamps() {
        // Gives every item after the first the createdAt of the item before it; the first item's
        // timestamp is left unchanged. For A(10:00), B(10:05), C: B gets 10:00 and C gets 10:05.
        val count = messages.size
        if (count > 0) {
            var e: ChatItem
            var i = 0
            while (true) {
                e = messages[i]
                if (i > 0) {
                    e.timestamp = messages[i - 1].message?.createdAt
                }
                if (i + 1 >= count) {
                    break
                }
                i++
            }
        }
    }

    /**
     * 获取token成功回调
     */
    override fun showUploadToken(response: QiniuUploadToken?, filePath: String?, messageId: String?) {
        // Continues the image flow after the presenter has fetched an upload token. The token,
        // path, file path and message id must all be present, or !! throws.
        uploadImage(response!!.token!!, response.path!!, filePath!!, messageId!!)
    }

    /**
     * 发送图片
     */
    override fun showMediaSent(id: String, messageId: String) {
        // The uploaded media id is sent as the single entry of the id list, with a bare Message
        // carrying only the local message id and image kind 40.
        val messageIds = ArrayList<String>()
        messageIds.add(id)

        val message = Message()
        message.id = messageId
        message.messageMimeKind = 40

        //获取到对方id,将消息发送给他
        (mvpPresenter as MessagePresenter?)?.sendMessage(chatId!!, message, messageIds)
    }

    //显示单条消息
    override fun showMessage(message: Message) {
        // The single-message version of showMessages: it saves with 100, reloads, then
        // acknowledges this message's id over MQTT.
        val accountId = tokenService?.getUmsToken()?.accountId
        val ids = ArrayList<String>()
        ids.add(message.id!!)
        DatabaseHelper.nonNullInstance().saveMessage(message, chatId!!, accountId!!, 100)
        onLoadMore(refreshLayout)
        if (ids.isNotEmpty()) {
            MqttManager.instance.publishMsgAck(ids)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessageEvent(messageEvent: MessageEvent) {
        // Ignores events for any other session. chatId!! throws if the screen opened without an
        // id.
        if (!TextUtils.equals(messageEvent.sessionId, chatId!!)) return

        if (!TextUtils.isEmpty(messageEvent.msdId)) {
            (mvpPresenter as MessagePresenter?)?.loadMessage(messageEvent.msdId!!)
        }
    }

    /**
     * 上传图片
     */
    private fun uploadImage(token: String, key: String, path: String, messageId: String) {
        // Creates the upload manager lazily on the first image with a fixed zone and reuses it for
        // later uploads.
        if (uploadManager == null) {
            val configuration = Configuration.Builder()
                    .zone(FixedZone.zone1)
                    .build()
            uploadManager = UploadManager(configuration)
        }
        val option = UploadOptions(null, null, false, null, null)
        // Uploads the file under the given key. On success, the presenter saves the returned key
        // against the local message id; on failure, the message is marked failed and the list
        // reloads.
        uploadManager?.put((File(path)), key, token, UpCompletionHandler { k, info, _ ->
            if (info.isOK) {
                (mvpPresenter as MessagePresenter?)?.saveImage(k, messageId)

            } else {
                //请求失败
                markMessageFailed(messageId)
                BossToastUtils.showShort("上传图片请求失败")
                L.d(TAG, GsonUtils.toJson(info))
                dismissLoadingDialog()
            }
        }, option)
    }


    override fun onClick(view: View) {
        when (view.id) {

            R.id.iv_back -> {
                hideKeyboard()
                finish()
            }
            /**
             * +
             */
            R.id.iv_send -> {
                // Uses the gallery icon's visibility as the panel state, so each tap toggles the
                // panel.
                if (chatTypeIv.visibility == View.VISIBLE) {
                    hideMediaPanel()
                } else {
                    showMediaPanel()
                }
            }
            /**
             * 发送
             */
            R.id.btn_send -> {
                // createMessage saves the typed text locally first, so the reload shows it before
                // the presenter sends it. Clearing the input afterwards triggers afterTextChanged,
                // which restores the + icon.
                val message = createMessage(10, null)
                onLoadMore(refreshLayout)
                (mvpPresenter as MessagePresenter?)?.sendMessage(chatId!!, message, null)
                inputEt.setText("")
            }

            /**
             * 图库
             */
            R.id.iv_chat_type_img -> {
                // The picker opens only once the permissions are granted. The panel closes at once
                // either way.
                requestWithPermissionCheck(permissionsType = "STORAGE_CAMERA", permissionCheckCallBack = object : PermissionHelper.PermissionCheckCallBack {
                    override fun onGrant() {
                        openImagePicker()
                    }
                })
                hideMediaPanel()
            }
        }

    }


    /**
     * Create a message.
     *
     * @param type 消息类型
     * @param url  图片路径
     */
    private fun createMessage(type: Int, url: String?): Message {
        val message = Message()

        //得到数据库中最新的消息
        val msg = DatabaseHelper.nonNullInstance().findLatestMessage(chatId!!)
        // The temporary id appends the character "1" to the latest stored id as a string, so "abc"
        // becomes "abc1". A chat with no stored message gets "0".
        message.id = if (msg != null) {
            msg.id + "1"
        } else {
            "0"
        }
        message.messageMimeKind = type
        when (type) {

            10 -> message.content = inputEt.text.toString()

            40 -> {
                // Stores the single picked file as its only MediaInfo: the local path as url and a
                // type derived from the file name.
                message.mediaInfoList = mutableListOf<MediaInfo>(
                        MediaInfo(message.id,
                                TextHelper.getFileTypeByFileName(url), url)
                )
            }

        }

        //本人
        val accountId = tokenService?.getUmsToken()?.accountId
        val name = userService?.getAccountLogin()?.name
        message.senderId = accountId
        message.senderInfo = Sender(accountId, name, "")
        message.createdAt = BossDateUtils.getCurrDateFormatString()
        // Saving before returning is what lets callers show the message immediately with a reload.
        DatabaseHelper.nonNullInstance().saveMessage(message, chatId!!, accountId!!, 0)

        return message
    }

    /**
     * 重新发送
     *
     * @param message 消息
     * @param position 位置
     */
    fun retryMessage(message: Message, position: Int) {
        // position must be a valid index into messages. The item's loadingState is reset to 0 and
        // redrawn before resending.
        messages[position].message?.loadingState = 0
        emptyWrapper.notifyDataSetChanged()
        val messageKind = message.messageMimeKind
        if (messageKind != null && messageKind == 10) {
            (mvpPresenter as MessagePresenter?)?.sendMessage(chatId!!, message, null)
        } else if (messageKind != null && messageKind == 40) {
            // An image retry silently does nothing if the message has no media, an empty list or a
            // null first url. Otherwise it goes through compression and upload again with the same
            // message id.
            message.mediaInfoList ?: return
            val url: String = if (message.mediaInfoList!!.isNotEmpty()) {
                message.mediaInfoList!![0].url
            } else {
                return
            } ?: return
            compressAndUpload(url, message.id!!)
        }
    }

    private fun hideMediaPanel() {
        // Closing the panel hides the gallery icon and turns the toggle back into the add icon.
        chatTypeIv.visibility = View.GONE
        sendIv.setImageResource(R.mipmap.biz_chat_ic_add)
    }

    private fun showMediaPanel() {
        chatTypeIv.visibility = View.VISIBLE
        sendIv.setImageResource(R.mipmap.biz_chat_ic_cancel)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // 1001 is the request code that openImagePicker passes to forResult.
        if (requestCode == 1001) {
            data ?: return
            val result = Matisse.obtainPathResult(data)
            if (result != null && result.size > 0) {
                // Only the first path is used, matching maxSelectable(1) in the picker.
                val path = result[0]
                val message = createMessage(40, path)

                this.onLoadMore(refreshLayout)
                // The image message is created and shown locally before compression starts, so a
                // failed upload can still mark it failed by this id.
                compressAndUpload(path, message.id!!)
            }
        }
    }


    /**
     * 压缩上传
     *
     * @param path      路径
     * @param messageId 消息对应的id
     */
    private fun compressAndUpload(path: String, messageId: String) {
        // Files under 100 KB are left uncompressed. If compression fails, the original path is
        // uploaded instead, so the presenter is asked to upload in both cases.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(getImageDir())
                .setFocusAlpha(false)
                .filter { input -> !TextUtils.isEmpty(input) }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(file: File) {
                        (mvpPresenter as MessagePresenter?)?.uploadImage(file.path, messageId)
                    }

                    override fun onError(e: Throwable?) {
                        L.d(TAG, "压缩失败,err msg=${e?.localizedMessage}")
                        (mvpPresenter as MessagePresenter?)?.uploadImage(path, messageId)
                    }
                })
                .launch()
    }

    /**
     * 获取图片存储路径
     */
    private fun getImageDir(): String {
        // The directory is created when it is missing, and the mkdirs result is ignored. The
        // returned path ends with a slash.
        val dir = Environment.getExternalStorageDirectory().absolutePath + "/boss/admin/image/"
        val dirDiskFile = File(dir)
        if (dirDiskFile.mkdirs());
        return dir
    }

    /**
     * 打开图片选择器
     */
    private fun openImagePicker() {
        // One image from the gallery or the camera. Captured photos go through a FileProvider
        // whose authority is the package name plus ".provider", and the result returns to
        // onActivityResult with 1001.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .thumbnailScale(0.86f)
                .capture(true)
                .maxOriginalSize(10)
                .originalEnable(true)
                .captureStrategy(CaptureStrategy(true, "${AppUtils.getAppPackageName(this)}.provider"))
                .imageEngine(GlideImageEngine())
                .forResult(1001)
    }


    /**
     * Hide the keyboard.
     */
    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(inputEt)
    }

    /**
     * 点击其它地方隐藏键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN outside the input area hides the keyboard. The event is still passed
        // on, so the tap also reaches its target.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isTouchOutside(inputCl, ev)) {
                hideKeyboard()
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Compares the touch point with the view's bounds in window coordinates. The inequalities are
     * strict, so a touch exactly on an edge counts as outside; with a view at y 1600 and 150 tall,
     * y 1700 is inside and y 1600 is outside.
     */
    private fun isTouchOutside(view: View, event: MotionEvent): Boolean {
        val location = intArrayOf(0, 0)
        view.getLocationInWindow(location)
        val l = location[0]
        val t = location[1]
        val b = t + view.height
        val r = l + view.width
        return !(event.x > l && event.x < r && event.y > t && event.y < b)
    }

    override fun onBackPressed() {
        hideKeyboard()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the keyboard listener registered in initRecyclerView and ends EventBus delivery
        // for this screen.
        keyboardWatcher?.unregister()
        EventBus.getDefault().unregister(this)
    }

    companion object {

        /**
         * Log tag used by the L.d calls in this class.
         */
        private val TAG = OneToOneChatActivity::class.java.simpleName
    }

}
