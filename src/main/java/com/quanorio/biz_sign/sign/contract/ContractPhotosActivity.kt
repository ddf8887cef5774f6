/*
 * Shows an electronic contract as a vertical list of images. onCreate binds the views, reads a
 * sign type and a serialized map of image URLs from the intent, sets the title, and then, only
 * when the sign type is 10, fills a RecyclerView whose rows load each URL with Glide. The order
 * matters: parseIntent must run before initContent, because setupAdapter reads both signType and
 * photoUrls. The list is shown through an EmptyWrapper around the adapter rather than the adapter
 * itself.
 */
package com.quanorio.biz_sign.sign.contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.MultiItemTypeAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.adapter.wrapper.EmptyWrapper
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.ArchiveService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.biz_sign.R
import com.quanorio.biz_sign.databinding.BizSignActivityContractPhotosBinding
import java.util.HashMap
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 电子合同页
 */
class ContractPhotosActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: BizSignActivityContractPhotosBinding
    lateinit var titleTv: TextView
    lateinit var tipsTv: TextView
    lateinit var recyclerView: RecyclerView
    private var adapter: BaseCommonAdapter<String>? = null
    private var emptyWrapper: EmptyWrapper? = null

    private var pendingList: ArrayList<*>? = null

    /**
     * 合同地址
     */
    private var photoUrls: MutableList<String>? = null

    /**
     * Defaults to 10, so an intent without the sign_type extra still shows the images.
     */
    private var signType = 10

    private val userService = ARHelper.getService("/user/login/service") as UserService?

    private val archiveService = ARHelper.getService("/user/archive/service") as ArchiveService?

    override fun contentView(): Int {
        return R.layout.biz_sign_activity_contract_photos
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        parseIntent()
        initTitle()
        initLayoutManager()
        initContent()
    }

    /**
     * init views
     */
    private fun initViews() {
        // Inflates through view binding and sets its root as the content, so the views read below
        // come from this binding.
        binding = BizSignActivityContractPhotosBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        titleTv = binding.titleBarBinding.tvTitle
        binding.titleBarBinding.ivBack.setOnClickListener(this)
        tipsTv = binding.tvTips1
        recyclerView = binding.adapterRecycleView
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
            else -> {
            }
        }
    }

    private fun initTitle() {
        titleTv.text = resources.getString(R.string.electronic_contract)
    }

    private fun parseIntent() {
        signType = intent.getIntExtra(SIGN_TYPE_EXTRA, 10)
        L.d(TAG, "mSignType: $signType")
        val data = intent.getSerializableExtra("map_params")
        // The cast does not check key or value types; a map of any other class, or no extra,
        // leaves map null.
        val map = if (data is HashMap<*, *>) data as HashMap<String, *> else null
        // For example, a map holding "contract_url" as an ArrayList of two URLs gives two rows,
        // while a missing key or a value of another type gives null.
        photoUrls = map?.get("contract_url") as? ArrayList<String>
    }

    private fun initLayoutManager() {
        // Swallows and logs any exception thrown during child layout instead of crashing;
        // setupAdapter replaces this manager with a plain one, so it stays in use only when
        // signType is not 10.
        recyclerView.layoutManager = object : LinearLayoutManager(this@ContractPhotosActivity) {
            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: Exception) {
                    L.e(e.toString())
                }

            }
        }
    }

    private fun initContent() {
        // Any other sign type does nothing here, so no adapter is attached to the list.
        if (signType == 10) {
            setContentVisibility(View.VISIBLE, View.GONE)
            setupAdapter()
        }
    }

    /**
     * 设置内容可见性
     */
    private fun setContentVisibility(visibility: Int, gone: Int) {
        tipsTv.visibility = visibility
        recyclerView.visibility = visibility
    }

    /**
     * 设置电子合同adapter
     */
    private fun setupAdapter() {
        if (photoUrls != null) {
            for (url in photoUrls!!) {
                L.d(TAG, "contractPhotoListUrl: : $url")
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this@ContractPhotosActivity)
        adapter = object : BaseCommonAdapter<String>(this@ContractPhotosActivity,
                R.layout.biz_sign_adapter_contract_photos, photoUrls) {
            override fun convert(holder: ViewHolder, t: String, position: Int) {
                bindPhoto(holder, t, position)
            }

            /**
             * 绑定图片
             */
            private fun bindPhoto(holder: ViewHolder, good: String, position: Int) {
                val view = holder.getView<ImageView>(R.id.iv_photo)
                // Reads the URL by position from photoUrls rather than using t; the two match
                // while the list is not changed after the adapter is built.
                val photoUrl = photoUrls!![position]
                // Shows a loading image until the bitmap arrives, a failure image if loading
                // fails, and disables the fade-in.
                val requestOptions = Glide.with(this@ContractPhotosActivity)
                        .load(photoUrl)
                        .placeholder(R.mipmap.base_resources_ic_loading)
                        .error(R.mipmap.base_resources_ic_load_failed)
                        .dontAnimate()
                // Rounds the corners with a 15-pixel radius and no margin before putting the image
                // into the row.
                requestOptions.apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(15, 0)))
                        .into(view)
            }
        }
        adapter!!.setOnItemClickListener(ItemClickListener())
        setupEmptyView()
        // The recycler gets the wrapper, so it must be built by setupEmptyView before this line.
        recyclerView.adapter = emptyWrapper
    }

    /**
     * 添加暂无内容的empty view
     */
    private fun setupEmptyView() {
        emptyWrapper = EmptyWrapper(adapter)
        val view = LayoutInflater.from(this)
                .inflate(R.layout.base_resources_layout_empty, recyclerView, false)
        emptyWrapper!!.setEmptyView(view)
    }


    /**
     * MultiItemTypeAdapter
     */
    internal class ItemClickListener : MultiItemTypeAdapter.OnItemClickListener {

        /**
         * Taps on a contract page do nothing.
         */
        override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {}

        override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
            // Returning false leaves long presses unconsumed.
            return false
        }
    }

    companion object {
        // activity intent extra key
        private const val CONTRACT_PDF_URL_EXTRA = "contract_pdf_url"
        private const val SIGN_TYPE_EXTRA = "sign_type"

        /**
         * TAG
         */
        private val TAG = ContractPhotosActivity::class.java.simpleName

    }
}
