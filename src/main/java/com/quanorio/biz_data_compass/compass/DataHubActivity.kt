/*
 * Shows a web dashboard for one team or merchant, filtered by a year-month and a business district
 * that the user picks from two picker dialogs. The activity reads the team id, merchant id and
 * district list from the serializable map_params extra, selects the previous month and the first
 * district by default, and asks KanbanUrlPresenter for a base URL for the team and merchant. The
 * presenter answers through openUrl, which stores that base URL. Each later load adds the current
 * yearMonth and districtId as query parameters, so each picker choice only updates those fields
 * and reloads the page. The WebView comes from WebViewManager and sits in llContainer; on destroy
 * it is detached and destroyed, and cookies and web storage are cleared.
 */
package com.quanorio.biz_data_compass.compass

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebStorage
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.lordebex.util.L
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_web.manager.WebViewManager
import com.quanorio.biz_data_compass.R
import com.quanorio.biz_data_compass.bean.CompassItem
import com.quanorio.biz_data_compass.bean.PickerItem
import com.quanorio.biz_data_compass.compass.mvp.KanbanUrlPresenter
import com.quanorio.biz_data_compass.compass.mvp.KanbanUrlView
import com.quanorio.biz_data_compass.databinding.BizDataHubActivityOperatingCompassBinding
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 *  经营罗盘（数据中心）
 */
class DataHubActivity : MvpActivity<KanbanUrlView, KanbanUrlPresenter>(), View.OnClickListener, KanbanUrlView {

    companion object {
        private val TAG = DataHubActivity::class.java.simpleName
        private const val teamIdKey = "teamId"
        private const val merchantIdKey = "merchantID"
        private const val teamInfoKey = "teamInfo"
    }

    /**
     * The getter builds a new presenter on every access, and createPresenter returns what it
     * builds.
     */
    protected val newPresenter: KanbanUrlPresenter
        get() = KanbanUrlPresenter(this)

    override fun createPresenter(): KanbanUrlPresenter {
        return newPresenter
    }

    protected override fun contentView(): Int {
        return R.layout.biz_data_hub_activity_operating_compass
    }

    /**
     * Order matters: initViews assigns the lateinit views that initTitle and initDefaults use, and
     * parseIntent fills districtItems, teamId and merchantId before initDefaults reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initTitle()
        parseIntent()
        initDefaults()
    }

    lateinit var mTitleTv : TextView
    lateinit var tvTime : TextView
    lateinit var tvMerchant  : TextView
    lateinit var llContainer : LinearLayout
    lateinit var llTimeMerchantContainer : LinearLayout

    private lateinit var binding: BizDataHubActivityOperatingCompassBinding



    private var webView: WebView? = null
    private var url: String? = null

    /**
     * year and month hold the selected period with a one-based month; yearMonth is the same period
     * as yyyyMM text that is sent in the page URL.
     */
    private var year: Int? = null
    private var month: Int? = null
    private var yearMonth: String? = null
    private var districtId: String? = null
    private var teamId: String? = null //开团团队 id
    private var merchantId: String? = null //商户 id

    /**
     * Raw district list from the intent. Its positions match those in options, so one picker index
     * selects the same district in both lists.
     */
    private var districtItems: ArrayList<*>? = null //下属商家列表集合
    private var options: MutableList<PickerItem>? = null //选择器 item 集合
    private var timePicker: TimePickerView? = null
    private var optionsPicker: OptionsPickerView<PickerItem>? = null
    private var mapParams: HashMap<*, *>? = null

    private fun initViews() {
        binding = BizDataHubActivityOperatingCompassBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        mTitleTv = binding.includeTitle.tvTitle
        binding.includeTitle.ivBack.setOnClickListener(this)
        tvTime = binding.tvTime
        tvMerchant = binding.tvMerchant
        binding.llTime.setOnClickListener(this)
        binding.llMerchant.setOnClickListener(this)
        llContainer = binding.llContainer
        llTimeMerchantContainer = binding.llTimeMerchantContainer
        llTimeMerchantContainer.visibility = View.VISIBLE
        binding.tabApply.visibility = View.GONE
    }

