/*
 * Collects a contract start date, derives the end date as one year later minus one day, and
 * submits both dates with the team and stuff ids. onCreate binds the views, reads the ids from the
 * JSON intent parameters, and seeds the start date from server time. Each date picker wheel event
 * updates the selected date fields and recomputes the end label through calcEndDate. submit strips
 * the dots from both labels and passes them to the presenter, whose answer arrives in
 * showContractInfo, which either closes with a toast or routes to the sign display page.
 */
package com.quanorio.biz_sign.sign.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.qqtheme.framework.picker.DatePicker
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.bean.bean.sign.ContractInfo
import com.quanorio.base_component.net.NetFactory
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.biz_sign.R
import com.quanorio.biz_sign.databinding.BizSignActivityInputContractInfoBinding
import com.quanorio.biz_sign.sign.input.contractinfo.InputContractInfoPresenter
import com.quanorio.biz_sign.sign.input.contractinfo.InputContractInfoView
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * 录入起止时间页面
 */
class InputContractInfoActivity : MvpActivity<InputContractInfoView, MvpPresenter<InputContractInfoView>>(), View.OnClickListener, InputContractInfoView {

    companion object {
        private val TAG = InputContractInfoActivity::class.java.simpleName

        private const val TEAM_ID_KEY = "team_id"
        private const val STAFF_ID_KEY = "staff_id"

    }

    /**
     * Both ids are required; parseIntentParams finishes the activity when either is null or empty,
     * and submit and showContractInfo dereference them with !!.
     */
    private var teamId: String? = null
    private var stuffId: String? = null

    lateinit var mTitleTv: TextView
    lateinit var mStartDateTv: TextView
    lateinit var mEndDateTv: TextView
    private var binding: BizSignActivityInputContractInfoBinding? = null
    /**
     * Throws if read before initViews assigns binding, so every view access must come after that
     * call.
     */
    private val mBinding: BizSignActivityInputContractInfoBinding
        get() = binding!!
    /**
     * These are 1-based year, month and day values. The defaults are overwritten from server time
     * in initCurrentDate before the screen is shown.
     */
    private var selectedYear = 2020
    private var selectedMonth = 1
    private var selectedDay = 1
    /**
     * The default start date is replaced in initStartDate by server time minus six days.
     */
    private var startYear = 2020
    private var startMonth = 1
    private var startDay = 8
    private var endYear = 2021
    private var endMonth = 1
    private var endDay = 1

    /**
     * The presenter is exposed under the base type, so submit casts it back to
     * InputContractInfoPresenter.
     */
    override fun createPresenter(): MvpPresenter<InputContractInfoView> {
        return newPresenter()
    }

    protected fun newPresenter(): InputContractInfoPresenter {
        return InputContractInfoPresenter(this)
    }

    override fun contentView(): Int = R.layout.biz_sign_activity_input_contract_info

    /**
     * Order matters: initViews assigns the lateinit TextViews that initTitle and initDates write
     * to.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initTitle()
        parseIntentParams()
        initDates()
    }

    private fun initViews() {
        // The layout is inflated here and set as the content, instead of using the id from
        // contentView.
        binding = BizSignActivityInputContractInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        mTitleTv = mBinding.titleBarBinding.tvTitle
        mBinding.titleBarBinding.ivBack.setOnClickListener(this)
        mStartDateTv = mBinding.tvStartDate
        mEndDateTv = mBinding.tvEndDate
        mStartDateTv.setOnClickListener(this)
        mBinding.btnSubmit.setOnClickListener(this)
    }

    /**
     * Only the back icon, start date label and submit button have this listener, so the end date
     * cannot be tapped.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.tv_start_date -> showDatePicker()
            R.id.btn_submit -> submit()
            else -> {
            }
        }
    }

    private fun initTitle() {
        mTitleTv.text = getString(R.string.input_contract_info)
    }

    private fun parseIntentParams() {
        val params: Map<String, Any> = ARHelper.getParamsMapFromIntentByJson(intent)
        teamId = ARHelper.getStrFromParamsMap(params, TEAM_ID_KEY)
        stuffId = ARHelper.getStrFromParamsMap(params, "stuff_id")
        // Calling finish does not stop onCreate, so initDates still runs after this.
        if (teamId.isNullOrEmpty() || stuffId.isNullOrEmpty()) {
            finish()
        }
    }

    private fun initDates() {
        initCurrentDate()
        initStartDate()
        calcEndDate(selectedYear, selectedMonth, selectedDay)
    }

    /**
     * A non-positive NetFactory.serverTime falls back to device time, so the dates are always
     * taken from some clock.
     */
    private fun getServerTimeMillis(): Long {
        var serverTimeMillis = NetFactory.serverTime
        if (serverTimeMillis <= 0) {
            serverTimeMillis = System.currentTimeMillis()
        }
        return serverTimeMillis
    }

