/*
 * Shows one leave request and its approval history, read-only. onCreate binds the views, reads the
 * order id from the "map_params" intent extra, builds two RecyclerView adapters over lists this
 * activity owns, and then asks the presenter for the detail and the track logs. The results come
 * back through the LeaveDetailView callbacks showLeaveDetail and showTrackLogs. These fill the
 * header fields or the list contents and notify the adapters. Tapping an attachment turns the URL
 * list into MediaInfo objects and routes to the gallery screen at the tapped index.
 */
package com.quanorio.biz_leave.leave.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.lordebex.adapter.BaseCommonAdapter
import com.lordebex.adapter.base.ViewHolder
import com.lordebex.util.BossDateUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.bean.bean.notice.MediaInfo
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.TextHelper
import com.quanorio.biz_leave.R
import com.quanorio.biz_leave.model.LeaveDetail
import com.quanorio.biz_leave.model.OperateLog
import com.quanorio.biz_leave.databinding.BizLeaveActivityLeaveDetailBinding
import com.quanorio.biz_leave.leave.apply.LeaveApplyActivity
import com.quanorio.biz_leave.leave.detail.presenter.LeaveDetailPresenter
import com.quanorio.biz_leave.leave.detail.presenter.LeaveDetailView
import java.util.Locale

/**
 * Acts as its own presenter view and click listener. The presenter is typed as the base
 * MvpPresenter, so code that needs LeaveDetailPresenter methods must cast mvpPresenter.
 */
