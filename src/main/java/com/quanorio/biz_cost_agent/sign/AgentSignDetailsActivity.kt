/*
 * Shows an agent contract's signature images and collects signatures in two rounds, principal
 * first and then trustee. onCreate reads the routing parameters, sets up the views and posts a
 * contract load, which uses the record id when page_state is "init" and the contract id otherwise;
 * it also asks for the team list. The presenter answers through showContractInfo,
 * showSubmitSuccess, showTeamList and resetSubmitState. Signatures drawn in SignPopup are sent to
 * the presenter as Base64, and the popup's role field decides what happens after each success. The
 * images list is shared by reference with the adapter, and its items are Base64 strings decoded
 * each time a row is bound.
 */
package com.quanorio.biz_cost_agent.sign

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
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
import com.lordebex.util.BitmapUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.bean.bean.agent.sign.AgentContractInfo
import com.quanorio.base_component.bean.bean.team.MyTeam
import com.quanorio.base_component.constant.Constants
import com.quanorio.biz_cost_agent.R
import com.quanorio.biz_cost_agent.databinding.BizCostAgentActivityAgentSigningBinding
import com.quanorio.biz_cost_agent.sign.details.AgentSignDetailsPresenter
import com.quanorio.biz_cost_agent.sign.details.AgentSignDetailsView

/**
 * Acts as its own click listener, as the presenter's view, and as the SignatureListener of the
 * SignPopup built in initPageData.
 */
