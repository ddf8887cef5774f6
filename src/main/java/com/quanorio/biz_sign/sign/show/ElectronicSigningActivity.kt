/*
 * Shows contract pages as Base64-encoded images in a list and routes to a handwritten-signature
 * screen. onCreate runs its steps in order: bind views, register for EventBus, read the
 * "map_params" intent map, choose the title and sign-area visibility, then build the adapter.
 * After that, a deferred request goes through ElectronicSigningPresenter, which reports back
 * through showSignInfo, onLoadFailed or closePage. When a HandwrittenSignatureEvent arrives,
 * signing is disabled, an ElectronicSigningEvent is posted, and the page closes two seconds later.
 */
package com.quanorio.biz_sign.sign.show

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.MultiItemTypeAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.bean.bean.event.ElectronicSigningEvent
import com.quanorio.base_component.bean.bean.event.HandwrittenSignatureEvent
import com.quanorio.base_component.constant.Constants
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.BossTrackHelper
import com.quanorio.biz_sign.R
import com.quanorio.biz_sign.contract.ElectronicContractInfo
import com.quanorio.biz_sign.databinding.BizSignActivityElectronicSigningBinding
import com.quanorio.biz_sign.sign.show.signing.ElectronicSigningPresenter
import com.quanorio.biz_sign.sign.show.signing.SigningView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 电子签约页面：展示合同图片，并可进入手写签名
 */
class ElectronicSigningActivity : MvpActivity<SigningView, MvpPresenter<SigningView>>(), View.OnClickListener, SigningView {
    /**
     * Inflated in initViews; every later `!!` on it relies on initViews having run first in
     * onCreate.
     */
    private var binding: BizSignActivityElectronicSigningBinding? = null

    //公共
    lateinit var titleTv: TextView
    lateinit var contractNoTv: TextView

    // Recycle
    lateinit var recyclerView: RecyclerView
    /**
     * Base64 strings, one per contract image. It is created in setupHeader, which is why
     * initAdapter must run after setupHeader.
     */
    private var photoList: MutableList<String>? = null
    private var adapter: BaseCommonAdapter<String>? = null
    private var emptyWrapper: EmptyWrapper? = null

    lateinit var signButton: Button
    lateinit var signLayout: LinearLayout
    /**
     * These ids default to empty. parseIntent finishes the page when teamId or stuffId is still
     * empty after reading the intent.
     */
    private var teamId: String = ""
    private var stuffId: String = ""
    private var contractId: String = ""
    private var contractState: Int? = null
    private var params: HashMap<String, Any>? = null
    /**
     * Used when "from_type" is missing or not an Int, and forwarded to the handwritten-signature
     * route.
     */
    private var fromType = 11


    /**
     * Returns 0; the real layout comes from the binding inflated in initViews.
     */
    override fun contentView(): Int {
        return 0
    }

    override fun createPresenter(): MvpPresenter<SigningView> {
        return newPresenter()
    }

    protected fun newPresenter(): ElectronicSigningPresenter {
        return ElectronicSigningPresenter(this)
    }

    /**
     * The order matters: setupHeader uses views bound in initViews, and initAdapter wraps the
     * photoList that setupHeader creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initViews()
        EventBus.getDefault().register(this)
        parseIntent()
        setupHeader()
        initLayoutManager()
        initAdapter()
    }

    private fun initViews() {
        binding = BizSignActivityElectronicSigningBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)
        titleTv = binding?.titleBarBinding!!.tvTitle
        binding?.titleBarBinding!!.ivBack.setOnClickListener(this)
        contractNoTv = binding!!.tvContractNo
        signButton = binding!!.btnSign
        signLayout = binding!!.llSign
        recyclerView = binding!!.adapterRecycleView
        signButton.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back ->
                finish()
            R.id.btn_sign -> {
                // 手写签名
                BossTrackHelper.trackTouchEvent("EVENT_GO_SIGN_CONTRACT")
                // These keys mirror the ones parseIntent reads, spelling included. They carry
                // team, staff, contract id and from type on to the handwritten-signature route.
                val data = HashMap<String, Any>(4)
                data["team_id"] = teamId
                data["stuff_id"] = stuffId
                data["contract_id"] = contractId
                data["from_type"] = fromType
                ARHelper.routerTo(data, "/sign/sign/contract/hand/activity")
            }
        }
    }

    private fun parseIntent() {
        // The result is null when the extra is missing or not a HashMap. In that case every id
        // reads as "" and the page finishes.
        params = intent.getSerializableExtra("map_params") as? HashMap<String, Any>?
        teamId = getIntentString("team_id")
        stuffId = getIntentString("stuff_id")
        contractId = getIntentString("contract_id")
        // Example: a map without "from_type" keeps 11. A map with "from_type" = 12 gives 12.
        fromType = params?.get("from_type") as? Int ?: 11
        contractState = params?.get("state") as? Int

        if (teamId.isEmpty() || stuffId.isEmpty()) {
            finish()
        }
    }

    /**
     * Returns "" when params is null, the key is absent, or the value is not a String.
     */
    private fun getIntentString(key: String) : String{
        return params?.get(key) as? String ?: ""
    }

