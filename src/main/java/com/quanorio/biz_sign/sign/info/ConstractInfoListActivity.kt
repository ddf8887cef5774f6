/*
 * Screen listing an employee's contracts in one team. The team, staff and id-card values from the
 * route params feed every presenter request. Each onResume and each pull-to-refresh fires three
 * requests: the contract list, the reminder and the renewal state. Their results arrive through
 * showContractList, showSignInfo and showSignState, which drive the list, the closable tips bar
 * and the renewal banner. Tapping the banner asks the presenter to create a renewal, and
 * onSignSuccess then reloads. A row opens a paper contract's photo or an electronic contract's
 * page.
 */
package com.quanorio.biz_sign.sign.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.MultiItemTypeAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.bean.bean.sign.ContractInfo
import com.quanorio.base_component.util.TextHelper
import com.quanorio.base_widget.view.richview.NotifyBarView
import com.quanorio.biz_sign.R
import com.quanorio.biz_sign.contract.PromptInfo
import com.quanorio.biz_sign.databinding.BizSignActivityConstractInfoListBinding
import com.quanorio.biz_sign.sign.info.contract.ContractInfoListPresenter
import com.quanorio.biz_sign.sign.info.contract.ContractInfoListView

/**
 * 我的合同：员工在团队的合同列表、合同提醒与续签
 */
