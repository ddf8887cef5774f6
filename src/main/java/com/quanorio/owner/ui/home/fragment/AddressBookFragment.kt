/*
 * Shows a refreshable, paged list of AddressBook entries and opens a contact list screen when one
 * is tapped. The fragment connects a SmartRefreshLayout to its presenter. Pull-to-refresh calls
 * loadFirstPage and pull-up calls loadNextPage. The presenter answers through showAddressBooks,
 * hideRefresh and hideLoadMore. Each showAddressBooks call replaces the contents of the contacts
 * list given to the adapter and then notifies the outermost wrapper, the one installed on the
 * RecyclerView. initList must run before any of those callbacks, because contacts, the adapter and
 * both wrappers are lateinit and only get set there.
 */
package com.quanorio.owner.ui.home.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.gyf.immersionbar.ImmersionBar
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.lordebex.adapter.wrapper.HeaderAndFooterWrapper
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component_owner.ClickThrottle
import com.quanorio.biz_contact.bean.AddressBook
import com.quanorio.owner.R
import com.quanorio.owner.mvp.MvpFragment
import com.quanorio.owner.ui.home.news.AddressBookPresenter
import com.quanorio.owner.ui.home.news.AddressBookView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class AddressBookFragment : MvpFragment<AddressBookView, AddressBookPresenter>(), AddressBookView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.iv_back)
    lateinit var mBackBtn: ImageView

    @BindView(com.jay.base_video.R.id.tv_title)
    lateinit var mTitleTv: TextView

    @BindView(R.id.stll_order)
    lateinit var stllTask: SmartRefreshLayout

    @BindView(R.id.swipe_target)
    lateinit var mRecyclerView: RecyclerView

    /**
     * Delegates to buildPresenter, so the presenter is built with this fragment as its view.
     */
    override fun createPresenter(): AddressBookPresenter {
        return buildPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_address_book
    }

    /**
     * initList runs here, before the refresh layout can call back, because it creates the list,
     * the adapter and the wrappers and registers this fragment as both refresh and load-more
     * listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initList()
    }

    /**
     * Replaces the list rather than appending to it, and z turns pull-up loading on or off. For
     * example, 20 items with z false show exactly those 20 and disable load-more. Only
     * headerWrapper is notified because it is the adapter set on the RecyclerView.
     */
    override fun showAddressBooks(list: List<AddressBook>, z: Boolean) {
        stllTask.setEnableLoadMore(z)
        contacts.clear()
        contacts.addAll(list) // Add all new contacts
        headerWrapper.notifyDataSetChanged()
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            // On becoming visible, the refresh goes through ClickThrottle with lastSyncTime, which
            // onRefresh(layout) stamps each time a refresh is requested.
            with(ClickThrottle) {
                runThrottled(lastSyncTime) {
                    // autoRefresh plays the refresh header and fires onRefresh, which stamps
                    // lastSyncTime and loads the first page.
                    stllTask.autoRefresh()
                }
            }
        }
    }

    private lateinit var adapter: BaseCommonAdapter<AddressBook>

    private lateinit var emptyWrapper: EmptyWrapper

    private lateinit var contacts: ArrayList<AddressBook>

    private lateinit var headerWrapper: HeaderAndFooterWrapper<*>

    /**
     * Stays 0 until the first refresh. It is written in onRefresh and read by the throttle check
     * in onVisibleToUserChanged.
     */
    private var lastSyncTime: Long = 0

    /**
     * Builds the presenter with this fragment as its AddressBookView.
     */
    protected fun buildPresenter(): AddressBookPresenter {
        return AddressBookPresenter(this)
    }

    override fun initData() {
    }

    /**
     * Builds the adapter chain over contacts: the adapter, then an EmptyWrapper, then a
     * HeaderAndFooterWrapper. Each wrapper wraps the previous one, so setupEmptyView must run
     * before setupHeaderWrapper, and the RecyclerView gets the outermost wrapper.
     */
    private fun initList() {
        contacts = ArrayList()
        stllTask.setEnableRefresh(true)
        stllTask.setEnableLoadMore(true)
        stllTask.setOnRefreshListener(this)
        stllTask.setOnLoadMoreListener(this)
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = object : BaseCommonAdapter<AddressBook>(activity, R.layout.adapter_address_book, contacts) {
            override fun convert(holder: ViewHolder, contact: AddressBook, position: Int) {
                val checkboxView = holder.getView<ImageView>(R.id.iv_checkbox)
                val headImageView = holder.getView<ImageView>(R.id.iv_avatar)
                val nameView = holder.getView<TextView>(R.id.tv_name)
                val arrowView = holder.getView<ImageView>(R.id.iv_arrow)
                val dividerView = holder.getView<View>(R.id.divider)
                checkboxView.visibility = View.GONE
                nameView.text = contact.name
                arrowView.visibility = View.VISIBLE
                // With 3 contacts, positions 0 and 1 show the divider and position 2 hides it.
                dividerView.visibility = if (position == contacts.size - 1) View.GONE else View.VISIBLE // Show only for items except the last one
                // Each bind sets a fresh listener that captures this row's contact, so a recycled
                // row opens its current entry.
                holder.convertView.setOnClickListener { routeToContactList(contact, it) }
            }

            // Passes the tapped AddressBook as "source", together with is_enable set to true, to
            // the "/contact/list/activity" route through ARHelper.
            private fun routeToContactList(addressBook: AddressBook, view: View) {
                val parameters: MutableMap<String, Any> = HashMap()
                parameters["source"] = addressBook
                parameters["is_enable"] = true
                ARHelper.routerTo(parameters, "/contact/list/activity")
            }
        }
        // Set empty wrapper
        setupEmptyView()
        // Set header and footer wrapper
        setupHeaderWrapper()
        // Set the adapter
        mRecyclerView.adapter = headerWrapper
    }

    /**
     * Inflates the empty-state layout against mRecyclerView without attaching it, sets the no_team
     * text and hands the view to the EmptyWrapper for its empty state.
     */
    private fun setupEmptyView() {
        emptyWrapper = EmptyWrapper(adapter)
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty, mRecyclerView, false)
        val tvEmpty = emptyView.findViewById<TextView>(R.id.tv_empty)
        tvEmpty.text = getString(R.string.no_team)
        emptyWrapper!!.setEmptyView(emptyView)
    }

    /**
     * Wraps emptyWrapper, so it relies on setupEmptyView having run first, and then adds the
     * footer.
     */
    private fun setupHeaderWrapper() {
        headerWrapper = HeaderAndFooterWrapper<Any>(emptyWrapper)
        addFooterView()
    }

    private fun addFooterView() {
        // The footer layout is inflated against mRecyclerView without attaching it, and the
        // wrapper places it after the rows.
        val footer = LayoutInflater.from(activity).inflate(R.layout.layout_select_contact_footer, mRecyclerView, false)
        headerWrapper.addFootView(footer)
    }

    override fun onRefresh(layout: RefreshLayout) {
        // The timestamp is taken before the request is sent, so the throttle in
        // onVisibleToUserChanged measures from the latest refresh, including one started by hand.
        lastSyncTime = ClickThrottle.now()
        presenter?.loadFirstPage()
    }

    override fun onLoadMore(layout: RefreshLayout) {
        presenter?.loadNextPage()
    }

    /**
     * Called by the presenter when a first-page request ends, and it stops the refresh header.
     */
    override fun hideRefresh() {
        stllTask.finishRefresh()
    }

    /**
     * Called by the presenter when a next-page request ends, and it stops the load-more footer.
     */
    override fun hideLoadMore() {
        stllTask.finishLoadMore()
    }

    override fun initImmersionBar() {
        Log.d("BaseFragment", "WorkFragment initImmersionBar")
        // Sets a status-bar colour with dark icons and enables keyboard handling.
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.bg_appbar)
            statusBarDarkFont(true, 0.2f)
            keyboardEnable(true)
            init()
        }
    }

    private fun initViews() {
        // Hides the back button and sets the address_book title on the shared title bar.
        mBackBtn.visibility = View.GONE
        mTitleTv.text=getString(R.string.address_book)
    }

    companion object {
        val tag: String = AddressBookFragment::class.java.simpleName
        fun newInstance(): AddressBookFragment {
            return AddressBookFragment()
        }
    }
}