    /**
     * Three cases. With a contract id and state 1, the page shows the signing title and sign area
     * and fetches contract info. With a contract id and any other state, it shows the contract
     * title with no sign area. With no contract id, it shows the signing layout and fetches sign
     * info.
     */
    private fun setupHeader() {
        if (contractId.isNotEmpty()) {
            titleTv.setText(R.string.electronic_contract)
            signLayout.visibility = View.GONE
            // post delays the fetch until the view's message queue runs, which is after onCreate
            // has finished building the adapter.
            titleTv.post { requestContractInfo() }
            if (contractState == 1) {
                titleTv.setText(R.string.electronic_signing)
                signLayout.visibility = View.VISIBLE
            }
        } else {
            titleTv.setText(R.string.electronic_signing)
            signLayout.visibility = View.VISIBLE
            titleTv.post { requestSignInfo() }
        }
        // The sign button stays disabled and the contract number stays hidden until showSignInfo
        // succeeds.
        signButton.isEnabled = false
        contractNoTv.visibility = View.GONE
        photoList = ArrayList()
    }

    private fun requestContractInfo() {
        (mvpPresenter as ElectronicSigningPresenter).fetchContractInfo(teamId, stuffId, contractId)
    }

    private fun requestSignInfo() {
        (mvpPresenter as ElectronicSigningPresenter).fetchSignInfo(teamId, stuffId)
    }

    /**
     * Any exception thrown during child layout is caught and logged instead of being rethrown.
     */
    private fun initLayoutManager() {
        recyclerView.layoutManager = object : LinearLayoutManager(this) {

            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: Exception) {
                    L.e(e.toString())
                }

            }
        }
    }

    private fun initAdapter() {
        // This replaces the manager set by initLayoutManager with a plain LinearLayoutManager, and
        // it does so again on every later call.
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is built over the shared photoList reference. showSignInfo refills that list
        // and calls initAdapter again, which rebuilds the adapter and the empty wrapper.
        adapter = object : BaseCommonAdapter<String>(this, R.layout.biz_sign_adapter_electronic_signing, photoList) {
            override fun convert(holder: ViewHolder, good: String, position: Int) {
                bindPhoto(holder, good, position)
            }

            protected fun bindPhoto(holder: ViewHolder, good: String, position: Int) {
                val imageView = holder.getView<ImageView>(R.id.iv_photo)
                // Android's Base64.decode throws IllegalArgumentException on malformed input. If
                // the bytes are not an image, decodeByteArray returns null, and
                // setImageBitmap(null) leaves the view blank.
                val bytes: ByteArray = Base64.decode(photoList!![position], Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                imageView.setImageBitmap(bitmap)
            }
        }
        adapter!!.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // A tap opens the full image for that position, or "" if the list is null.
                showImageOfHigherDefinition(photoList?.get(position) ?: "")
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {

                return false
            }
        })
        initEmptyView()
        recyclerView.adapter = emptyWrapper
    }

    /**
     * The wrapper sits around the image adapter and is given an empty view whose text is no_info.
     * The RecyclerView is bound to the wrapper, not to the adapter.
     */
    private fun initEmptyView() {
        emptyWrapper = EmptyWrapper(adapter)
        val empty_view = LayoutInflater.from(this).inflate(R.layout.base_resources_layout_empty, recyclerView, false) as View
        val emptyText = empty_view.findViewById<TextView>(R.id.tv_empty)
        emptyText.text = getString(R.string.no_info)
        emptyWrapper?.setEmptyView(empty_view)
    }

    /**
     * 收到手写签名事件后：禁用签名按钮并提示，
     * 2秒后关闭页面，同时发送电子签约事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HandwrittenSignatureEvent) {
        // Disabling the button stops a second signing while the close is pending. Handler() binds
        // to the main looper because this subscriber runs on MAIN.
        signButton.isEnabled = false
        BossToastUtils.showShort(R.string.sign_tips_2)
        Handler().postDelayed({
            closeActivity()
        }, 2000)
        // Posted at once, not after the 2000 ms delay that closes the page.
        EventBus.getDefault().post(ElectronicSigningEvent())
    }

    /**
     * contractImages!! throws if the images list is null. The contract id from the info replaces
     * whatever the intent supplied, so later signing uses this id.
     */
    override fun showSignInfo(info: ElectronicContractInfo) {
        contractNoTv.text = getString(R.string.contract_no, info.contractNo)
        photoList!!.clear()
        photoList!!.addAll(info.contractImages!!)
        signButton.isEnabled = true
        contractNoTv.visibility = View.VISIBLE
        contractId = info.contractId.orEmpty()
        initAdapter()
    }

    /**
     * Clears the image list, keeps signing disabled and hides the contract number.
     */
    override fun onLoadFailed() {
        photoList!!.clear()
        signButton.isEnabled = false
        contractNoTv.visibility = View.GONE
    }

    override fun closePage() {
        finish()
    }

    private fun showImageOfHigherDefinition(base64: String) {
        // The image travels through the shared static Constants.IntentValue.BASE_64, because only
        // image_type goes into the route data.
        Constants.IntentValue.BASE_64 = base64
        val data = HashMap<String, Any>()
        data["image_type"] = 0
        val anims = intArrayOf(R.anim.base_resources_gradually_in, R.anim.base_resources_gradually_out)
        ARHelper.routerToWithJson(data, "/sign/sign/show/page/activity", activity!!, anims)
    }

    private fun closeActivity() {
        this.finish()
    }

    companion object {
        private val TAG = ElectronicSigningActivity::class.java.simpleName
    }
}