class ConstractInfoListActivity : MvpActivity<ContractInfoListView, MvpPresenter<ContractInfoListView>>(),
    View.OnClickListener, ContractInfoListView {

    private lateinit var binding: BizSignActivityConstractInfoListBinding
    /**
     * The backing list the adapter was built on; it is refilled in place so the adapter keeps
     * reading the same list.
     */
    private val contracts = ArrayList<ContractInfo>()
    /**
     * Wraps the row adapter and shows the empty view when contracts is empty, so change notices go
     * through it.
     */
    private lateinit var emptyWrapper: EmptyWrapper
    private var teamId = ""
    private var staffId = ""
    private var idCard = ""

    /**
     * The cast holds because createPresenter returns a ContractInfoListPresenter; the value is
     * null before the presenter exists.
     */
    private val presenter: ContractInfoListPresenter?
        get() = mvpPresenter as ContractInfoListPresenter?

    override fun contentView(): Int = R.layout.biz_sign_activity_constract_info_list

    override fun createPresenter(): MvpPresenter<ContractInfoListView> = ContractInfoListPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizSignActivityConstractInfoListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.titleBarBinding.tvTitle.setText(R.string.biz_sign_my_contracts)
        binding.titleBarBinding.ivBack.setOnClickListener(this)
        val params = ARHelper.getParamsMap(intent)
        // These three values go into every request, and teamId and staffId also go into the
        // contract screen route as team_id and stuff_id.
        teamId = ARHelper.getStrFromParamsMap(params, "team_id")
        staffId = ARHelper.getStrFromParamsMap(params, "stuff_id")
        idCard = ARHelper.getStrFromParamsMap(params, "id_card")

        // Hidden until showSignInfo receives a non-empty reminder.
        binding.tipsBinding.root.visibility = View.GONE
        binding.tipsBinding.ivWithoutArrowClose.setOnClickListener(this)
        // 续签：由服务端按上一份合同的期限生成新的电子合同
        binding.notifyBar.setNotifyType(NotifyBarView.TYPE_PROMPT)
        binding.notifyBar.setTitle(getString(R.string.biz_sign_renew_contract))
        // Tapping the banner asks for a renewal contract; onSignSuccess then reloads everything.
        binding.notifyBar.setTitleClickListener(object : NotifyBarView.OnTitleClickListener {
            override fun onClick(view: View) {
                presenter?.fetchSignResult(teamId, staffId)
            }
        })
        // The whole list comes in one request, so only pull-to-refresh remains, and it reruns all
        // three requests.
        binding.recyclerBinding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerBinding.refreshLayout.setOnRefreshListener { loadContracts() }
        initAdapter()
    }

    /** Back from signing or renewing, the list and its states are fetched again. */
    override fun onResume() {
        super.onResume()
        // The first load also happens here, right after onCreate.
        loadContracts()
    }

    private fun loadContracts() {
        // Three independent requests; their answers reach the view methods in whatever order they
        // arrive.
        presenter?.fetchContractList(teamId, staffId, idCard)
        presenter?.fetchSignInfo(teamId, staffId)
        presenter?.fetchSignState(teamId, staffId)
    }

    private fun initAdapter() {
        val recyclerView: RecyclerView = binding.recyclerBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = object : BaseCommonAdapter<ContractInfo>(this, R.layout.biz_sign_item_constract_info_list, contracts) {
            override fun convert(holder: ViewHolder, contract: ContractInfo, position: Int) {
                holder.getView<TextView>(R.id.tv_company_name).text = TextHelper.getDefaultText(contract.supplierName)
                holder.getView<TextView>(R.id.tv_name).text = TextHelper.getDefaultText(contract.platformName)
                // Time-type contracts are labelled paper and get the paper badge; all others are
                // labelled electronic.
                holder.getView<TextView>(R.id.tv_type).setText(
                    if (contract.isTimeType()) R.string.biz_sign_paper_contract else R.string.electronic_contract)
                holder.getView<ImageView>(R.id.tv_paper_status).visibility = if (contract.isTimeType()) View.VISIBLE else View.GONE
                holder.getView<TextView>(R.id.tv_status).setText(stateText(contract))
                holder.getView<TextView>(R.id.tv_expiration_date).text = getString(
                    R.string.biz_sign_contract_period, dateText(contract.signedDate), dateText(contract.expiredAt))
                val signButton = holder.getView<View>(R.id.btn_sign)
                // 待签署的电子合同可去签署
                signButton.visibility = if (contract.state == 1) View.VISIBLE else View.GONE
                // Set again on every bind, so a recycled row opens the contract it currently
                // shows.
                signButton.setOnClickListener { openContract(contract) }
            }
        }
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // A position past the end of the list is ignored instead of throwing.
                if (position < contracts.size) openContract(contracts[position])
            }

            // Returning false leaves long clicks unconsumed.
            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean = false
        })
        emptyWrapper = EmptyWrapper(adapter)
        val emptyView = LayoutInflater.from(this).inflate(R.layout.base_resources_layout_empty, recyclerView, false)
        emptyView.findViewById<TextView>(R.id.tv_empty).text = getString(R.string.no_info)
        emptyWrapper.setEmptyView(emptyView)
        recyclerView.adapter = emptyWrapper
    }

    /** 纸质合同看照片，电子合同看（或签署）合同页 */
    private fun openContract(contract: ContractInfo) {
        // Paper contracts route with a one-element URL list, which holds an empty string when
        // there is no PDF URL.
        if (contract.isTimeType()) {
            val map = HashMap<String, Any>(1)
            map["contract_url"] = arrayListOf(contract.constractPdfUrl.orEmpty())
            ARHelper.routerTo(map, "/sign/sign/contract/activity")
            return
        }
        val map = HashMap<String, Any>(5)
        map["team_id"] = teamId
        map["stuff_id"] = staffId
        map["contract_id"] = contract.contractID.orEmpty()
        map["state"] = contract.state
        map["from_type"] = 11
        ARHelper.routerTo(map, "/sign/sign/show/activity")
    }

    /**
     * The order decides overlaps: a contract in state 1 never shows expired, and an expired
     * contract in state 50 shows expired, not pending.
     */
    private fun stateText(contract: ContractInfo): Int = when {
        contract.state == 1 -> R.string.biz_sign_state_to_sign
        contract.isExpired() -> R.string.biz_sign_state_expired
        contract.state == 50 || contract.isPendingEffected() -> R.string.biz_sign_state_pending
        else -> R.string.biz_sign_state_effective
    }

    /** 20250301 → 2025.03.01 */
    private fun dateText(date: Int?): String {
        val text = date?.toString() ?: return TextHelper.getDefaultText(null)
        // Only eight-digit values are split; any other value is shown as is (2025031 stays
        // 2025031), and null gives the default text.
        return if (text.length == 8) "${text.substring(0, 4)}.${text.substring(4, 6)}.${text.substring(6)}" else text
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.iv_without_arrow_close -> binding.tipsBinding.root.visibility = View.GONE
        }
    }

    override fun showSignInfo(promptInfo: PromptInfo?) {
        val prompt = promptInfo?.promptName
        // A null or empty reminder hides the tips bar.
        if (prompt.isNullOrEmpty()) {
            binding.tipsBinding.root.visibility = View.GONE
            return
        }
        binding.tipsBinding.tvSummary.setText(R.string.biz_sign_contract_prompt)
        binding.tipsBinding.tvContent.text = prompt
        binding.tipsBinding.root.visibility = View.VISIBLE
    }

    override fun showContractList(contracts: List<ContractInfo>) {
        // Replaced in place rather than reassigned, because the adapter holds this list.
        this.contracts.clear()
        this.contracts.addAll(contracts)
        emptyWrapper.notifyDataSetChanged()
    }

    /** true: no renewal waits to be signed or to take effect, so one may be started. */
    override fun showSignState(state: Boolean) {
        if (state) binding.notifyBar.showContainer() else binding.notifyBar.hideContainer()
    }

    override fun onListLoadFinished() {
        binding.recyclerBinding.refreshLayout.finishRefresh()
    }

    override fun showEmptyState() {
        // Clearing the list lets the wrapper show its empty view.
        contracts.clear()
        emptyWrapper.notifyDataSetChanged()
    }

    override fun onSignSuccess() {
        showSuccessToast(R.string.biz_sign_renew_created)
        // Reloading brings in the new renewal contract and the updated banner state.
        loadContracts()
    }
}