class AgentSignDetailsActivity : MvpActivity<AgentSignDetailsView, MvpPresenter<AgentSignDetailsView>>(), View.OnClickListener, AgentSignDetailsView,
    SignPopup.SignatureListener {

    /**
     * Set in onCreate; every view access goes through safe calls on it.
     */
    private var binding: BizCostAgentActivityAgentSigningBinding? = null
    private var teamId: String? = null
    private var recordId: String? = null
    private var contractId: String? = null
    /**
     * When this is "init", the sign button and tip are shown and the contract is loaded by record
     * id; any other value, null included, hides them and loads by contract id.
     */
    private var pageState: String? = null
    /**
     * The adapter gets this same list object when it is created, so setImages changes it in place
     * rather than assigning a new list.
     */
    private var images: MutableList<String>? = null
    private var imageAdapter: BaseCommonAdapter<String>? = null
    private var emptyWrapper: EmptyWrapper? = null
    private var signatureController: SignPopup? = null
    private var successDialog: TeamListDialog? = null
    /**
     * Filled by showTeamList and handed to the success dialog; names are appended and the list is
     * never cleared.
     */
    private val teamNames: MutableList<String> = ArrayList()
    override fun contentView(): Int {
        return 0
    }

    override fun createPresenter(): MvpPresenter<AgentSignDetailsView> {
        return newPresenter()
    }

    /**
     * Returns the concrete type; other methods cast mvpPresenter back to AgentSignDetailsPresenter
     * to reach its load and submit calls.
     */
    protected fun newPresenter(): AgentSignDetailsPresenter {
        return AgentSignDetailsPresenter(this)
    }


    /**
     * readIntentParams has to run before initViews, which reads pageState, and before
     * initPageData, which uses teamId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizCostAgentActivityAgentSigningBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
        setContentView(binding?.root)
        initTitle()
        readIntentParams()
        initViews()
        initPageData()
    }

    private fun initViews() {
        binding?.titleBar?.ivBack?.setOnClickListener(this)
        binding?.signButton?.setOnClickListener(this)
        // For example, page_state "init" gives VISIBLE, while "list" or a missing value gives
        // GONE.
        val visibility = if (PAGE_STATE_INIT == this.pageState) View.VISIBLE else View.GONE
        binding?.signButton?.visibility = visibility
        binding?.signTipText?.visibility = visibility
    }

    private fun initTitle() {
        binding?.titleBar?.tvTitle?.text = getString(R.string.biz_cost_agent_sign_agent_protocol)
    }

    /**
     * Parameters arrive as a JSON map in the intent under the keys _id, team_id, contract_id and
     * page_state.
     */
    private fun readIntentParams() {
        val paramsMap = ARHelper.getParamsMapFromIntentByJson(intent)
        this.recordId = ARHelper.getStrFromParamsMap(paramsMap, "_id")
        this.teamId = ARHelper.getStrFromParamsMap(paramsMap, "team_id")
        this.contractId = ARHelper.getStrFromParamsMap(paramsMap, "contract_id")
        this.pageState = ARHelper.getStrFromParamsMap(paramsMap, "page_state")
    }

    /**
     * The container stays hidden until showContractInfo shows it, and images must exist before
     * initRecyclerView passes it to the adapter.
     */
    private fun initPageData() {
        binding?.containerLayout?.visibility = View.GONE
        signatureController = SignPopup(this, this)
        this.images = ArrayList()
        initRecyclerView()
        postInitialLoad()
        (this.mvpPresenter as AgentSignDetailsPresenter?)?.loadTeamList(
            teamId!!
        )
    }

    /**
     * Posting to the title view defers the load to a later pass of the main thread's queue, after
     * onCreate has returned.
     */
    private fun postInitialLoad() {
        binding?.titleBar?.tvTitle?.post {
            loadContractState(this@AgentSignDetailsActivity)
        }
    }

    /**
     * The back icon closes the page, and the sign button opens the signature popup.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.btn_sign -> signatureController?.showPopupWindow()
        }
    }

    /**
     * Only "principal" leads to the principal submit; any other type goes to the trustee submit.
     */
    override fun onSignConfirm(currentSignType: String) {
        if ("principal" == currentSignType) {
            submitPrincipalSign()
        } else {
            submitTrusteeSign()
        }
    }

    override fun onContractLoadFailed() {
    }


    /**
     * The pad bitmap is encoded by BitmapUtils.bitmapToBase64 with 80 as its second argument;
     * contractId comes from the intent or from showContractInfo.
     */
    private fun submitPrincipalSign() {
        val base_64 = BitmapUtils.bitmapToBase64(
            signatureController?.signaturePad?.hideTransparentSignatureBitmap,
            80
        )
        (this.mvpPresenter!! as AgentSignDetailsPresenter).submitPrincipalImage(
            this.teamId!!,
            this.contractId!!, base_64!!
        )
    }

    /**
     * Same encoding as the principal step; only the presenter call differs.
     */
    private fun submitTrusteeSign() {
        val base_64 = BitmapUtils.bitmapToBase64(
            signatureController?.signaturePad?.hideTransparentSignatureBitmap,
            80
        )
        (this.mvpPresenter!! as AgentSignDetailsPresenter).submitTrusteeImage(
            this.teamId!!,
            this.contractId!!, base_64!!
        )
    }

    /**
     * After the principal signature succeeds, the role switches to "trustee", the pad is cleared
     * with clear(), and the returned mandate images replace the shown ones. After the trustee step
     * the success dialog is shown instead.
     */
    override fun showSubmitSuccess(agentContractInfo: AgentContractInfo?) {
        if ("principal" == signatureController?.role) {
            signatureController?.role = "trustee"
            signatureController?.updateTips(signatureController?.role)
            signatureController?.signaturePad?.clear()

            val mandateImages =
                agentContractInfo?.mandateImages
            if (mandateImages!!.isNotEmpty()) {
                setImages(agentContractInfo!!.mandateImages!!)
            }
        } else {
            // When no names have arrived yet, the list is requested again and the dialog still
            // opens with the current list; showTeamList then pushes the names into the open
            // dialog.
            if (teamNames.isEmpty()) {
                (this.mvpPresenter as AgentSignDetailsPresenter?)?.loadTeamList(
                    this.teamId!!
                )
            }
            showTeamListDialog(teamNames)
        }
    }

    /**
     * Keeps the current role and only refreshes the tips and clears the pad, so the same party can
     * sign again.
     */
    override fun resetSubmitState() {
        signatureController?.updateTips(signatureController?.role)
        signatureController?.signaturePad?.clear()
    }

    /**
     * Each team's name is appended and the dialog, if it exists, gets the updated list; two teams
     * named A and B give teamNames [A, B].
     */
    override fun showTeamList(data: List<MyTeam>) {
        if (data.isNotEmpty()) {
            for (team in data) {
                teamNames.add(team.team?.teamName!!)
                successDialog?.setTeamNameList(teamNames)
            }
        }
    }

    /**
     * The dialog is created once and reused; it cannot be cancelled, has no cancel button, and its
     * confirm action goes through ListNavigator.
     */
    private fun showTeamListDialog(data: List<String>) {
        if (null == successDialog) {
            successDialog = TeamListDialog(activity!!)
        }
        successDialog!!.setTitleText(getString(R.string.biz_cost_agent_commit_success))
        successDialog!!.setContentText(getString(R.string.biz_cost_agent_commit_success_content))
        successDialog!!.setCancelable(false)
        successDialog!!.hideCancel()
        successDialog!!.setTeamNameList(data)
        successDialog!!.setCallback(ListNavigator())
        successDialog!!.show()
    }

    /**
     * On confirm it routes to the agent list page with page_state "list" as a JSON parameter, then
     * routes to the same path again without parameters; cancel does nothing.
     */
    class ListNavigator : TeamListDialog.Listener {
        override fun onConfirm() {
            val paramsMap: MutableMap<String, Any> = HashMap<String, Any>()
            paramsMap["page_state"] = "list"
            ARHelper.routerToWithJson(paramsMap, "/agent/list/activity")
            ARHelper.routerTo("/agent/list/activity")
        }

        override fun onCancel() {
        }
    }


    /**
     * The returned id replaces contractId, so later submits use the contract the server sent back.
     */
    override fun showContractInfo(agentContractInfo: AgentContractInfo?) {
        contractId = agentContractInfo?.id
        binding?.containerLayout?.visibility = View.VISIBLE
        binding?.contractNoText?.text =
            getString(R.string.contract_no, agentContractInfo?.mandateNo)

        val mandateImages =
            agentContractInfo?.mandateImages
        if (mandateImages!!.isNotEmpty()) {
            setImages(agentContractInfo!!.mandateImages!!)
        }
    }

    /**
     * clear plus addAll keeps the list object the adapter holds, so notifyDataSetChanged shows the
     * new items.
     */
    private fun setImages(imageList: List<String>) {
        images!!.clear()
        images!!.addAll(imageList)
        imageAdapter?.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        imageAdapter = object : BaseCommonAdapter<String>(
            this,
            R.layout.biz_cost_agent_adapter_electronic_signing,
            this@AgentSignDetailsActivity.images
        ) {
            // Each row decodes the string at its position with Base64.DEFAULT, and BitmapFactory
            // then reads the full byte array into the ImageView.
            override fun convert(holder: ViewHolder, good: String, position: Int) {
                val imageView = holder.getView<ImageView>(
                    R.id.iv_photo
                )

                // Each item is a Base64-encoded signature image
                BitmapFactory.decodeByteArray(
                    Base64.decode(this@AgentSignDetailsActivity.images!![position], Base64.DEFAULT),
                    0,
                    Base64.decode(this@AgentSignDetailsActivity.images!![position], Base64.DEFAULT).size
                ).apply { imageView.setImageBitmap(this) }

            }
        }
        // A click opens the viewer only for positions that fall inside images.
        imageAdapter!!.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                if (position < images!!.size) {
                    openSignShowPage(images!![position])
                }
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })
        initEmptyView()
        binding?.recyclerView?.adapter = emptyWrapper
    }

    /**
     * The Base64 string is passed in the static Constants.IntentValue.BASE_64 rather than in the
     * route map, which only carries image_type 0 along with fade-in and fade-out animations.
     */
    private fun openSignShowPage(url: String) {
        Constants.IntentValue.BASE_64 = url
        val paramsMap: MutableMap<String, Any?> = HashMap<String, Any?>()
        paramsMap["image_type"] = 0
        ARHelper.routerToWithJson(
            paramsMap,
            "/sign/sign/show/page/activity",
            activity!!,
            intArrayOf(
                R.anim.base_resources_gradually_in,
                R.anim.base_resources_gradually_out
            )
        )
    }


    /**
     * The RecyclerView is given this wrapper, not imageAdapter, so the "no info" view appears
     * while images is empty; it must be built after imageAdapter.
     */
    private fun initEmptyView() {
        emptyWrapper = EmptyWrapper(imageAdapter)
        val emptyView: View = LayoutInflater.from(
            this
        ).inflate(
            R.layout.base_resources_layout_empty,
            binding?.recyclerView, false
        )
        (emptyView.findViewById<View>(R.id.tv_empty) as TextView).text = getString(R.string.no_info)
        emptyWrapper!!.setEmptyView(emptyView)
    }


    companion object {

        private const val TAG = "AgentSignDetailsActivity"

        private const val PAGE_STATE_INIT = "init"

        /**
         * Chooses the load from pageState: "init" needs teamId and recordId and calls
         * loadBankCardContract, and any other state needs teamId and contractId and calls
         * loadContractInfo; finish() is called when a required id is null or empty.
         */
        private fun loadContractState(agentSignDetailsActivity: AgentSignDetailsActivity) {
            if (PAGE_STATE_INIT == agentSignDetailsActivity.pageState) {
                if (agentSignDetailsActivity.teamId.isNullOrEmpty() || agentSignDetailsActivity.recordId.isNullOrEmpty()
                ) {
                    agentSignDetailsActivity.finish()
                }
                agentSignDetailsActivity.mvpPresenter
                    ?.let {
                        (it as AgentSignDetailsPresenter).loadBankCardContract(
                            agentSignDetailsActivity.teamId!!,
                            agentSignDetailsActivity.recordId!!
                        )
                    }
            } else {
                if (agentSignDetailsActivity.teamId.isNullOrEmpty() || agentSignDetailsActivity.contractId.isNullOrEmpty()) {
                    agentSignDetailsActivity.finish()
                }
                agentSignDetailsActivity.mvpPresenter
                    ?.let {
                        (it as AgentSignDetailsPresenter).loadContractInfo(
                            agentSignDetailsActivity.teamId!!,
                            agentSignDetailsActivity.contractId!!
                        )
                    }
            }
        }
    }
    
}
