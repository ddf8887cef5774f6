/*
 * Collects an archive form (frequent address, emergency contact phone, education and two dates),
 * validates it, and passes it to CreateArchivePresenter.createArchive, closing the screen when
 * onArchiveCreated is called back. onCreate builds the views from the binding, registers with
 * EventBus, reads the invitation id and merchant name from the intent, and fills name and phone
 * from the logged-in account. Education arrives as an EducationEvent delivered on the main thread.
 * Dates come from a DatePicker whose wheel listener and confirm button share one mutable date
 * string. submit checks fields in a fixed order and stops with a toast at the first failure.
 */
package com.quanorio.biz_archive.archive.create

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.qqtheme.framework.picker.DatePicker
import com.lordebex.util.BossDateUtils
import com.lordebex.util.RegexUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.MvpActivity
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.bean.bean.event.EducationEvent
import com.quanorio.base_component.net.NetFactory
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.biz_archive.R
import com.quanorio.biz_archive.archive.create.createarchive.CreateArchivePresenter
import com.quanorio.biz_archive.archive.create.createarchive.CreateArchiveView
import com.quanorio.biz_archive.databinding.BizArchiveActivityCreateArchiveBinding
import com.quanorio.biz_archive.education.EducationPopup
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

class CreateArchiveActivity : MvpActivity<CreateArchiveView, MvpPresenter<CreateArchiveView>>(), View.OnClickListener,CreateArchiveView {
    private var binding: BizArchiveActivityCreateArchiveBinding? = null
    lateinit var mTitleTv: TextView
    lateinit var mMerchantNameTv: TextView
    lateinit var mName: TextView
    lateinit var mMobileNo: TextView
    lateinit var mAreaEt: EditText
    lateinit var mPhoneEt: EditText
    lateinit var mEducationTv: TextView
    lateinit var mInternalRecomTv: TextView
    lateinit var mPlatformIDEt: EditText
    lateinit var mCooperationDateTv: TextView
    lateinit var mEffectiveDateTv: TextView
    private var educationPicker: EducationPopup? = null
    private var pendingText: String? = null
    /**
     * Which date field the open picker edits, either DATE_TYPE_COOPERATION or DATE_TYPE_EFFECTIVE;
     * onClick sets it before showDatePicker, and the confirm handler reads it.
     */
    private var dateType = 0
    /**
     * Read from the intent in parseIntent; submit requires it to be non-null.
     */
    private var teamInvitationId: String? = null
    private var merchantName: String? = null
    /**
     * Holds the last confirmed picker string in year.month.day form.
     */
    private var selectedDate: String? = ""
    /**
     * Looked up by route path when the activity is constructed; if it is null, fillUserInfo leaves
     * the account fields empty.
     */
    private var userService: UserService? = ARHelper.getService("/user/login/service") as UserService?

    override fun createPresenter(): MvpPresenter<CreateArchiveView> {
        // The presenter made here is the one submit later casts back to CreateArchivePresenter.
        return newPresenter()
    }

    override fun contentView(): Int {
        return R.layout.biz_archive_activity_create_archive
    }

    protected fun newPresenter(): CreateArchivePresenter {
        return CreateArchivePresenter(this)
    }

