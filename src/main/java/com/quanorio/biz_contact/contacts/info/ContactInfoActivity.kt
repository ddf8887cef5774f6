/*
 * Shows one contact's details received as router parameters and opens a one-to-one chat with them.
 * onCreate inflates the view binding, reads "_id", "name" and "nick_name" from the intent, then
 * fills the name, team and avatar labels. Tapping the send-message row asks BindChatPresenter to
 * bind a chat for the member. When the presenter calls back onBindChatLoaded with a non-empty id,
 * the activity routes to the chat screen with that id and the nickname.
 */
package com.quanorio.biz_contact.contacts.info

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.util.TextHelper
import com.quanorio.biz_contact.R
import com.quanorio.biz_contact.bean.BindChat
import com.quanorio.biz_contact.contacts.info.bind.BindChatPresenter
import com.quanorio.biz_contact.contacts.info.bind.BindChatView
import com.quanorio.biz_contact.databinding.BizContactActivityContactInfoBinding

class ContactInfoActivity : MvpActivity<BindChatView, MvpPresenter<BindChatView>>(), View.OnClickListener, BindChatView {

    private var binding: BizContactActivityContactInfoBinding? = null
    lateinit var tvName: TextView
    lateinit var tvTeamName: TextView
    lateinit var tvAvatar: TextView
    /**
     * Valid only after initViews assigns binding; calling it earlier throws a
     * NullPointerException.
     */
    private fun getBinding(): BizContactActivityContactInfoBinding = binding!!
    private var memberId: String? = null
    private var nickName: String? = null
    private var name: String? = null

    override fun contentView(): Int = R.layout.biz_contact_activity_contact_info

    /**
     * Builds the presenter through createContactInfoPresenter, which lets onClick cast
     * mvpPresenter back to BindChatPresenter.
     */
    override fun createPresenter(): MvpPresenter<BindChatView> {
        return createContactInfoPresenter()
    }

    protected fun createContactInfoPresenter(): BindChatPresenter {
        return BindChatPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: bindData writes to the lateinit views set here and uses the fields
        // that readIntentParams fills, so it must run last.
        initViews()
        readIntentParams()
        bindData()
    }

    private fun initViews() {
        binding = BizContactActivityContactInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(getBinding().root)
        getBinding().titleBar.ivBack.setOnClickListener(this)
        tvName = getBinding().tvName
        tvTeamName = getBinding().tvTeamName
        tvAvatar = getBinding().tvAvatar
        getBinding().llSendMessage.setOnClickListener(this)
    }

    private fun readIntentParams() {
        val map = ARHelper.getParamsMap(intent)
        memberId = ARHelper.getStrFromParamsMap(map, "_id")
        name = ARHelper.getStrFromParamsMap(map, "name")
        nickName = ARHelper.getStrFromParamsMap(map, "nick_name")
    }

    private fun bindData() {
        val displayName = TextHelper.getDefaultEmptyText(nickName)
        if (displayName.isNotEmpty()) {
            // The avatar shows the last character of the name
            tvAvatar.text = displayName.substring(displayName.length - 1)
        }
        tvName.text = nickName
        tvTeamName.text = name
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.ll_send_message -> {
                (mvpPresenter as BindChatPresenter?)?.bindChat(memberId!!, 20)
            }
        }
    }

    override fun onBindChatLoaded(result: BindChat) {
        val id = result.id
        // A null or empty id means there is no chat to open, so nothing happens.
        if (TextUtils.isEmpty(id)) return
        val params = HashMap<String, Any>()
        // Both values fall back to empty strings, so the route parameters never hold null.
        params["_id"] = id ?: ""
        params["nick_name"] = nickName ?: ""
        ARHelper.routerTo(params, "/chat/chat/one/activity")
    }

}
