/*
 * Shows an operating-compass web page for one team or merchant, filtered by month and business
 * district. initData2 reads the ids and the district list from the intent, picks the previous
 * month, builds both pickers and the WebView, then asks the presenter for the base URL. The
 * presenter answers through showUrl, which stores baseUrl and loads the page. After that, each
 * picker selection updates year, month, dateParam or districtId and reloads through loadUrl, so
 * every load uses the latest choices. onDestroy detaches and destroys the WebView and wipes
 * cookies and web storage.
 */
package com.quanorio.owner.ui.compass

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebStorage
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.OnClick

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.lordebex.util.L
import com.quanorio.base_web.manager.WebViewManager
import com.quanorio.biz_data_compass.bean.CompassItem
import com.quanorio.biz_data_compass.bean.PickerItem
import com.quanorio.owner.R
import com.quanorio.owner.mvp.MvpActivity
import com.quanorio.owner.ui.compass.presenter.CompassPresenter
import com.quanorio.owner.ui.compass.presenter.CompassView
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 经营罗盘
 */
class OperatingCompassActivity : MvpActivity<CompassView, CompassPresenter>(),CompassView {

    /**
     * The activity itself is passed as the view, so presenter callbacks such as showUrl reach this
     * screen.
     */
    override fun createPresenter(): CompassPresenter {
        return CompassPresenter(this)
    }
    /**
     * Setup runs here rather than in initData, which is left empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitle()
        initData2()
    }

    override fun getLayoutId() = R.layout.activity_operating_compass

    override fun initData() {

    }


    @BindView(com.jay.base_video.R.id.tv_title)
    lateinit var mTitleTv: TextView
    private fun initTitle() {
        mTitleTv.text = getString(R.string.operating_compass)
    }

    ///////////////////////////////////////////////////////////////////////////
    // 数据变量定义
    ///////////////////////////////////////////////////////////////////////////

    private var baseUrl: String? = null
    /**
     * year and month hold the selected month, with month 1-based (1 to 12); dateParam holds the
     * same month as the year followed by a two-digit month and is sent to the page.
     */
    private var year: Int? = null
    private var month: Int? = null
    private var dateParam: String? = null
    /**
     * Holds the bizDistrictId of the chosen CompassItem; it starts as the first item's id.
     */
    private var districtId: String? = null

    private var teamId: String? = null
    private var merchantId: String? = null
    /**
     * District list from the intent; its order defines the options picker's row indexes.
     */
    private var compassItems: ArrayList<CompassItem>? = null

    @BindView(R.id.tv_merchant)
    lateinit var tvMerchant: TextView
    @BindView(R.id.tv_time)
    lateinit var tvTime: TextView
    @BindView(R.id.ll_container)
    lateinit var llContainer: LinearLayout

    /**
     * Picker rows built from compassItems, one row for each item at the same index.
     */
    private var options: MutableList<PickerItem>? = null

    private var optionsPicker: OptionsPickerView<PickerItem>? = null
    private var timePicker: TimePickerView? = null

    private fun initData2() {
        teamId = intent.getStringExtra(TEAM_ID_KEY)
        merchantId = intent.getStringExtra(MERCHANT_ID_KEY)
        compassItems = intent.getSerializableExtra(TEAM_INFO_KEY) as ArrayList<CompassItem>?
        if (TextUtils.isEmpty(teamId) && TextUtils.isEmpty(merchantId)) {
            finish()
        }

        val now = Calendar.getInstance()
        now.timeInMillis = Date().time
        // the page opens on the previous month, the latest one the time picker offers
        now.add(Calendar.MONTH, -1)
        year = now.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, hence the +1. Stepping back one month from January also
        // rolls the year back, giving December of the prior year.
        month = now.get(Calendar.MONTH) + 1

        // %02d pads the month, so month 7 of year Y gives dateParam Y07 and the label Y-07.
        dateParam = String.format(Locale.getDefault(), "%d%02d", year, month)
        tvTime.text = String.format(Locale.getDefault(), "%s-%02d", year, month)
        initTimePicker()

        // Without a district list, the merchant label and the options picker are never set up, and
        // showOptionsPicker then does nothing.
        if (compassItems != null && compassItems!!.isNotEmpty()) {
            tvMerchant.text = compassItems!![0].bizDistrictName
            districtId = compassItems!![0].bizDistrictId
            buildOptions()
            initOptionsPicker()
        }

        // The WebView is created before fetchDataHubUrl so that it exists when showUrl loads the
        // URL.
        initWebView()

        presenter?.fetchDataHubUrl(
            teamId,
            merchantId
        )
    }

    private fun buildOptions() {
        options = ArrayList()
        // Row i is labelled with the name of compassItems[i], so a selected row index maps
        // straight back to its district.
        for (i in 0..compassItems!!.size - 1) {
            options!!.add(PickerItem(i, compassItems!![i].bizDistrictName!!))
        }
    }