    /**
     * initViews must run before initTitle and fillUserInfo because they use the lateinit views.
     * parseIntent must run before fillUserInfo because fillUserInfo shows merchantName.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        EventBus.getDefault().register(this)
        initTitle()
        parseIntent()
        fillUserInfo()
    }

    private fun initViews() {
        binding = BizArchiveActivityCreateArchiveBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)
        mTitleTv = binding!!.includeTitle.tvTitle
        binding!!.includeTitle.ivBack.setOnClickListener(this)
        mName = binding!!.tvName
        mMerchantNameTv = binding!!.tvMerchantName
        mMobileNo = binding!!.tvMobileNo
        mAreaEt = binding!!.etArea
        mPhoneEt = binding!!.etPhone
        mEducationTv = binding!!.tvEducation
        mInternalRecomTv = binding!!.tvInternalRecommendation
        mPlatformIDEt = binding!!.etTripartitePlatformId
        mCooperationDateTv = binding!!.tvCooperationDate
        mEffectiveDateTv = binding!!.tvContractEffectiveDate
        binding!!.rlEducation.setOnClickListener(this)
        binding!!.btnSave.setOnClickListener(this)
        mCooperationDateTv.setOnClickListener(this)
        mEffectiveDateTv.setOnClickListener(this)
    }
    /**
     * Matches the register call in onCreate so the bus stops delivering events to a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.iv_back) {
            finish()
        } else if (id == R.id.rl_education) {
            onEducationClick()
        } else if (id == R.id.tv_cooperation_date) {
            dateType = DATE_TYPE_COOPERATION
            showDatePicker()
        } else if (id == R.id.tv_contract_effective_date) {
            dateType = DATE_TYPE_EFFECTIVE
            showDatePicker()
        } else if (id == R.id.btn_save) {
            submit()
        }
    }

    private fun initTitle() {
        mTitleTv.text = getString(R.string.archive_info)
    }

    private fun parseIntent() {
        // A missing extra or one of another type gives null through the as? casts instead of
        // throwing, leaving both fields null.
        val map = intent.getSerializableExtra("map_params") as? HashMap<*, *>
        teamInvitationId = map?.get(TEAM_INVITATION_ID_KEY) as? String
        merchantName = map?.get(MERCHANT_NAME_KEY) as? String
    }

    private fun fillUserInfo() {
        // With no login account the method returns early, so even the merchant name stays unset.
        val login = userService?.getAccountLogin() ?: return
        mMerchantNameTv.setText(merchantName)
        mName.setText(login.name)
        mMobileNo.setText(login.phone)
        // Starts input at the address field, which is also the first one submit checks.
        mAreaEt.requestFocus()
    }

    private fun onEducationClick() {
        // The popup is created once and reused; before each show it receives the currently
        // displayed education text.
        if (educationPicker == null) {
            educationPicker = EducationPopup(this)
        }
        educationPicker!!.selectEducation(mEducationTv.text.toString().trim())
        educationPicker!!.show()
    }

    /**
     * Empty text keeps the old text and only switches to the light colour. Non-empty text is shown
     * in the dark colour.
     */
    private fun setEducationText(text: String?) {
        if (TextUtils.isEmpty(text)) {
            mEducationTv.setTextColor(ContextCompat.getColor(this, R.color.text_color_main_light))
        } else {
            mEducationTv.text = text
            mEducationTv.setTextColor(ContextCompat.getColor(this, R.color.text_color_main_dark))
        }
    }

    private fun showDatePicker() {//时间选择器
        // Server time is used when it is positive; otherwise the device clock is used.
        var time = NetFactory.serverTime
        if (time <= 0) {
            time = System.currentTimeMillis()
        }
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(time)
        val y = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so adding 1 gives a month from 1 to 12.
        val m = calendar[Calendar.MONTH] + 1
        val d = calendar[Calendar.DAY_OF_MONTH]
        val picker = DatePicker(this)
        picker.setCanceledOnTouchOutside(true)
        picker.setUseWeight(true)
        // Allows exactly one year back up to today. For today y/m/d the range is (y-1)/m/d through
        // y/m/d, and today is preselected.
        picker.setRangeStart(y - 1, m, d)
        picker.setRangeEnd(y, m, d)
        picker.setSelectedItem(y, m, d)
        picker.setResetWhileWheel(false)
        picker.setTopLineVisible(false)
        picker.setTextColor(
            ContextCompat.getColor(this, R.color.black_80),
            ContextCompat.getColor(this, R.color.black_40),
        )
        picker.setTextSize(21)

        picker.setLabelTextColor(ContextCompat.getColor(this, R.color.black_80))
        picker.setDividerColor(ContextCompat.getColor(this, R.color.dialog_date_picker_wheel_line))
        picker.setDividerRatio(0.2f)
        picker.setOffset(5)
        picker.setContentPadding(30, 20)
        picker.getRootView().setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        val header =
            layoutInflater.inflate(R.layout.layout_date_picker_header, null)
        val tvCancel = header.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = header.findViewById<TextView>(R.id.tv_confirm)
        header.findViewById<RelativeLayout>(R.id.rl_date_show).visibility = View.GONE
        // A shared holder lets the confirm lambda and DatePickerListener read and write the same
        // string. It starts from the initial selection, so confirming without turning a wheel
        // yields today.
        val startDate = Ref.ObjectRef<String>()
        startDate.element = picker.getSelectedYear() + "." + picker.getSelectedMonth() + "." + picker.getSelectedDay()
        tvCancel.setOnClickListener(View.OnClickListener { view -> picker.dismiss() })
        tvConfirm.setOnClickListener(View.OnClickListener {
            selectedDate = startDate.element
            // Confirming the cooperation date also fills the effective date with the same value.
            // Confirming an effective date earlier than the cooperation date keeps the picker open
            // after the toast.
            if (dateType == DATE_TYPE_COOPERATION) {
                setDateText(mCooperationDateTv, startDate.element!!)
                setDateText(mEffectiveDateTv, startDate.element!!)
                picker.dismiss()
            } else {
                //如果失效时间小于当前合作时间
                val isOrderRight = isDateOrderValid(
                    mCooperationDateTv.text.toString(),
                    startDate.element!!
                )
                if (isOrderRight) {
                    setDateText(mEffectiveDateTv, startDate.element!!)
                    picker.dismiss()
                }
            }
        })
        picker.setHeaderView(header)
        picker.setOnWheelListener(DatePickerListener(startDate, picker))
        picker.show()
    }