class LeaveDetailActivity : MvpActivity<LeaveDetailView, MvpPresenter<LeaveDetailView>>(), View.OnClickListener, LeaveDetailView {
    private lateinit var binding: BizLeaveActivityLeaveDetailBinding
    /**
     * These view references are copied from the binding in initViews. Because they are lateinit,
     * reading one before initViews runs throws UninitializedPropertyAccessException.
     */
    lateinit var titleTv: TextView
    lateinit var nameTv: TextView
    lateinit var leaveStateIv: ImageView
    lateinit var orderIdTv: TextView
    lateinit var submitTimeTv: TextView
    lateinit var startLabelTv: TextView
    lateinit var startTimeTv: TextView
    lateinit var endLabelTv: TextView
    lateinit var endTimeTv: TextView
    lateinit var backTimeLayout: ConstraintLayout
    lateinit var backTimeLabelTv: TextView
    lateinit var backTimeTv: TextView
    lateinit var reasonTv: TextView
    lateinit var attachmentTv: TextView
    lateinit var attachmentRv: RecyclerView
    lateinit var approvalRv: RecyclerView
    /**
     * Null until initLists runs. The safe calls on them skip the notify if a callback arrives
     * earlier.
     */
    private var attachmentAdapter: BaseCommonAdapter<String>? = null
    private var approvalAdapter: BaseCommonAdapter<OperateLog>? = null
    /**
     * Each backing list is handed to its adapter by reference. It must exist before its adapter is
     * built and must be changed in place rather than reassigned, or the adapter keeps showing the
     * old list.
     */
    private lateinit var approvalList: ArrayList<OperateLog>
    private lateinit var attachmentList: ArrayList<String>
    /**
     * Rebuilt from attachmentList every time the gallery is opened.
     */
    private var mediaInfoList: ArrayList<MediaInfo>? = null
    private var mapParams: HashMap<String, Any>? = null
    /**
     * Holds the last non-null detail passed to showLeaveDetail. bindData reads only this field.
     */
    private var detail: LeaveDetail? = null
    /**
     * Stays empty when the intent carries no usable "_id". An empty id is still passed to the
     * presenter.
     */
    private var orderId: String = ""
    /**
     * Delegates to buildPresenter, which returns a LeaveDetailPresenter upcast to the declared
     * base type.
     */
    override fun createPresenter(): MvpPresenter<LeaveDetailView> {
        return buildPresenter()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.bg_appbar)
            statusBarDarkFont(true, 0.2f)
            keyboardEnable(true)
            init()
        }
    }

    /**
     * initViews calls setContentView again with the binding root. The views used here come from
     * that inflated binding.
     */
    override fun contentView(): Int {
        return R.layout.biz_leave_activity_leave_detail
    }

    /**
     * The order matters. initViews must run first because every later step touches view fields,
     * and the adapters attach to the RecyclerViews. initParams sets orderId before loadData uses
     * it. initLists creates the lists and adapters before any presenter callback can fill them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initTitle()
        initParams()
        initLists()
        loadData()
    }

    private fun initViews() {
        binding = BizLeaveActivityLeaveDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        titleTv = binding.includeTitle.tvTitle
        // The back arrow is the only view wired to onClick.
        binding.includeTitle.ivBack.setOnClickListener(this)
        nameTv = binding.tvName
        leaveStateIv = binding.ivLeaveState
        orderIdTv = binding.tvApprovalOrderId
        submitTimeTv = binding.tvSubmitTime
        startTimeTv = binding.tvStartTime
        startLabelTv = binding.tvStartTimeLabel
        endLabelTv = binding.tvEndTimeLabel
        endTimeTv = binding.tvEndTime
        backTimeLayout = binding.clLeaveBack
        backTimeLabelTv = binding.tvBackTimeLabel
        backTimeTv = binding.tvBackTime
        reasonTv = binding.tvLeaveReason
        attachmentTv = binding.tvAttachment
        attachmentRv = binding.rvAttachment
        approvalRv = binding.rvApprovalProcess
    }

    protected fun buildPresenter(): LeaveDetailPresenter {
        return LeaveDetailPresenter(this)
    }

    /**
     * Only the back arrow id is handled, and it closes the screen. Any other id does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

    private fun initTitle() {
        titleTv.text = this.getString(R.string.leave_detail)
    }

    private fun initParams() {
        // The cast is unchecked. It yields null when the extra is missing or is not a HashMap, and
        // parseOrderId then returns an empty string.
        mapParams = intent.getSerializableExtra("map_params") as? HashMap<String, Any>
        orderId = parseOrderId()
    }

    private fun loadData() {
        // If the presenter is not a LeaveDetailPresenter, the safe cast gives null and neither
        // request is sent.
        val presenter = mvpPresenter as? LeaveDetailPresenter
        presenter?.loadLeaveDetail(orderId)
        presenter?.loadTrackLogList(orderId)
    }

    private fun parseOrderId(): String {
        // For example, {"_id": "A1"} gives "A1". A missing key, a null map or a non-String value
        // gives "".
        return (mapParams?.get("_id") as? String).orEmpty()
    }

    private fun initLists() {
        approvalList = ArrayList<OperateLog>()
        attachmentList = ArrayList<String>()
        initApprovalAdapter()
        initAttachmentAdapter()
    }

    private fun bindData() {
        // Nothing is bound until a detail has been stored.
        val currentDetail = detail ?: return
        // Produces name, then "(", the type name, the duration text and ")". For example, "Lee",
        // "Annual" and duration text "2d" give "Lee(Annual2d)". A null name is written as "null"
        // by String.format.
        nameTv.text = String.format(
            Locale.getDefault(), "%s(%s%s)",
            currentDetail.accountInfo?.name, currentDetail.leaveTypeName,
            currentDetail.formatDuration(currentDetail.duration, currentDetail.leaveUnit)
        )
        // Throws a NullPointerException if the detail has no state icon resource.
        leaveStateIv.setImageResource(currentDetail.stateIconRes!!)
        orderIdTv.text = currentDetail.leaveId
        submitTimeTv.text = BossDateUtils.formatDate(currentDetail.createdAt, BossDateUtils.format_3)
        // isDayUnit picks both the wording and the pattern for every time row. A day unit shows
        // date labels with format_1, and otherwise time labels with format_3. The `!!` throws if
        // it returns null.
        startLabelTv.text =
            if (currentDetail.isDayUnit()!!) this.getString(R.string.start_date) else this.getString(R.string.start_time)
        startTimeTv.text = BossDateUtils.formatDate(
            currentDetail.fromAt,
            if (currentDetail.isDayUnit()!!) BossDateUtils.format_1 else BossDateUtils.format_3
        )
        endLabelTv.text =
            if (currentDetail.isDayUnit()!!) this.getString(R.string.end_date) else this.getString(R.string.end_time)
        endTimeTv.text = BossDateUtils.formatDate(
            currentDetail.endAt,
            if (currentDetail.isDayUnit()!!) BossDateUtils.format_1 else BossDateUtils.format_3
        )
        // The back time row is shown only for states 100 and 75
        backTimeLayout.visibility =
            if (currentDetail.state == 100 || currentDetail.state == 75) View.VISIBLE else View.GONE
        backTimeLabelTv.text =
            if (currentDetail.isDayUnit()!!) this.getString(R.string.leave_back_date) else this.getString(R.string.leave_back_time)
        // The back time row shows doneAt, using the same day or time pattern choice as the start
        // and end rows.
        backTimeTv.text = BossDateUtils.formatDate(
            currentDetail.doneAt,
            if (currentDetail.isDayUnit()!!) BossDateUtils.format_1 else BossDateUtils.format_3
        )
        reasonTv.text = TextHelper.getDefaultText(currentDetail.reason)
        val assetUrls = currentDetail.assetUrls
        // A null or empty URL list hides both the attachment label and the list.
        if (assetUrls.isNullOrEmpty()) {
            attachmentRv.visibility = View.GONE
            attachmentTv.visibility = View.GONE
        } else {
            attachmentRv.visibility = View.VISIBLE
            attachmentTv.visibility = View.VISIBLE
            // The URLs are appended to the list the adapter already holds, and then the adapter is
            // told to redraw.
            attachmentList.addAll(assetUrls)
            attachmentAdapter?.notifyDataSetChanged()
        }
    }

    private fun initAttachmentAdapter() {
        attachmentRv.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Each item loads its URL into the image with Glide. The close icon is hidden because
        // attachments cannot be removed here.
        attachmentAdapter = object : BaseCommonAdapter<String>(
            this, R.layout.biz_leave_item_recyclerview_img, attachmentList
        ) {
            override fun convert(holder: ViewHolder, str: String, position: Int) {
                val imgIv = holder.getView<ImageView>(R.id.iv_img)
                val closeIv = holder.getView<ImageView>(R.id.iv_img_close)
                val playBtn = holder.getView<ImageView>(R.id.iv_play)
                closeIv.visibility = View.GONE
                Glide.with(this@LeaveDetailActivity).load(str).into(imgIv)
                // The adapter position becomes the gallery's starting index.
                imgIv.setOnClickListener(View.OnClickListener { openGallery(position, it) })
            }
        }
        attachmentRv.setAdapter(attachmentAdapter)
    }

    private fun initApprovalAdapter() {
        approvalRv.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        approvalAdapter =
            object : BaseCommonAdapter<OperateLog>(
                this, R.layout.biz_leave_iteam_approval_process, approvalList
            ) {
                // Binds one approval log row as a timeline entry. It has time and date text, an
                // initial in a header, the operator name, the operation text colored by type, an
                // optional note, and connector lines.
                override fun convert(holder: ViewHolder, data: OperateLog, position: Int) {
                    val timeTv = holder.getView<TextView>(R.id.tv_time)
                    val dateTv = holder.getView<TextView>(R.id.tv_date)
                    val stateIv = holder.getView<ImageView>(R.id.iv_state)
                    val topView = holder.getView<View>(R.id.view_top)
                    val bottomView = holder.getView<View>(R.id.view_bottom)
                    val headerTv = holder.getView<TextView>(R.id.tv_header)
                    val nameTv = holder.getView<TextView>(R.id.tv_name)
                    val stateTv = holder.getView<TextView>(R.id.tv_leave_state)
                    val reasonTv = holder.getView<TextView>(R.id.tv_reason)
                    // The timestamp is first formatted with format_5. formatChange then re-parses
                    // it with dateFormat_1 and writes it with dateFormat_5 for the time, or with
                    // dateFormat_18 for the date.
                    timeTv.setText(
                        BossDateUtils.formatChange(
                            BossDateUtils.formatDate(
                                data.createdAt,
                                BossDateUtils.format_5
                            ), BossDateUtils.dateFormat_1, BossDateUtils.dateFormat_5
                        )
                    )
                    dateTv.setText(
                        BossDateUtils.formatChange(
                            BossDateUtils.formatDate(
                                data.createdAt,
                                BossDateUtils.format_5
                            ), BossDateUtils.dateFormat_1, BossDateUtils.dateFormat_18
                        )
                    )
                    // The header shows the last character of the operator's name
                    val operatorName = TextHelper.getDefaultEmptyText(data.operatorInfo?.name)
                    // The guard avoids substring(-1), which would throw on an empty name. For
                    // example, "Ana" shows "a".
                    if (operatorName.isNotEmpty()) {
                        headerTv.setText(
                            operatorName.substring(
                                operatorName.length - 1
                            )
                        )
                    }
                    nameTv.setText(data.operatorInfo?.name)
                    stateTv.setText(TextHelper.getDefaultUnkonwText(data.operateTypeName))
                    // Only the newest row, position 0, gets a colored dot: red when operateType is
                    // 60 and green otherwise. Every other row gets gray.
                    if (position == 0) {
                        if (60 == data.operateType) {
                            stateIv.setImageResource(R.mipmap.biz_leave_ic_red_circle)
                        } else {
                            stateIv.setImageResource(R.mipmap.biz_leave_ic_green_circle)
                        }
                    } else {
                        stateIv.setImageResource(R.mipmap.biz_leave_ic_gray_circle)
                    }
                    // Each listed type sets the text color. Types 60 and 70 also show the note in
                    // the reject_reason_with format when it is non-empty, and hide the reason line
                    // otherwise. The other listed types always hide the reason line.
                    when (data.operateType) {
                        20 -> {
                            stateTv.setTextColor(
                                ContextCompat.getColor(
                                    this@LeaveDetailActivity,
                                    R.color.text_list_success_color
                                )
                            )
                            reasonTv.setVisibility(View.GONE)
                        }
                        30 -> {
                            stateTv.setTextColor(
                                ContextCompat.getColor(
                                    this@LeaveDetailActivity,
                                    R.color.black_90
                                )
                            )
                            reasonTv.setVisibility(View.GONE)
                        }
                        40 -> {
                            stateTv.setTextColor(
                                ContextCompat.getColor(
                                    this@LeaveDetailActivity,
                                    R.color.text_success
                                )
                            )
                            reasonTv.setVisibility(View.GONE)
                        }
                        50 -> {
                            stateTv.setTextColor(
                                ContextCompat.getColor(
                                    this@LeaveDetailActivity,
                                    R.color.black_90
                                )
                            )
                            reasonTv.setVisibility(View.GONE)
                        }
                        60 -> {
                            stateTv.setTextColor(
                                ContextCompat.getColor(
                                    this@LeaveDetailActivity,
                                    R.color.text_failure
                                )
                            )
                            val note = data.note
                            if (!note.isNullOrEmpty()) {
                                reasonTv.setText(
                                    String.format(
                                        getString(R.string.reject_reason_with),
                                        note
                                    )
                                )
                                reasonTv.setVisibility(View.VISIBLE)
                            } else {
                                reasonTv.setVisibility(View.GONE)
                            }
                        }
                        70 -> {
                            stateTv.setTextColor(
                                ContextCompat.getColor(
                                    this@LeaveDetailActivity,
                                    R.color.black_90
                                )
                            )
                            val note = data.note
                            if (!note.isNullOrEmpty()) {
                                reasonTv.setText(
                                    String.format(
                                        getString(R.string.reject_reason_with),
                                        note
                                    )
                                )
                                reasonTv.setVisibility(View.VISIBLE)
                            } else {
                                reasonTv.setVisibility(View.GONE)
                            }
                        }
                        10 -> {
                            stateTv.setTextColor(
                                ContextCompat.getColor(
                                    this@LeaveDetailActivity,
                                    R.color.black_90
                                )
                            )
                            reasonTv.setVisibility(View.GONE)
                        }
                    }
                    // The connectors join rows into a timeline. The top line is hidden on the
                    // first row and the bottom line on the last. For example, with 3 logs the
                    // bottom line is hidden only at position 2.
                    if (position == 0) {
                        topView.setVisibility(View.INVISIBLE)
                    }
                    bottomView.setVisibility(
                        if (position == approvalList.size - 1) View.INVISIBLE else View.VISIBLE
                    )
                }
            }
        approvalRv.setAdapter(approvalAdapter)
    }

    /**
     * Sends the gallery its route parameters: the full media list, the tapped position, and
     * is_can_delete set to false so the viewer opens read-only.
     */
    private fun openGallery(position: Int, view: View) {
        mediaInfoList = toMediaInfoList(attachmentList)
        val map = HashMap<String, Any>(1)
        map["media_info_list"] = mediaInfoList!!
        map["position"] = position
        map["is_can_delete"] = false
        // Two animation resource ids, the fade-in first and the fade-out second, are passed to
        // ARHelper for the transition.
        val translucent = IntArray(2)
        translucent[0] = R.anim.base_resources_gradually_in
        translucent[1] = R.anim.base_resources_gradually_out
        ARHelper.routerTo(
            map,
            "/base_gallery/gallery/activity",
            this@LeaveDetailActivity,
            translucent
        )
    }

    /**
     * Each URL fills both thumbnailUrl and url, so the gallery shows the same image at both sizes.
     * A null list gives an empty result.
     */
    private fun toMediaInfoList(list: ArrayList<String>?): ArrayList<MediaInfo> {
        val mediaInfoList = ArrayList<MediaInfo>()
        if (list != null) {
            for (string in list) {
                val mediaInfo = MediaInfo()
                mediaInfo.thumbnailUrl = string
                mediaInfo.url = string
                mediaInfoList.add(mediaInfo)
            }
        }
        return mediaInfoList
    }

    /**
     * A null result shows a loading-failure toast and closes the screen, because nothing can be
     * shown without the detail.
     */
    override fun showLeaveDetail(data: LeaveDetail?) {
        if (data == null) {
            BossToastUtils.showShort(R.string.base_resources_loading_failure)
            finish()
            return
        }
        detail = data
        bindData()
    }

    /**
     * A null or empty log list hides the approval timeline. Otherwise the shared list is replaced
     * in place and the adapter redraws.
     */
    override fun showTrackLogs(data: List<OperateLog>?) {
        if (data.isNullOrEmpty()) {
            approvalRv.visibility = View.GONE
            return
        }
        approvalRv.visibility = View.VISIBLE
        approvalList.clear()
        approvalList.addAll(data)
        approvalAdapter?.notifyDataSetChanged()
    }

    companion object {
        private val TAG = LeaveApplyActivity::class.java.simpleName
    }
}