    private fun parseIntent() {
        // team_id and merchant_id are converted to text, and biz_district_info_list becomes null
        // when it is not an ArrayList.
        mapParams = intent.getSerializableExtra("map_params") as HashMap<*, *>
        teamId = mapParams?.get("team_id")?.toString()
        merchantId = mapParams?.get("merchant_id")?.toString()
        districtItems = mapParams?.get("biz_district_info_list") as? ArrayList<*>
        // When neither id is present, the screen closes.
        if (TextUtils.isEmpty(teamId) && TextUtils.isEmpty(merchantId)) {
            finish()
        }
    }

    private fun initDefaults() {
        // 默认年月取自当前日期的上一个月（月份为 Calendar.MONTH 加 1）
        val now: Date = Date()
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(now.getTime())
        calendar.add(Calendar.MONTH, -1)
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        this.year = year
        this.month = month
        // The calendar is moved back one month and Calendar.MONTH is made one-based, so the default
        // is the previous month, matching maxDate in initTimePicker. For example, a day in March
        // 2024 gives yearMonth "202402" and the label "2024-02"; January 2024 gives "202312".
        yearMonth = String.format(Locale.getDefault(), "%d%02d", year, month)
        tvTime.setText(String.format(Locale.getDefault(), "%s-%02d", year, month))
        initTimePicker()

        // The first district is the default. The district picker is built only when a list exists,
        // and showOptionsPicker checks the same condition before showing it.
        if (!districtItems.isNullOrEmpty()) {
            val districtItem = districtItems!![0] as? CompassItem
            tvMerchant.setText(districtItem?.bizDistrictName)
            districtId = districtItem?.bizDistrictId
            buildOptionItems()
            initOptionsPicker()
        }

        initWebView()
        // The presenter's answer arrives in openUrl, which performs the first page load.
        mvpPresenter?.loadUrlForTeam(teamId, merchantId)
    }

    // 将district item 转换为 Picker item
    private fun buildOptionItems() {
        options = mutableListOf()
        for (i in districtItems!!.indices) {
            val districtItem = districtItems!![i] as? CompassItem
            // The list index becomes the picker item id. A null bizDistrictName throws here.
            val pickerItem = PickerItem(i, districtItem?.bizDistrictName!!)
            options!!.add(pickerItem)
        }
    }

    private fun initOptionsPicker() {
        // options1 is the chosen row. buildOptionItems keeps the list order, so this index points
        // to the same district in options and in districtItems; the page then reloads with the new
        // district id.
        optionsPicker = OptionsPickerBuilder(this,
            { options1, option2, options3, v ->
                tvMerchant.text = options!![options1].label
                val districtItem = districtItems!![options1] as? CompassItem
                districtId = districtItem?.bizDistrictId
                loadPageUrl()
            })
            .setLayoutRes(R.layout.base_resources_pickerview_custom_options, { v ->
                val tvFinish = v.findViewById<View>(R.id.tv_finish) as TextView
                val tvCancel = v.findViewById<View>(R.id.tv_cancel) as TextView
                // Finish sends the current selection to the select callback and then dismisses the
                // picker; cancel only dismisses it, and nothing changes.
                tvFinish.setOnClickListener { v ->
                    optionsPicker?.returnData()
                    optionsPicker?.dismiss()
                }
                tvCancel.setOnClickListener { v -> optionsPicker?.dismiss() }
            }
            )
            .build()
        if (optionsPicker != null)
            optionsPicker!!.setPicker(options!!)
    }

