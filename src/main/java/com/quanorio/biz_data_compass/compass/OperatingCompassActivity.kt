/*
 * Shows a monthly operating dashboard in an embedded Tencent smtt WebView and reloads it for
 * whichever year and month the user picks. On creation it binds the views, reads a team account id
 * from the intent's JSON params, builds a month tab strip and a year-month picker, adds the
 * WebView, and then asks the presenter to load the dashboard URL for that id. The base URL arrives
 * through openUrl. Every reload appends the shared yearMonth field as a date parameter, so the tab
 * listener and the picker callback each update year, month and yearMonth before calling
 * reloadWebPage. On destroy the WebView is detached and destroyed, and its cookies and web storage
 * are cleared.
 */
package com.quanorio.biz_data_compass.compass

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.lordebex.util.L
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_web.manager.WebViewManager
import com.quanorio.biz_data_compass.R
import com.quanorio.biz_data_compass.compass.mvp.KanbanUrlPresenter
import com.quanorio.biz_data_compass.compass.mvp.KanbanUrlView
import com.quanorio.biz_data_compass.databinding.BizDataHubActivityOperatingCompassBinding
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebStorage
import com.tencent.smtt.sdk.WebView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class OperatingCompassActivity : MvpActivity<KanbanUrlView, KanbanUrlPresenter>(), View.OnClickListener, KanbanUrlView {

    private lateinit var binding: BizDataHubActivityOperatingCompassBinding

    private var webView: WebView? = null

    /**
     * Base dashboard URL delivered by openUrl; reloadWebPage appends the date parameter to it.
     */
    private var originUrl: String? = null

    private var year: Int? = null

    /**
     * Month number from 1 to 12, not Calendar's 0-based index.
     */
    private var month: Int? = null

    /**
     * Date sent to the page as four-digit year plus two-digit month, e.g. year 2019 and month 4
     * give 201904.
     */
    private var yearMonth: String? = null

    private var teamAccountMapId: String? = null

    lateinit var mTitleTv: TextView

    lateinit var mBackIv: ImageView

    lateinit var mTitleCl: ConstraintLayout

    lateinit var mTitleDivider: View

    lateinit var tvTime: TextView

    lateinit var llContainer: LinearLayout

    lateinit var mTabMonthTl: TabLayout

    private var timePicker: TimePickerView? = null

    override fun contentView(): Int {
        return R.layout.biz_data_hub_activity_operating_compass
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        // Runs after initViews and before initData, because initData passes teamAccountMapId to
        // the presenter.
        readIntentParams()
        initData()
        // Must follow initData, since the title text includes year, which initMonthTabs sets.
        initTitleBar()
    }

    private fun readIntentParams() {
        val paramsMapByJson = ARHelper.getParamsMapFromIntentByJson(intent)
        teamAccountMapId = ARHelper.getStrFromParamsMap(paramsMapByJson, "team_account_map_iD")
        if (TextUtils.isEmpty(teamAccountMapId)) {
        }
    }

    private fun initViews() {
        binding = BizDataHubActivityOperatingCompassBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        mTitleTv = binding.includeTitle.tvTitle
        mTitleCl = binding.includeTitle.clTitleBar
        mBackIv = binding.includeTitle.ivBack
        mTitleDivider = binding.includeTitle.divider
        mBackIv.setOnClickListener(this)
        mTitleTv.setOnClickListener(this)
        tvTime = binding.tvTime
        mTabMonthTl = binding.tabApply
        tvTime = binding.tvTime

        llContainer = binding.llContainer
    }

    override fun createPresenter(): KanbanUrlPresenter {
        return KanbanUrlPresenter(this)
    }

    private fun initData() {
        // Remote debugging of web contents is switched on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))
        initMonthTabs()
        initTimePicker()
        initWebView()
        // The id must be non-null here; the !! throws if the intent params lacked the key.
        mvpPresenter?.loadUrl(teamAccountMapId!!)
    }


    private fun initMonthTabs() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = Date().time
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        year = currentYear
        month = currentMonth
        // 201904 这种格式
        val prevYear = if (currentMonth == 1) currentYear - 1 else currentYear
        val prevMonth = if (currentMonth == 1) 12 else currentMonth - 1
        yearMonth = String.format(Locale.getDefault(), "%d%02d", prevYear, prevMonth)
        tvTime.text = String.format(Locale.getDefault(), "%s-%02d", prevYear, prevMonth)
        // Adds one tab per elapsed month of the current year, so tab position p stands for month p
        // + 1.
        for (i in 1..currentMonth) {
            mTabMonthTl.addTab(mTabMonthTl.newTab().setText("${i}月"))
        }

        // The listener is attached after the tabs are added, so TabLayout's automatic selection of
        // the first added tab does not trigger a reload.
        mTabMonthTl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                month = (tab?.position ?:0)+ 1
                // Uses the stored year, which the picker may have changed, rather than the current
                // year.
                yearMonth = String.format(Locale.getDefault(), "%d%02d", year, month!!)
                reloadWebPage()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

        })
    }

    private fun initTimePicker() {
        // 时间选择器 ，自定义布局
        //开始日期是2019年5月1日，结束日期是本月的前一个月
        val startDate = Calendar.getInstance()
        // Calendar months are 0-based, so 4 is May.
        startDate.set(2019, 4, 1)
        val endDate = Calendar.getInstance()
        endDate.timeInMillis = Date().time
        // Calendar 的月份是 0-11，减去1就是上个月
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH) - 1, 1)

        timePicker = TimePickerBuilder(this) { date, v ->

            tvTime.text = formatMonth(date)

            // Recovers the numeric year and month from the picked Date so later tab and picker use
            // sees the same values.
            val selectCalendar = Calendar.getInstance()
            selectCalendar.time = date
            year = selectCalendar.get(Calendar.YEAR)
            month = selectCalendar.get(Calendar.MONTH) + 1

            // 201904 这种格式
            yearMonth = String.format(Locale.getDefault(), "%d%02d", year, month)
            reloadWebPage()
        }
            .setDate(endDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.base_resources_pickerview_custom_time) { v ->
                val tvFinish = v.findViewById<View>(R.id.tv_finish) as TextView
                val tvCancel = v.findViewById<View>(R.id.tv_cancel) as TextView
                tvFinish.setOnClickListener {
                    // returnData fires the select callback above, which updates the date and
                    // reloads; dismiss then closes the picker.
                    timePicker?.returnData()
                    timePicker?.dismiss()
                }
                tvCancel.setOnClickListener { timePicker?.dismiss() }
            }
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒") //默认设置为年月日时分秒
            .setLineSpacingMultiplier(1.2f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setDividerColor(ContextCompat.getColor(this, R.color.black))
            .build()
    }

    private fun formatMonth(date: Date): String {
        return SimpleDateFormat("yyyy-MM").format(date)
    }

    private fun showTimePicker() {
        // 弹出时间选择器，默认选中当前的年月
        if (year != null && month != null && timePicker != null) {
            val calendar = Calendar.getInstance()
            // month is 1-based, so as a 0-based index it points to the following month, and day 0
            // rolls back to the last day of the chosen month; e.g. month 3 becomes March 31.
            calendar.set(year!!, month!!, 0)

            timePicker?.setDate(calendar)
            timePicker?.show()
        }
    }

    private fun initWebView() {
        webView = WebViewManager.obtainWebView(this)
        llContainer.addView(
            webView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )
        // Leaves 20 px of top padding above the page content.
        webView!!.setPadding(0, 20, 0, 0)
    }

    private fun initTitleBar() {
        mTitleDivider.visibility = View.GONE
        mTitleTv.text = getString(R.string.operating_compass) + " " + year
        mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.white))
        mTitleCl.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_mine))
        mBackIv.setImageResource(R.mipmap.base_resources_ic_back_white)
    }

    private fun setArrowIcon(textView: TextView, enable: Boolean) {
        textView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (enable) ContextCompat.getDrawable(this, R.mipmap.base_resources_ic_right_arrow) else ContextCompat.getDrawable(
                this,
                R.mipmap.ic_right_arrow_empty
            ),
            null
        )
    }

    override fun initImmersionBar() {
        // The status bar uses the same bg_mine color as the title bar set in initTitleBar.
        ImmersionBar.with(this)
            .statusBarColor(R.color.bg_mine)
            .keyboardEnable(true)
            .init()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_title -> {
                // Tapping the title opens the year-month picker.
                showTimePicker()
            }
            R.id.tv_time -> {
                showTimePicker()
            }
        }
    }

    override fun openUrl(url: String?) {
        llContainer.visibility = View.VISIBLE
        originUrl = url
        // Posting defers the tab change until the container has been processed.
        llContainer.post {
            // 修改默认选中的月份
            val tab = mTabMonthTl.getTabAt(month!! - 1)
            // Selecting a tab that is not already selected fires onTabSelected, which rewrites
            // month and yearMonth and reloads again. If it is already selected, only the empty
            // onTabReselected runs.
            tab?.select()
        }
        reloadWebPage()
    }

    private fun reloadWebPage() {
        // The format assumes originUrl already has a query string; e.g. a base ending in ?a=1 with
        // yearMonth 201904 becomes ?a=1&date=201904.
        val realUrl = String.format(Locale.getDefault(), "%s&date=%s", originUrl, yearMonth)
        L.d(TAG, "originUrl= $originUrl")
        L.d(TAG, "realUrl= $realUrl")
        webView?.loadUrl(realUrl)
    }


    override fun onDestroy() {
        super.onDestroy()
        clearCookies(this)
        webView?.let {
            // The view is detached from its parent before it is destroyed.
            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(it)
            }
            it.removeAllViews()
            it.destroy()
            webView = null
        }
        // Releases the manager only after this activity's WebView has been destroyed.
        WebViewManager.release()
    }


    companion object {
        private val TAG: String = OperatingCompassActivity::class.java.simpleName
        private const val TEAM_ACCOUNT_MAP_ID_KEY = "teamAccountMapID"

    }


    private fun clearCookies(mContext: Context) {
        // The sync manager is created first so the CookieSyncManager.getInstance() call on the
        // older-platform branch has an instance.
        CookieSyncManager.createInstance(mContext)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.removeSessionCookie()
        // From Lollipop on, removal is asynchronous with a null callback and flush persists it.
        // Older versions use the deprecated removeAllCookie plus sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            cookieManager.removeAllCookie()
            CookieSyncManager.getInstance().sync()
        }
        val storage = WebStorage.getInstance()
        // Also clears the WebView's web storage data, not just cookies.
        storage.deleteAllData()
    }
}