    private fun initOptionsPicker() {
        optionsPicker =
            OptionsPickerBuilder(
                this
            ) { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
                tvMerchant.text = options!![options1].label
                // options1 is the selected row; it indexes both lists because buildOptions keeps
                // their indexes aligned.
                districtId = compassItems!![options1].bizDistrictId
                loadUrl()
            }
                .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                    val tvFinish = v.findViewById<View>(R.id.tv_finish) as TextView
                    val tvCancel = v.findViewById<View>(R.id.tv_cancel) as TextView
                    tvFinish.setOnClickListener {
                        // returnData hands the current selection to the builder callback above,
                        // which updates the label and reloads, before the picker closes.
                        optionsPicker?.returnData()
                        optionsPicker?.dismiss()
                    }
                    tvCancel.setOnClickListener {
                        optionsPicker?.dismiss()
                    }
                }
                .build()
        optionsPicker?.let {
            it.setPicker(options!!)
        }
    }

    private fun initTimePicker() {
        //时间选择器 ，自定义布局
        val startDate = Calendar.getInstance()
        // The earliest selectable date is fixed; Calendar months here are zero-based.
        startDate.set(2019, 4, 1)


        val endDate = Calendar.getInstance()
        endDate.timeInMillis = Date().time
        // The range ends on the first day of last month. In January the month value becomes -1,
        // which Calendar rolls into December of the previous year.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH) - 1, 1)
        timePicker = TimePickerBuilder(
            this
        ) { date, v ->

            //选中事件回调
            tvTime.text = formatDate(date)
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Derives year, month and dateParam from the picked date in the same way as initData2.
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH) + 1
            dateParam = String.format(Locale.getDefault(), "%d%02d", year, month)
            loadUrl()
        }
            .setDate(endDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                var tvFinish = v.findViewById<View>(R.id.tv_finish) as TextView
                var tvCancel = v.findViewById<View>(R.id.tv_cancel) as TextView
                tvFinish.setOnClickListener {
                    // Same finish and cancel pattern as the options picker: returnData fires the
                    // date callback, then the picker closes.
                    timePicker?.returnData()
                    timePicker?.dismiss()
                }
                tvCancel.setOnClickListener {
                    timePicker?.dismiss()
                }
            }
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(1.2f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setDividerColor(ContextCompat.getColor(this, R.color.black))
            .build()
    }

    private fun formatDate(date: Date): String {
        // Produces the same year-dash-month label as initData2, e.g. month 7 shown as 07.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM")
        return simpleDateFormat.format(date)
    }

    private fun showTimePicker() {
        // Does nothing until year, month and timePicker are all set, which initData2 does before
        // any click can arrive.
        if (year != null && month != null && timePicker != null) {
            val calendar = Calendar.getInstance()
            // Calls Calendar.set(year, month, 0). The 1-based month read as a zero-based field
            // points one month ahead, and day 0 rolls back to that month's previous day. So month
            // 7 selects the last day of July, and the picker reopens on the stored month.
            calendar[year!!, month!!] = 0

            timePicker?.setDate(calendar)
            timePicker?.let {
                it.show()
            }
        }
    }

    private fun showOptionsPicker() {
        // Does nothing when there is no district list, because the picker was never built in that
        // case.
        if (optionsPicker != null && compassItems != null && !compassItems!!.isEmpty()) {
            optionsPicker!!.show()
        }
    }

    private var webView: WebView? = null
    private fun initWebView() {
        // The WebView comes from WebViewManager, and onDestroy hands it back through release.
        webView = WebViewManager.obtainWebView(this)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // This local value shadows the bound llContainer field and looks up the same view id.
        val llContainer: LinearLayout = findViewById(R.id.ll_container)
        llContainer.addView(webView, params)
    }



    @OnClick(R.id.iv_back, R.id.ll_merchant, R.id.ll_time)
    fun onClick(view: View) {
        // ll_merchant opens the district picker and ll_time opens the month picker.
        when (view.getId()) {
            R.id.iv_back -> finish()
            R.id.ll_merchant -> showOptionsPicker()
            R.id.ll_time -> showTimePicker()
        }
    }

    override fun showUrl(url: String) {
        // Makes the container visible, stores the base URL for later reloads, and loads it with
        // the current date and district.
        llContainer.visibility = View.VISIBLE
        this.baseUrl = url
        loadUrl()
    }

    private fun loadUrl() {
        // Query parameters are appended with &, giving the base URL plus
        // &date=Y07&biz_district_id=<districtId>, using whatever values were last set.
        val realUrl =
            String.format(Locale.getDefault(), "%s&date=%s&biz_district_id=%s", baseUrl, dateParam, districtId)
        L.d(TAG, "realUrl= $realUrl")

        webView?.loadUrl(realUrl)
    }



    override fun onDestroy() {
        super.onDestroy()
        // Cookies and web storage are wiped on every exit, so the next visit starts without the
        // previous session's data.
        clearCookies(this)
        webView?.let {
            val parent: ViewParent? = it.parent
            // The WebView is removed from its parent before destroy, so the layout holds no
            // reference to a destroyed view.
            if (parent != null) {
                (parent as ViewGroup).removeView(webView)
            }
            it.removeAllViews()
            it.destroy()
            webView = null
        }
        // release runs only after this activity's WebView has been destroyed and set to null.
        WebViewManager.release()
    }

    fun clearCookies(context: Context) {
        CookieSyncManager.createInstance(context)
        val cookieManager: com.tencent.smtt.sdk.CookieManager =
            com.tencent.smtt.sdk.CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.removeSessionCookie()
        // From Lollipop on, removeAllCookies plus flush is used; older versions use
        // removeAllCookie followed by CookieSyncManager.sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null)
            com.tencent.smtt.sdk.CookieManager.getInstance()
                .flush()
        } else {
            cookieManager.removeAllCookie()
            CookieSyncManager.getInstance().sync()
        }

        // Local web storage is cleared too, through the platform WebStorage rather than the
        // Tencent SDK.
        WebStorage.getInstance().deleteAllData()
    }

    companion object {
        /**
         * Intent extra keys read by initData2; callers must use these same strings.
         */
        private const val TEAM_ID_KEY = "teamId"
        private const val MERCHANT_ID_KEY = "merchantID"
        private const val TEAM_INFO_KEY = "teamInfo"
        private val TAG = OperatingCompassActivity::class.java.simpleName
    }
}