    private fun initTimePicker() {
        val minDate = Calendar.getInstance()
        // Calendar months are zero-based, so the earliest month the picker allows is May 2019.
        minDate.set(2019, 4, 1)
        val maxDate = Calendar.getInstance()
        maxDate.setTimeInMillis(Date().getTime())
        // This is the first day of the previous month, the latest month the picker allows. In
        // January the month -1 rolls back to December of the previous year because the calendar is
        // lenient.
        maxDate.set(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH) - 1, 1)
        // On selection, the label, year, month and yearMonth are all recomputed from the picked
        // date, and then the page reloads.
        timePicker = TimePickerBuilder(this@DataHubActivity, { date, v ->
            tvTime.text = formatYearMonth(date)
            val calendar = Calendar.getInstance()
            calendar.time = date
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            this.year = year
            this.month = month
            yearMonth = String.format(Locale.getDefault(), "%d%02d", year, month)
            loadPageUrl()
        }
        )
            .setDate(maxDate)
            .setRangDate(minDate, maxDate)
            .setLayoutRes(R.layout.base_resources_pickerview_custom_time, { v ->
                val tvFinish = v.findViewById<View>(R.id.tv_finish) as TextView
                val tvCancel = v.findViewById<View>(R.id.tv_cancel) as TextView
                tvFinish.setOnClickListener { v ->
                    timePicker?.returnData()
                    timePicker?.dismiss()
                }
                tvCancel.setOnClickListener { v -> timePicker?.dismiss() }
            })
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(1.2f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setDividerColor(ContextCompat.getColor(this, R.color.black))
            .build()
    }

    private fun formatYearMonth(date: Date): String {
        // The result is used only for the label, for example 2024-02; the URL uses yearMonth
        // instead.
        val formatter = SimpleDateFormat("yyyy-MM")
        return formatter.format(date)
    }

    private fun showTimePicker() {
        if (year != null && month != null && timePicker != null) {
            val calendar = Calendar.getInstance()
            // month is one-based, but Calendar reads it as zero-based, and day 0 rolls back one
            // day. The wheel therefore opens on the last day of the stored month: year 2024 and
            // month 2 give 29 February 2024.
            calendar.set(year!!, month!!, 0)
            timePicker?.setDate(calendar)
            timePicker?.show()
        }
    }

    private fun showOptionsPicker() {
        if (optionsPicker != null && !districtItems.isNullOrEmpty()) {
            optionsPicker!!.show()
        }
    }

    private fun initWebView() {
        webView = WebViewManager.createWebView(this)
        // -1 for both sizes is MATCH_PARENT, so the page fills the container.
        llContainer.addView(webView, LinearLayout.LayoutParams(-1, -1))
    }

    private fun initTitle() {
        mTitleTv.text = getString(R.string.operating_compass)
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.iv_back) {
            finish()
        } else if (id == R.id.ll_time) {
            showTimePicker()
        } else if (id == R.id.ll_merchant) {
            showOptionsPicker()
        }
    }

    /**
     * Presenter callback. It shows the container and keeps the base URL for every later reload.
     */
    override fun openUrl(url: String?) {
        llContainer.visibility = View.VISIBLE
        this.url = url
        loadPageUrl()
    }

    private fun loadPageUrl() {
        // The extra parameters start with &, so they extend the query the base URL already
        // carries. For example, base x?a=1 with yearMonth 202402 and districtId 7 gives
        // x?a=1&date=202402&biz_district_id=7.
        val realUrl = String.format(Locale.getDefault(), "%s&date=%s&biz_district_id=%s", url, yearMonth, districtId)
        L.d(TAG, "realUrl= $realUrl")
        // After onDestroy clears webView, any load is skipped.
        if (webView != null)
            webView!!.loadUrl(realUrl)
    }

    override fun onDestroy() {
        super.onDestroy()
        clearWebData(this)
        // The WebView is removed from its parent before it is destroyed, and the field is set to
        // null so no later load reaches it.
        if (webView != null) {
            val parent = webView!!.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(webView)
            }

            webView!!.removeAllViews()
            webView!!.destroy()
            webView = null
        }
        WebViewManager.releaseWebView()
    }

    /**
     * 清理 webView相关数据（Cookie 与 WebStorage）
     */
    fun clearWebData(context: Context) {
        // Works on the com.tencent.smtt cookie store. Session cookies are removed first, then all
        // cookies: removeAllCookies and flush on API 21 and later, the older removeAllCookie and
        // sync otherwise.
        CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.removeSessionCookie()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            cookieManager.removeAllCookie()
            CookieSyncManager.getInstance().sync()
        }
        // This WebStorage is the android.webkit class, not the com.tencent.smtt one, so it clears
        // the platform WebView's storage.
        WebStorage.getInstance().deleteAllData()
    }
}
