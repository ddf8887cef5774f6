/*
 * Lets the user pick recipients from a loaded address book list and returns the chosen
 * vendorTargetId strings to the caller. onCreate binds the views and reads the record id and
 * preselected ids from router params. It then creates the empty list and builds an adapter over
 * that same list behind a footer wrapper. Loading is posted to the title view, and the presenter
 * fills the list through showAddressBookList. The selectedIds list is shared state that the row
 * checkboxes, the select-all toggle and the complete button all read and change.
 */
package com.quanorio.biz_contact.contacts.select

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.HeaderAndFooterWrapper
import com.lordebex.util.DensityUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.biz_contact.R
import com.quanorio.biz_contact.bean.AddressBook
import com.quanorio.biz_contact.contacts.select.picker.AddressBookPickerPresenter
import com.quanorio.biz_contact.contacts.select.picker.AddressBookPickerView
import com.quanorio.biz_contact.databinding.BizContactActivitySelectContactBinding

class SelectContactActivity : MvpActivity<AddressBookPickerView, MvpPresenter<AddressBookPickerView>>(), View.OnClickListener, AddressBookPickerView {
    lateinit var titleView: TextView
    lateinit var completeButton: Button
    lateinit var listView: RecyclerView
    lateinit var bottomLayout: FrameLayout
    lateinit var selectAllView: TextView
    private lateinit var binding: BizContactActivitySelectContactBinding

    private var recordId: String? = null
    private lateinit var adapter: BaseCommonAdapter<AddressBook>
    private lateinit var wrapper: HeaderAndFooterWrapper<*>
    private lateinit var addressBooks: MutableList<AddressBook>
    /**
     * Holds the ids picked so far. It starts with the caller's ids, which may not match any loaded
     * book, and is returned unchanged on completion.
     */
    private lateinit var selectedIds: ArrayList<String>

    override fun createPresenter(): MvpPresenter<AddressBookPickerView> {
        return createSelectPresenter()
    }

    override fun contentView(): Int {
        return R.layout.biz_contact_activity_select_contact
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This order matters: setupList uses the bound views, recordId and selectedIds, and the
        // adapter is built over the addressBooks instance created just before.
        initViews()
        readIntentParams()
        initAddressBooks()
        setupList()
    }

    private fun readIntentParams() {
        val map = ARHelper.getParamsMap(intent)
        recordId = ARHelper.getStrFromParamsMap(map, "_id")
        val listStr = map["list_str"]
        // Only an ArrayList value is used; a missing key or any other type leaves the selection
        // empty.
        val inputs = if (listStr is ArrayList<*>) listStr else null
        selectedIds = ArrayList()
        if (inputs != null && inputs.size > 0) {
            selectedIds.addAll(inputs as Collection<String>)
        }
    }

    private fun initAddressBooks() {
        addressBooks = ArrayList()
    }

    private fun initViews() {
        binding = BizContactActivitySelectContactBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        titleView = binding.titleBar.tvTitle
        completeButton = binding.titleBar.btnTitleRight
        binding.titleBar.ivBack.setOnClickListener(this)
        binding.titleBar.btnTitleRight.setOnClickListener(this)
        listView = binding.rvList
        bottomLayout = binding.flBottom
        selectAllView = binding.tvBottomLeft
        selectAllView.setOnClickListener(this)
        bottomLayout.setOnClickListener(this)
    }

