/*
 * Shows the wallet's bills as a paged, pull-to-refresh list, with a header that appears only where
 * the format_14 date text changes from the row above. onCreate builds the views from the binding.
 * initData then connects the refresh layout's callbacks to the presenter, builds an adapter over
 * the shared billList and starts the first refresh. The presenter answers through showBills, which
 * replaces the contents, or appendBills, which adds to them. Both edit billList in place and
 * notify the EmptyWrapper. Tapping a row opens the bill detail route with that bill's id.
 */
package com.quanorio.biz_wallet.wallet.bill.list

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.MultiItemTypeAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.lordebex.util.BossDateUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.base_component.util.TextHelper
import com.quanorio.biz_wallet.R
import com.quanorio.biz_wallet.bill.BillBean
import com.quanorio.biz_wallet.databinding.BizWalletActivityBillListBinding
import com.quanorio.biz_wallet.wallet.bill.list.presenter.BillListPresenter
import com.quanorio.biz_wallet.wallet.bill.list.presenter.BillListView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class BillListActivity : MvpActivity<BillListView, BillListPresenter>(), View.OnClickListener, BillListView, OnLoadMoreListener,
    OnRefreshListener {

    companion object {
        private val TAG = BillListActivity::class.java.simpleName
    }

    private var binding: BizWalletActivityBillListBinding? = null
    /**
     * Throws if read before initView assigns binding.
     */
    private val getBinding get() = binding!!


    lateinit var mTitleTv: TextView
    lateinit var mRecyclerView: RecyclerView
    lateinit var stllTask: SmartRefreshLayout
    private lateinit var adapter: BaseCommonAdapter<BillBean>
    private lateinit var emptyWrapper: EmptyWrapper
    /**
     * The adapter is built over this same list instance, so updates must clear or add to it in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private var billList: ArrayList<BillBean>? = null
    private var userService: UserService? = null
    private var accountLogin: AccountLogin? = null

    override fun createPresenter(): BillListPresenter {
        return createBillPresenter()
    }

    protected fun createBillPresenter(): BillListPresenter =
        BillListPresenter(this)

    override fun contentView(): Int {
        // Returns 0 because the layout is set from the view binding in initView instead.
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run first, since initData reads the lateinit views it assigns.
        initView()
        initData()
    }

    private fun initView() {
        binding = BizWalletActivityBillListBinding.inflate(LayoutInflater.from(this))
        setContentView(getBinding.root)
        mTitleTv = getBinding.titleBarBinding.tvTitle
        getBinding.titleBarBinding.ivBack.setOnClickListener(this)
        mRecyclerView = getBinding.recyclerBinding.recyclerView
        stllTask = getBinding.recyclerBinding.refreshLayout
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
        }
    }

    private fun initData() {
        // If the service lookup yields null, accountLogin stays null and every row's type text is
        // set to null.
        userService = ARHelper.getService("/user/login/service") as UserService?
        accountLogin = userService?.getAccountLogin()
        mTitleTv.text = getString(R.string.bill)
        billList = ArrayList()
        stllTask.setEnableRefresh(true)
        stllTask.setEnableLoadMore(true)
        stllTask.setOnRefreshListener(this)
        stllTask.setOnLoadMoreListener(this)
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = object :
            BaseCommonAdapter<BillBean>(activity, R.layout.biz_wallet_adapter_bill_list, billList) {
            override fun convert(holder: ViewHolder, billBean: BillBean, position: Int) {
                convertBill(holder, billBean, position)
            }

            // The header check reads billList by position, so it relies on adapter positions
            // matching billList indices.
            private fun convertBill(holder: ViewHolder, billBean: BillBean, position: Int) {
                val monthTv = holder.getView<TextView>(R.id.tv_month)
                val typeTv = holder.getView<TextView>(R.id.tv_type)
                val timeTv = holder.getView<TextView>(R.id.tv_time)
                val amountTv = holder.getView<TextView>(R.id.tv_amount)
                val month: String? =
                    BossDateUtils.formatDate(billBean.updatedAt, BossDateUtils.format_14)
                monthTv.text = month
                typeTv.text = accountLogin?.getSubType(billBean.subType!!)
                timeTv.text = BossDateUtils.formatDate(
                    billBean.updatedAt,
                    BossDateUtils.format_15
                )
                val mark: String
                // Only subType 10 or 20 gets "+" in the bill_list_amount colour; any other value
                // gets "-" in black, including null.
                if (null != billBean.subType && 10 == billBean.subType) {
                    mark = "+"
                    amountTv.setTextColor(ContextCompat.getColor(this@BillListActivity, R.color.bill_list_amount))
                } else if (null != billBean.subType && 20 == billBean.subType) {
                    mark = "+"
                    amountTv.setTextColor(ContextCompat.getColor(this@BillListActivity, R.color.bill_list_amount))
                } else {
                    mark = "-"
                    amountTv.setTextColor(ContextCompat.getColor(this@BillListActivity, R.color.black))
                }
                // The bind_amount format receives the sign first and then the money text; money is
                // asserted non-null.
                val amount =
                    String.format(getString(R.string.bind_amount), mark, TextHelper.getMoneyText(billBean.money!!))
                amountTv.text = amount
                // Example: if rows 3 and 4 both format to the same format_14 text, row 4 hides its
                // header and row 3 keeps its own. Row 0 has no row above, so it always shows the
                // header.
                if (position == 0) {
                    monthTv.visibility = View.VISIBLE
                } else {
                    // Hide the month header when the previous bill is in the same month
                    val previousBill: String? =
                        billList?.get(position - 1)?.updatedAt
                    if (month == BossDateUtils.formatDate(previousBill, BossDateUtils.format_14)) {
                        monthTv.visibility = View.GONE
                    } else {
                        monthTv.visibility = View.VISIBLE
                    }
                }
            }
        }
        initEmptyView()
        // The RecyclerView gets the wrapper, not the adapter, so the empty view appears while
        // billList is empty; change notifications must therefore go to emptyWrapper.
        mRecyclerView.adapter = emptyWrapper
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                var billId:String ?= null
                // The id is read from billList at the clicked position and is asserted non-null
                // before routing.
                billList?.get(position)?.let {
                    billId = it.id
                }
                val paramMap: MutableMap<String, String?> = java.util.HashMap()
                paramMap["_id"] = billId!!
                ARHelper.routerTo(
                    paramMap,
                    "/wallet/bill/detail/activity"
                )
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }

        })
        // post defers autoRefresh until the title view's message queue runs, after setup has
        // finished. The refresh then reaches onRefresh and the presenter.
        mTitleTv.post { stllTask.autoRefresh() }
    }

    /**
     * Must be called after adapter is assigned, because the wrapper wraps it.
     */
    private fun initEmptyView() {
        emptyWrapper = EmptyWrapper(adapter)
        val emptyView: View = LayoutInflater.from(activity).inflate(
            R.layout.base_resources_layout_empty, mRecyclerView as ViewGroup, false
        )
        val tv: TextView = emptyView.findViewById(R.id.tv_empty)
        tv.text = getString(R.string.bill_tips1)
        emptyWrapper.setEmptyView(emptyView)
    }

    override fun onRefresh(layout: RefreshLayout) {
        mvpPresenter?.refreshBillList()
    }

    override fun onLoadMore(layout: RefreshLayout) {
        mvpPresenter?.loadMoreBillList()
    }

    /**
     * Stops the refresh indicator that onRefresh or autoRefresh started.
     */
    override fun hideRefreshing() {
        stllTask.finishRefresh()
    }

    override fun hideLoadingMore() {
        stllTask.finishLoadMore()
    }

    /**
     * Replaces the whole list, so this serves the first page after a refresh.
     */
    override fun showBills(billList: List<BillBean>, hasMore: Boolean) {
        Log.d(TAG, "refreshingSuccess")
        // When hasMore is false, pulling up no longer triggers onLoadMore until a later response
        // enables it again.
        stllTask.setEnableLoadMore(hasMore)
        this.billList!!.clear()
        this.billList!!.addAll(billList)
        emptyWrapper.notifyDataSetChanged()
    }

    /**
     * Appends a following page to the end. Each header is computed at bind time from the row
     * above, so new rows are compared with the last existing bill.
     */
    override fun appendBills(billList: List<BillBean>, hasMore: Boolean) {
        stllTask.setEnableLoadMore(hasMore)
        this.billList!!.addAll(billList)
        emptyWrapper.notifyDataSetChanged()
    }

    override fun onRefreshFailed() {

    }

    override fun onLoadMoreFailed() {

    }

}
