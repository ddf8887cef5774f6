/*
 * Shows the members of one address book in a list with a side index bar and section headers.
 * onCreate inflates the layout through view binding, reads the address book and the click flag
 * from the router parameters, creates an empty backing list, then builds the adapter and defers
 * the member load. The presenter answers through showMembers. The adapter, the
 * SuspensionDecoration and the IndexBar all hold the same contactItems instance, which showMembers
 * refills in place. Rows open the contact detail route only when is_enable was passed as true.
 */
package com.quanorio.biz_contact.contacts.list

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.util.TextHelper
import com.quanorio.biz_contact.R
import com.quanorio.biz_contact.bean.AddressBook
import com.quanorio.biz_contact.bean.ContactItem
import com.quanorio.biz_contact.bean.Member
import com.quanorio.biz_contact.contacts.list.mvp.MemberListPresenter
import com.quanorio.biz_contact.contacts.list.mvp.MemberListView
import com.quanorio.biz_contact.databinding.BizContactActivityContactListBinding
import java.util.HashMap

class ContactListActivity : MvpActivity<MemberListView, MvpPresenter<MemberListView>>(), View.OnClickListener, MemberListView {

    private var isEnable = false //列表项点击是否调转至详情页操作 ，true：可 false：不可
    private var addressBook: AddressBook? = null
    private var suspensionDecoration: SuspensionDecoration? = null
    /**
     * Built during field initialisation with the activity as context, and the same instance is
     * given to both the RecyclerView and the IndexBar.
     */
    private val layoutManager: LinearLayoutManager = LinearLayoutManager(this)

    private lateinit var binding: BizContactActivityContactListBinding
    lateinit var tvTitle: TextView
    lateinit var mRecyclerView: RecyclerView
    lateinit var indexBar: IndexBar
    private lateinit var adapter: BaseCommonAdapter<ContactItem>
    private lateinit var contactItems: MutableList<ContactItem>

    override fun createPresenter(): MvpPresenter<MemberListView> {
        return providePresenter()
    }

    /**
     * Returns the concrete type because loadMembers casts mvpPresenter back to
     * MemberListPresenter.
     */
    protected fun providePresenter(): MemberListPresenter {
        return MemberListPresenter(this)
    }

    override fun contentView(): Int {
        return R.layout.biz_contact_activity_contact_list
    }

    /**
     * The order is required: the views must exist and addressBook must be read before
     * setupRecyclerView uses them, and contactItems must exist before the adapter captures it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initParams()
        initContactList()
        setupRecyclerView()
    }

    private fun initParams() {
        val paramsMap: Map<String, Any> = ARHelper.getParamsMap(intent)
        addressBook = paramsMap["source"] as AddressBook
        isEnable = ARHelper.getBooleanFromParamsMap(paramsMap, "is_enable")
        if (addressBook == null) finish()
    }

    private fun initViews() {
        binding = BizContactActivityContactListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        tvTitle = binding.titleBar.tvTitle
        binding.titleBar.ivBack.setOnClickListener(this)
        mRecyclerView = binding.rvList
        indexBar = binding.indexBar
    }

    private fun initContactList() {
        contactItems = mutableListOf()
    }

    private fun setupRecyclerView() {
        tvTitle.text = addressBook!!.name
        mRecyclerView.layoutManager = layoutManager
        adapter = object : BaseCommonAdapter<ContactItem>(
            activity, R.layout.biz_contact_item_recyclerview_contact_list_customer_avatar, contactItems
        ) {
            override fun convert(holder: ViewHolder, item: ContactItem, position: Int) {
                val tvAvatar: TextView = holder.getView<TextView>(R.id.tv_avatar)
                val tvName: TextView = holder.getView<TextView>(R.id.tv_name)
                val divider: View = holder.getView<View>(R.id.divider)
                val userName = TextHelper.getDefaultEmptyText(item.member?.nickName)
                // The avatar shows the last character of the nickname, so "Alice" gives "e"; an
                // empty name leaves tvAvatar untouched here.
                if (userName.isNotEmpty()) {
                    tvAvatar.text = userName.substring(userName.length - 1)
                }
                tvName.text = item.member?.nickName
                // Only the last row hides its divider. With three items, positions 0 and 1 show it
                // and position 2 does not.
                divider.visibility = if (position == contactItems.size - 1) View.GONE else View.VISIBLE
                // The listener is set again on every bind, so a recycled row always reports its
                // current item.
                holder.convertView.setOnClickListener { view -> onItemClick(item, view) }
            }

            private fun onItemClick(item: ContactItem, view: View) {
                if (!isEnable) return
                val param = HashMap<String, Any>()
                // A missing member or field is sent to the detail screen as an empty string
                // instead of null.
                val id = item.member?.id ?: ""
                param["_id"] = id
                param["name"] = addressBook!!.name ?: ""
                param["nick_name"] = item.member?.nickName ?: ""
                ARHelper.routerTo(param, "/contact/info/activity")
            }
        }
        mRecyclerView.adapter = adapter
        // post runs the load after the current pass on the main thread, once the adapter is
        // attached.
        mRecyclerView.post { loadMembers() }
    }

    private fun loadMembers() {
        // An address book with an empty or null id loads nothing, and the list stays empty.
        if (!TextUtils.isEmpty(addressBook!!.id)) {
            val presenter = mvpPresenter as MemberListPresenter?
            presenter?.loadMembers(addressBook!!.id!!)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            else -> {}
        }
    }

    override fun showMembers(list: List<Member>) {
        // The list is refilled in place rather than replaced, because the adapter, decoration and
        // index bar keep this reference.
        contactItems.clear()
        for (element in list) {
            contactItems.add(ContactItem(element))
        }
        // The decoration is created and added only once, so repeated calls just swap its data and
        // do not stack extra decorations.
        if (suspensionDecoration == null) {
            suspensionDecoration = SuspensionDecoration(this, contactItems)
            mRecyclerView.addItemDecoration(suspensionDecoration!!)
        }
        // The index bar is hidden when there are no members.
        indexBar.visibility = if (contactItems.isEmpty()) View.GONE else View.VISIBLE
        indexBar.setNeedRealIndex(true)
            .setmLayoutManager(layoutManager)
        indexBar.setmSourceDatas(contactItems)
            .invalidate()
        suspensionDecoration!!.setmDatas(contactItems)
        // The full refresh comes last, after the decoration and index bar already hold the new
        // data.
        adapter.notifyDataSetChanged()
    }

    companion object {

        private val TAG = ContactListActivity::class.java.simpleName
        private const val IS_CHAT_KEY = "is_chat"
        private const val TEAM_KEY = "team"
    }
}