    private fun setupList() {
        titleView.text = "选择公告接收人"
        bottomLayout.visibility = View.VISIBLE
        completeButton.visibility = View.VISIBLE
        selectAllView.setText(R.string.select_all)
        completeButton.setText(R.string.complete)
        // Stays disabled until selectedIds is checked after a toggle, select-all or data load,
        // even when ids were preselected.
        completeButton.isEnabled = false
        listView.layoutManager = LinearLayoutManager(this)
        adapter = object : BaseCommonAdapter<AddressBook>(
            this,
            R.layout.biz_contact_item_recyclerview_contact_list,
            addressBooks
        ) {
            override fun convert(holder: ViewHolder, addressBook: AddressBook, i: Int) {
                bindItem(holder, addressBook, i)
            }

            private fun bindItem(holder: ViewHolder, addressBook: AddressBook, i: Int) {
                // 显示选中图标
                val checkBox = holder.getView<ImageView>(R.id.iv_checkbox)
                checkBox.visibility = View.VISIBLE
                val avatarView = holder.getView<ImageView>(R.id.iv_avatar)
                val name = holder.getView<TextView>(R.id.tv_name)
                val arrow = holder.getView<ImageView>(R.id.iv_arrow)
                val dividerLine = holder.getView<View>(R.id.divider)
                // Checked state is recomputed from selectedIds on every bind, which is why a
                // data-set refresh updates all checkboxes after select-all.
                checkBox.isSelected = selectedIds.contains(addressBook.vendorTargetId)
                checkBox.setOnClickListener { view: View ->
                    toggleSelection(
                        this@SelectContactActivity,
                        addressBook,
                        checkBox,
                        view
                    )
                }
                name.text = addressBook.name
                arrow.visibility = View.VISIBLE
                // 显示分割线
                dividerLine.visibility = if (i == addressBooks!!.size - 1) View.GONE else View.VISIBLE
                // Tapping the row, not the checkbox, routes to the contact list with this book as
                // source and leaves the selection unchanged.
                holder.convertView.setOnClickListener { view: View -> openContactList(addressBook, view) }
                // The divider is hidden on the last data row (index 2 of 3 books) and inset by 37
                // dp converted to pixels.
                val params = dividerLine.layoutParams as ConstraintLayout.LayoutParams
                params.marginStart = DensityUtils.dip2px(37f)
                dividerLine.layoutParams = params
            }

            private fun toggleSelection(
                activity: SelectContactActivity?,
                addressBook: AddressBook,
                view: ImageView,
                view1: View
            ) {
                // Removes the id if it is present, and otherwise adds it only when it is non-null,
                // so a book with a null id never toggles. The button state is re-evaluated either
                // way.
                if (selectedIds!!.contains(addressBook.vendorTargetId)) {
                    selectedIds!!.remove(addressBook.vendorTargetId)
                    view.isSelected = false
                } else if (addressBook.vendorTargetId != null) {
                    selectedIds!!.add(addressBook.vendorTargetId!!)
                    view.isSelected = true
                }
                completeButton.isEnabled = selectedIds!!.isNotEmpty()
            }

            private fun openContactList(addressBook: AddressBook, view: View) {
                val params = HashMap<String, Any>()
                params["source"] = addressBook
                params["is_enable"] = false
                ARHelper.routerTo(params, "/contact/list/activity")
            }
        }
        initWrapper()
        listView.adapter = wrapper
        // Posting delays the load until after onCreate returns. recordId must be present in the
        // params, or the non-null assertion throws.
        titleView.post {
            val presenter = mvpPresenter as AddressBookPickerPresenter?
            if (presenter != null) {
                presenter.loadAddressBooks(recordId!!)
            }
        }
    }

    private fun initWrapper() {
        // The RecyclerView is given this wrapper, so refreshes below notify the wrapper rather
        // than the inner adapter.
        wrapper = HeaderAndFooterWrapper<Any>(adapter)
        addFooter()
    }

    private fun addFooter() {
        val footer = LayoutInflater.from(this)
            .inflate(R.layout.biz_contact_layout_select_contact_footer, listView, false)
        wrapper.addFootView(footer)
    }

    /**
     * Builds the presenter with this activity as its view, which createPresenter returns.
     */
    protected fun createSelectPresenter(): AddressBookPickerPresenter {
        return AddressBookPickerPresenter(this)
    }

    override fun showAddressBookList(addressBooks: List<AddressBook>) {
        // The adapter holds this same list, so it is refilled in place rather than replaced. The
        // button then turns on if any ids, including preselected ones, are held.
        this.addressBooks!!.clear()
        this.addressBooks!!.addAll(addressBooks)
        wrapper.notifyDataSetChanged()
        completeButton.isEnabled = selectedIds!!.isNotEmpty()
    }

    override fun onClick(view: View) {
        val viewId = view.id
        if (viewId == R.id.iv_back) {
            finish()
        } else if (viewId == R.id.btn_title_right) {
            // Returns every held id, including preselected ones absent from the list, as a string
            // list under "data" with RESULT_OK.
            val data = Intent()
            data.putStringArrayListExtra("data", selectedIds)
            setResult(RESULT_OK, data)
            finish()
        } else if (viewId == R.id.tv_bottom_left) {
            // "All selected" means every non-empty vendorTargetId in the list is selected. Ids
            // from the intent that are not in the list do not count.
            val allIds = addressBooks.mapNotNull { it.vendorTargetId }.filter { it.isNotEmpty() }
            // With an empty list, allIds is empty and containsAll is true, so a tap clears any
            // preselected ids.
            if (selectedIds!!.containsAll(allIds)) { // 全选状态
                // 完全清除
                selectedIds!!.clear()
            } else { // 未全选状态
                // Clearing first drops preselected ids that match no loaded book, so select-all
                // keeps only ids from the list.
                selectedIds!!.clear()
                for (book in addressBooks!!) {
                    // Books with an empty vendorTargetId are never selected. With 5 books and one
                    // lacking an id, select-all yields 4 ids, and the next tap clears them.
                    if (!TextUtils.isEmpty(book.vendorTargetId)) {
                        selectedIds!!.add(book.vendorTargetId!!)
                    }
                }
            }
            // Refreshes every row so each checkbox re-reads selectedIds.
            wrapper.notifyDataSetChanged()
            completeButton.isEnabled = selectedIds!!.isNotEmpty()
        } else if (viewId == R.id.fl_bottom) {
        }
    }

    companion object {
        val TAG = SelectContactActivity::class.java.simpleName
    }
}