    private fun initCurrentDate() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = getServerTimeMillis()
        selectedYear = calendar[Calendar.YEAR]
        // Calendar.MONTH is 0-based, so one is added here. For example, 2024-03-05 is shown as
        // "2024.03.05".
        selectedMonth = calendar[Calendar.MONTH] + 1
        selectedDay = calendar[Calendar.DATE]
        mStartDateTv.text = String.format(
            Locale.getDefault(),
            "%d.%02d.%02d",
            selectedYear,
            selectedMonth,
            selectedDay
        )
    }

    private fun initStartDate() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = getServerTimeMillis()
        // Rolls back six days across month and year bounds; 2024-01-03 becomes 2023-12-28.
        calendar.add(Calendar.DATE, -6)
        startYear = calendar[Calendar.YEAR]
        startMonth = calendar[Calendar.MONTH] + 1
        startDay = calendar[Calendar.DATE]
    }

    /**
     * Worked example: 2024.03.15 plus one year is 2025.03.15, minus one day is 2025.03.14. For
     * 2024.02.29, adding a year clamps the date to 2025.02.28, and subtracting a day gives
     * 2025.02.27.
     */
    private fun calcEndDate(year: Int, month: Int, day: Int) {
        // month 为 1 起的月份, 结束日期 = 起始日期 +1年 -1天
        val calendar = Calendar.getInstance()
        // Converts the 1-based month back to Calendar's 0-based month. The time of day is kept
        // from now, which does not affect the date fields read below.
        calendar.set(year, month - 1, day)
        calendar.add(Calendar.YEAR, 1)
        calendar.add(Calendar.DATE, -1)
        endYear = calendar[Calendar.YEAR]
        endDay = calendar[Calendar.DATE]
        endMonth = calendar[Calendar.MONTH] + 1
        mEndDateTv.text = String.format(Locale.getDefault(), "%d.%02d.%02d", endYear, endMonth, endDay)
    }

    private fun showDatePicker() {
        val ctx = this
        val picker = DatePicker(ctx)
        picker.setCanceledOnTouchOutside(true)
        picker.setUseWeight(true)
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // The lower bound is 364 days before device time, and the upper bound below is 6 days
        // after. Together they allow a start up to about a year back and a week ahead.
        calendar.add(Calendar.DATE, -364)
        val minYear = calendar[Calendar.YEAR]
        val minMonth = calendar[Calendar.MONTH] + 1
        val minDay = calendar[Calendar.DATE]
        val maxCalendar = Calendar.getInstance()
        maxCalendar.time = Date()
        maxCalendar.add(Calendar.DATE, 6)
        val maxYear = maxCalendar[Calendar.YEAR]
        val maxMonth = maxCalendar[Calendar.MONTH] + 1
        val maxDay = maxCalendar[Calendar.DATE]
        picker.setRangeStart(minYear, minMonth, minDay)
        picker.setRangeEnd(maxYear, maxMonth, maxDay)
        // Opens on the last chosen date, which starts as the server date from initCurrentDate.
        picker.setSelectedItem(
            selectedYear,
            selectedMonth,
            selectedDay
        )
        picker.setResetWhileWheel(false)
        picker.setTopLineVisible(false)
        picker.setTextColor(
            ContextCompat.getColor(ctx, R.color.black_80),
            ContextCompat.getColor(ctx, R.color.black_40)
        )

        picker.setTextSize(21)
        picker.setLabelTextColor(ContextCompat.getColor(ctx, R.color.black_80))
        picker.setDividerColor(ContextCompat.getColor(ctx, R.color.dialog_date_picker_wheel_line))
        picker.setDividerRatio(0.2f)
        picker.setOffset(5)
        picker.setContentPadding(
            30,
            20
        )
        picker.getRootView().setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
        // Holds the label text built by whichever wheel last moved. The picker's getters return
        // strings, so the parts are joined unpadded and parsed with toInt.
        var firstRoute = ""
        picker.setOnWheelListener(object : DatePicker.OnWheelListener {

            // Each wheel callback updates only its own selected field, rewrites the start label,
            // and recomputes the end label from the picker's current year, month and day.
            override fun onYearWheeled(index: Int, year: String) {
                firstRoute = year + "." + picker.getSelectedMonth() + "." + picker.getSelectedDay()
                selectedYear = year.toInt()
                mStartDateTv.text = firstRoute
                calcEndDate(year.toInt(), picker.getSelectedMonth().toInt(), picker.getSelectedDay().toInt())
            }

            override fun onMonthWheeled(index: Int, month: String) {
                firstRoute = picker.getSelectedYear() + "." + month + "." + picker.getSelectedDay()
                selectedMonth = month.toInt()
                mStartDateTv.text = firstRoute
                calcEndDate(picker.getSelectedYear().toInt(), month.toInt(), picker.getSelectedDay().toInt())
            }

            override fun onDayWheeled(index: Int, day: String) {
                firstRoute = picker.getSelectedYear() + "." + picker.getSelectedMonth() + "." + day
                selectedDay = day.toInt()
                mStartDateTv.text = firstRoute
                calcEndDate(picker.getSelectedYear().toInt(), picker.getSelectedMonth().toInt(), day.toInt())
            }


        })
        picker.show()
    }

    private fun submit() {
        // Removing the dots turns "2024.03.05" into "20240305". The labels are the only source of
        // the submitted dates.
        val startDate = mStartDateTv.text.toString().trim().replace(".", "")
        val endDate = mEndDateTv.text.toString().trim().replace(".", "")
        // The presenter may be null, in which case nothing is sent.
        val presenter = mvpPresenter as InputContractInfoPresenter?
        presenter?.requestContractInfo(teamId!!, stuffId!!, startDate, endDate)
    }

    override fun showContractInfo(contractInfo: ContractInfo?) {
        // A missing result or an empty contract id is treated as failure, and the page closes
        // without routing.
        if (contractInfo == null || contractInfo.contractID.isNullOrEmpty()) {
            BossToastUtils.showShort(R.string.get_contract_info_failure)
            finish()
            return
        }
        // The map carries the ids, the contract id and state, and a from_type of 11 for the target
        // page.
        val paramsMap = HashMap<String, Any?>(4)
        paramsMap[TEAM_ID_KEY] = teamId!!
        paramsMap["stuff_id"] = stuffId!!
        paramsMap["contract_id"] = contractInfo!!.contractID!!
        paramsMap["state"] = contractInfo.state
        paramsMap["from_type"] = 11
        ARHelper.routerTo(paramsMap, "/sign/sign/show/activity")
        // Closes this page so that back navigation from the sign page skips the date entry.
        finish()
    }
}