    /**
     * Formatting with %s returns the text unchanged. The dark colour marks the field as filled.
     */
    private fun setDateText(textView: TextView, text: String) {
        var text = text
        text = String.format("%s", text)
        textView.setText(text)
        textView.setTextColor(ContextCompat.getColor(this, R.color.text_color_main_dark))
    }

    /**
     * Parses both strings with dateFormat_3 and compares the times. Equal dates pass; only an end
     * strictly before the start fails and shows the toast.
     */
    private fun isDateOrderValid(start: String, end: String): Boolean {
        if (BossDateUtils.getTimeChina(
            start,
                BossDateUtils.dateFormat_3
            ) > BossDateUtils.getTimeChina(end, BossDateUtils.dateFormat_3)
        ) {
            BossToastUtils.showShort(R.string.expiration_date_tips9)
            return false
        }
        return true
    }

    /**
     * Each callback takes the moved wheel's new value from its argument and reads the other two
     * parts from the picker, keeping startDate in year.month.day order.
     */
    private class DatePickerListener internal constructor(
        private val startDate: Ref.ObjectRef<String>,
        private val picker: DatePicker
    ) :
        DatePicker.OnWheelListener {
        override fun onYearWheeled(index: Int, year: String) {
            startDate.element = year + "." + picker.getSelectedMonth() + "." + picker.getSelectedDay()
        }

        override fun onMonthWheeled(index: Int, month: String) {
            startDate.element = picker.getSelectedYear() + "." + month + "." + picker.getSelectedDay()
        }

        override fun onDayWheeled(index: Int, day: String) {
            startDate.element = picker.getSelectedYear() + "." + picker.getSelectedMonth() + "." + day
        }
    }

    /**
     * Any failed check shows its toast and returns, so nothing reaches the presenter until every
     * field passes.
     */
    private fun submit() {
        val area = mAreaEt.text.toString().trim()
        val phone = mPhoneEt.text.toString().trim()
        val education = mEducationTv.text.toString().trim()
        val cooperationDate = mCooperationDateTv.text.toString().trim()
        val effectiveDate = mEffectiveDateTv.text.toString().trim()
        if (TextUtils.isEmpty(area)) {
            BossToastUtils.showShort(R.string.create_archive_tips1)
            return
        }
        if (TextUtils.isEmpty(phone)) {
            BossToastUtils.showShort(R.string.create_archive_tips2)
            return
        }
        // The format check runs only after the emptiness check, so an empty phone gets the more
        // specific message.
        if (!RegexUtils.checkMobileWithSpace(phone)) {
            BossToastUtils.showShort(R.string.hint_mobile_format_is_not_correct)
            return
        }
        if (TextUtils.isEmpty(education)) {
            BossToastUtils.showShort(R.string.create_archive_tips3)
            return
        }
        // The text of expiration_date_tips11 is treated the same as an empty field.
        if (TextUtils.isEmpty(cooperationDate) || cooperationDate == getString(
                R.string.expiration_date_tips11
            )
        ) {
            BossToastUtils.showShort(R.string.create_archive_tips5)
            return
        }
        if (TextUtils.isEmpty(effectiveDate) || effectiveDate == getString(R.string.expiration_date_tips11)) {
            BossToastUtils.showShort(R.string.create_archive_tips6)
            return
        }
        val params = HashMap<String, Any>()
        // The !! makes submit throw if the intent carried no invitation id.
        params[TEAM_INVITATION_ID_KEY] = (teamInvitationId)!!
        params["often_address"] = area
        params["emergency_contact_phone"] = phone
        params["education"] = education
        // Dots are stripped and the rest is parsed as an Int, so the text 2023.05.07 becomes
        // 20230507.
        params["entry_date"] = cooperationDate.replace(".", "").toInt()
        params["signed_date"] = effectiveDate.replace(".", "").toInt()
        // If the presenter is null, the request is silently skipped.
        val presenter =
            mvpPresenter as CreateArchivePresenter?
        presenter?.createArchive(params)
    }

    /**
     * Runs on the main thread, so the view update is allowed whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EducationEvent) {
        setEducationText(event.education)
    }

    companion object {
        private val TAG: String = CreateArchiveActivity::class.java.simpleName
        private const val MERCHANT_NAME_KEY = "merchant_name"
        private const val TEAM_INVITATION_ID_KEY = "team_invitation_id"
        /**
         * Values for dateType; only the cooperation value is tested, and any other value takes the
         * effective-date branch.
         */
        private const val DATE_TYPE_COOPERATION = 0
        private const val DATE_TYPE_EFFECTIVE = 1
    }

    /**
     * Closes the form once the presenter reports the archive was created.
     */
    override fun onArchiveCreated() {
         finish()
    }

}
