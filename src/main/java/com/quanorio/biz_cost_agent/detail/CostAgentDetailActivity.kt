/*
 * Works with CostAgentDetailPresenter in both directions. Clicks and the bank-number watcher call
 * it to load, look up, upload, submit, retract, expire or change the phone, and it answers through
 * the CostAgentDetailView callbacks below. state is set only through showActions and decides what
 * is editable, which buttons show and where the main button leads, so showActions runs again
 * whenever details arrive. Submitting validates the form; then uploadNext and the three upload
 * callbacks hand each pending picture to the presenter one at a time, before the request built
 * from card and the fields goes out.
 */
package com.quanorio.biz_cost_agent.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.lordebex.util.GsonUtils
import com.lordebex.util.ImageUtil
import com.lordebex.util.RegexUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.permission.MvpPermissionActivity
import com.quanorio.base_component.bean.bean.agent.CostAgentDetailsResponse
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.permission.PermissionHelper
import com.quanorio.base_ocr.ui.CameraFileHelper
import com.quanorio.biz_cost_agent.R
import com.quanorio.biz_cost_agent.databinding.BizCostAgentActivityUploadCardBinding
import com.quanorio.biz_cost_agent.detail.b.CostAgentDetailPresenter
import com.quanorio.biz_cost_agent.detail.b.CostAgentDetailView
import com.quanorio.biz_cost_agent.detail.card.CardInfo
import com.quanorio.biz_cost_agent.ui.dialog.ModifyPhoneDialog
import com.zalnotec.lib.linkage.ProvinceCitySelect
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * 服务费代收申请 (/agent/upload/activity, JSON {team_id, biz_district_id, stuff_id, page_state, _id}).
 * "Upload" fills a new application: the collector's ID card (front and back) and bank card through
 * OCR, which give the name, ID number, validity and card number; the bank is looked up from the
 * number; then branch, location and the collector's phone. The three pictures are uploaded in turn,
 * the application is submitted and its mandate opened for signing. "Read" shows the application _id
 * with what its state allows: created (1) goes on to the mandate, pending (50) is retracted, agreed
 * (100) is expired or its phone changed, rejected (20) or retracted (10) is corrected and sent again.
 */
class CostAgentDetailActivity : MvpPermissionActivity<CostAgentDetailView, CostAgentDetailPresenter>(),
    View.OnClickListener, CostAgentDetailView {

    private lateinit var binding: BizCostAgentActivityUploadCardBinding
    /**
     * This may be null; a null service leaves the agent phone in the dialog empty.
     */
    private val userService = ARHelper.getService("/user/login/service") as UserService?
    private var teamId: String? = null
    /**
     * districtId and stuffId, like teamId above, come from the route params. They must be present
     * by submit, since buildRequest and uploadNext unwrap them with !!.
     */
    private var districtId: String? = null
    private var stuffId: String? = null
    /**
     * This is the application's id. It comes from the route when reading, is replaced by the
     * server's id in showDetails and showSubmitResult, and is sent back as _id when correcting.
     */
    private var recordId: String? = null
    /**
     * Set by showDetails. It opens the mandate read-only for any state other than new, 1, 20 or
     * 10.
     */
    private var mandateId: String? = null
    private var collectPhone: String? = null
    /** The state of the application shown; null for a new one. */
    private var state: Int? = null
    /**
     * Derived by showActions: true for a new application and for states 20 and 10. It gates the
     * fields, the camera, the date and location pickers, and the bank lookup.
     */
    private var editable = true
    /**
     * The form. A picture taken waits in its *BitmapPath until uploaded; its key is then held by the
     * presenter ("" here), or, for an application being corrected, the key it had is kept.
     */
    private var card = CardInfo()
    /**
     * Holds the digits last sent for bank lookup, or empty. It is also the card number submitted,
     * so the request carries the looked-up number rather than the field's text.
     */
    private var lookedUpNumber = ""
    private var phoneDialog: ModifyPhoneDialog? = null

    override fun createPresenter(): CostAgentDetailPresenter = CostAgentDetailPresenter(this)

    override fun contentView(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizCostAgentActivityUploadCardBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        val params = ARHelper.getParamsMapFromIntentByJson(intent)
        teamId = ARHelper.getStrFromParamsMap(params, "team_id")
        districtId = ARHelper.getStrFromParamsMap(params, "biz_district_id")
        stuffId = ARHelper.getStrFromParamsMap(params, "stuff_id")
        recordId = ARHelper.getStrFromParamsMap(params, "_id")
        binding.includeTitle.tvTitle.text = getString(R.string.biz_cost_agent_title_upload)
        for (view in listOf(binding.includeTitle.ivBack, binding.rlFront, binding.rlBack, binding.rlHandCard,
                binding.clExpirationDate, binding.rlBankCardLocation, binding.tvChangePhone, binding.btnNext, binding.btnCancel)) {
            view.setOnClickListener(this)
        }
        binding.etBankCardNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Spaces are stripped, so a grouped number such as "1234 5678 9012 3456" counts as
                // 16 digits.
                val number = s.toString().replace(" ", "")
                // a whole card number (16 to 19 digits) is looked up once
                if (editable && number != lookedUpNumber) {
                    // Any changed number first clears the previous lookup and the bank name, so
                    // submit's bank name check fails until a fresh lookup answers.
                    lookedUpNumber = ""
                    binding.tvBankName.text = ""
                    // For example, 15 digits or a single letter leave the bank name empty and
                    // nothing is looked up, while 16 to 19 digits are sent once.
                    if (number.length in 16..19 && number.all { it.isDigit() }) {
                        lookedUpNumber = number
                        mvpPresenter?.queryBankCardInfo(number)
                    }
                }
            }
        })
        if ("Read" == ARHelper.getStrFromParamsMap(params, "page_state")) {
            showActions(-1)
            // The load is posted to the title view's queue. Meanwhile state -1 keeps the form
            // locked and both buttons hidden.
            binding.includeTitle.tvTitle.post { mvpPresenter?.loadDetails(teamId, recordId) }
        } else {
            showActions(null)
        }
    }

    /** What the application's state allows; -1 while it loads. */
    private fun showActions(state: Int?) {
        this.state = state
        // For example, state 50 is not editable, the cancel button reads retract and the main
        // button opens the mandate. State -1 is not editable and hides the main button.
        editable = state == null || state == 20 || state == 10
        for (field in listOf(binding.etIdcardName, binding.etBankCardNo, binding.etBranchName, binding.etAgentPhone)) {
            field.isEnabled = editable
        }
        binding.tvReject.visibility = if (state == 20) View.VISIBLE else View.GONE
        binding.tvChangePhone.visibility = if (state == 100) View.VISIBLE else View.GONE
        binding.btnCancel.visibility = if (state == 50 || state == 100) View.VISIBLE else View.GONE
        binding.btnCancel.setText(if (state == 50) R.string.biz_cost_agent_retract else R.string.biz_cost_agent_expire)
        binding.btnNext.visibility = if (state == -1 || state == -100) View.GONE else View.VISIBLE
        // The label matches onClick: a new application submits, 20 and 10 resubmit, 1 signs, and
        // any other state views the mandate.
        binding.btnNext.setText(when (state) {
            null -> R.string.biz_cost_agent_submit
            20, 10 -> R.string.biz_cost_agent_resubmit
            1 -> R.string.biz_cost_agent_sign_agent_protocol
            else -> R.string.biz_cost_agent_agent_protocol
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.rl_front -> capture("IDCardFront")
            R.id.rl_back -> capture("IDCardBack")
            R.id.rl_hand_card -> capture("bankCard")
            R.id.cl_expiration_date -> if (editable) showDatePicker(0)
            // The province and city labels are kept as a two-item list, which is sent as
            // bank_location and shown joined by a space.
            R.id.rl_bank_card_location -> if (editable) ProvinceCitySelect(this).setOnSelectListener { p, c, _ ->
                card.bankLocationList = listOf(p.label, c.label)
                binding.tvBankCardLocation.text = card.bankLocationList!!.joinToString(" ")
            }.dialog().show()
            R.id.tv_change_phone -> showPhoneDialog()
            R.id.btn_next -> when (state) {
                null, 20, 10 -> submit()
                // State 1 opens the mandate by application id for signing ("init"); later states
                // open it by mandateId, read-only.
                1 -> openMandate(hashMapOf("_id" to recordId, "page_state" to "init"))
                else -> openMandate(hashMapOf("contract_id" to mandateId, "page_state" to "Read"))
            }
            R.id.btn_cancel -> if (state == 50) mvpPresenter?.retractAgent(teamId, recordId) else mvpPresenter?.expireAgent(teamId, recordId)
        }
    }

    /** The OCR camera for an ID-card side or the bank card. */
    private fun capture(contentType: String) {
        if (!editable) return
        // The OCR screen opens only after storage and camera permission are granted; its result
        // returns through onActivityResult under REQUEST_OCR.
        requestWithPermissionCheck(false, false, "STORAGE_CAMERA", object : PermissionHelper.PermissionCheckCallBack {
            override fun onGrant() {
                // content_type tells the OCR screen which card to expect. onActivityResult
                // switches on the result's contentType extra.
                ARHelper.routerToWithJson(hashMapOf<String, Any?>("content_type" to contentType), "/ocr/boss/activity",
                    REQUEST_OCR, this@CostAgentDetailActivity)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_OCR || resultCode != Activity.RESULT_OK || data == null) return
        val recognized = GsonUtils.fromJson(data.getStringExtra("ocr_card"), com.quanorio.base_ocr.card.CardInfo::class.java) ?: return
        // The picture is read back from the camera's photo file and saved to the gallery. The
        // saved path, not the camera file, is what uploadNext later sends.
        val bitmap = ImageUtil.getBitmapFromCamera(CameraFileHelper.createPhotoFile(application).absolutePath)
        val path = if (bitmap == null) null else ImageUtil.saveImageToGallery(this, bitmap)
        // Without a saved copy, nothing from the recognition is applied, so the fields and the
        // picture stay as they were.
        if (path == null) {
            BossToastUtils.showShort(R.string.selected_photo_failure)
            return
        }
        when (data.getStringExtra("contentType")) {
            "IDCardFront" -> {
                binding.ivImage01.setImageBitmap(bitmap)
                card.frontBitmapPath = path
                // A new picture clears the key of the earlier one, so the pending path is what
                // uploadNext sends.
                card.idCardFront = null
                card.idNumber = recognized.idNumber
                binding.etIdcardName.setText(recognized.name)
                binding.tvIdcardNo.text = recognized.idNumber
            }
            "IDCardBack" -> {
                binding.ivImage02.setImageBitmap(bitmap)
                card.backBitmapPath = path
                card.idCardBack = null
                // Both dates are taken from the card's back as recognized and shown at once; the
                // picker can still change them.
                card.fromDate = recognized.signDate
                card.endDate = recognized.expiryDate
                showValidity()
            }
            else -> {
                // Any content type other than the two ID sides lands here as the bank card. A
                // recognized number is typed into the field, which triggers the lookup.
                binding.ivImage03.setImageBitmap(bitmap)
                card.bankBitmapPath = path
                card.bankCardFront = null
                recognized.bankCardNumber?.let { binding.etBankCardNo.setText(it) }
            }
        }
    }

    private fun showValidity() {
        // For example, 20200101 and 20300101 show as "2020.01.01 ~ 2030.01.01". The text is
        // cleared only when both dates are empty, so a single missing date shows as an empty side.
        binding.tvExpirationDate.text = if (card.fromDate.isNullOrEmpty() && card.endDate.isNullOrEmpty()) ""
            else "${dotted(card.fromDate)} ~ ${dotted(card.endDate)}"
    }

    /** The picker of the validity: a start and an end tab over the same year, month and day wheels. */
    private fun showDatePicker(position: Int) {
        // The picker's state lives in Ref holders shared with bindDatePickerViews, so the wheels'
        // callback and the tab buttons edit the same dates. Nothing reaches card until confirm.
        val startDate = Ref.ObjectRef<Any?>().apply { element = card.fromDate }
        val endDate = Ref.ObjectRef<Any?>().apply { element = card.endDate }
        val startLabel = Ref.ObjectRef<Any?>()
        val endLabel = Ref.ObjectRef<Any?>()
        val selectedTab = Ref.IntRef()
        val tabs = Ref.ObjectRef<Any?>()
        val picker = Ref.ObjectRef<Any?>()
        val view = TimePickerBuilder(this) { date, _ ->
            // the wheels' date goes to the tab they edit
            val text = SimpleDateFormat(DAY, Locale.US).format(date)
            val label = (if (selectedTab.element == 0) startLabel else endLabel).element as TextView?
            (if (selectedTab.element == 0) startDate else endDate).element = text
            label?.text = dotted(text)
        }
            .setDate(calendarOf(startDate.element as String?))
            .setLayoutRes(R.layout.biz_cost_agent_pickerview_health_time,
                DatePickerCustomLayout(startDate, endDate, startLabel, endLabel, selectedTab, 0, tabs, picker, this, position))
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "", "", "")
            .isCenterLabel(false)
            .build()
        // The picker is stored after build so the layout's tab and confirm handlers, bound while
        // building, can reach it. Until then they find null and do nothing.
        picker.element = view
        view.show()
    }

    /**
     * The validity picked for the row at [position] (the ID card's, the only one): both dates, the
     * start not after the end. False keeps the picker open.
     */
    private fun onDatesPicked(position: Int, start: String?, end: String?): Boolean {
        if (start.isNullOrEmpty() || end.isNullOrEmpty()) {
            BossToastUtils.showShort(R.string.biz_cost_agent_please_select_validity)
            return false
        }
        // Same-length yyyyMMdd strings compare as dates, for example "20240315" > "20231231". The
        // long-term end is never compared.
        if (end != LONG_TERM && start > end) {
            BossToastUtils.showShort(R.string.expiration_date_tips9)
            return false
        }
        card.fromDate = start
        card.endDate = end
        showValidity()
        return true
    }

    private fun showPhoneDialog() {
        val dialog = phoneDialog ?: ModifyPhoneDialog(this).also { phoneDialog = it }
        // The dialog shows the agent's own login phone and the collector's current phone. Confirm
        // sends the new phone and waits for onPhoneUpdated to close the dialog.
        dialog.setAgentPhone(userService?.getAccountLogin()?.phone ?: "")
        dialog.setCurrentPhone(collectPhone ?: "")
        dialog.setConfirmListener(object : ModifyPhoneDialog.ConfirmListener {
            override fun onCancel() {
                dialog.dismiss()
            }

            override fun onConfirm(mobile: String) {
                mvpPresenter?.updateCollectPhone(recordId, mobile, teamId)
            }
        })
        dialog.show()
    }

    private fun submit() {
        val name = binding.etIdcardName.text.toString().trim()
        val phone = binding.etAgentPhone.text.toString().trim()
        // The checks run in this order and only the first failure is shown. A picture counts as
        // present when it was taken but not yet uploaded, or when a key is kept.
        val message = when {
            card.frontBitmapPath == null && card.idCardFront == null -> R.string.biz_cost_agent_please_upload_id_card_front
            card.backBitmapPath == null && card.idCardBack == null -> R.string.biz_cost_agent_please_upload_id_card_back
            card.bankBitmapPath == null && card.bankCardFront == null -> R.string.biz_cost_agent_please_upload_bank_card
            name.isEmpty() -> R.string.biz_cost_agent_please_input_name
            // The ID number comes only from OCR, so a failing number asks for a new photo rather
            // than an edit.
            !RegexUtils.checkIdCard(card.idNumber) -> R.string.biz_cost_agent_please_take_id_card_again
            // The start must be all digits; the end may be LONG_TERM or all digits. For example,
            // 20200101 to LONG_TERM passes, and an empty start fails.
            card.fromDate?.takeIf { it.isNotEmpty() }?.all { it.isDigit() } != true || card.endDate.isNullOrEmpty()
                || (card.endDate != LONG_TERM && !card.endDate!!.all { it.isDigit() }) -> R.string.biz_cost_agent_please_select_validity
            // An empty bank name means the lookup failed or has not answered yet, so the number
            // must be entered again.
            binding.tvBankName.text.isNullOrEmpty() -> R.string.biz_cost_agent_get_bank_name_failure_repeat_input_bank_no
            binding.etBranchName.text.isNullOrBlank() -> R.string.biz_cost_agent_please_input_branch_name
            card.bankLocationList.isNullOrEmpty() -> R.string.biz_cost_agent_please_select_location
            !RegexUtils.checkMobile(phone) -> R.string.hint_mobile_format_is_not_correct
            else -> 0
        }
        if (message != 0) {
            BossToastUtils.showShort(message)
            return
        }
        showLoadingView()
        uploadNext()
    }

    /** The pictures taken are uploaded in turn (ID front, back, bank card), then the application goes. */
    private fun uploadNext() {
        // Each call sends one picture, the front before the back before the bank card. Each upload
        // callback clears its path and calls here again, so with the front and the bank card
        // pending, the order is front, bank card, then submit.
        when {
            card.frontBitmapPath != null -> mvpPresenter?.uploadPhoto(this, card.frontBitmapPath!!, 0, teamId!!)
            card.backBitmapPath != null -> mvpPresenter?.uploadPhoto(this, card.backBitmapPath!!, 1, teamId!!)
            card.bankBitmapPath != null -> mvpPresenter?.uploadPhoto(this, card.bankBitmapPath!!, 2, teamId!!)
            else -> mvpPresenter?.submitCostAgent(buildRequest())
        }
    }

    private fun buildRequest(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        recordId?.let { map["_id"] = it }
        map["team_id"] = teamId!!
        map["biz_district_id"] = districtId!!
        map["staff_id"] = stuffId!!
        // pictures kept from the application being corrected
        card.idCardFront?.takeIf { it.isNotEmpty() }?.let { map["collect_id_card_front"] = it }
        card.idCardBack?.takeIf { it.isNotEmpty() }?.let { map["collect_id_card_back"] = it }
        card.bankCardFront?.takeIf { it.isNotEmpty() }?.let { map["bank_card_front"] = it }
        map["card_holder_name"] = binding.etIdcardName.text.toString().trim()
        map["collect_id_card_no"] = card.idNumber!!
        // Dates are sent as numbers, for example "20240315" as 20240315; submit has already
        // checked that they are all digits.
        map["from_date"] = card.fromDate!!.toInt()
        // The long-term end is sent as LONG_TERM_DATE, which showDetails turns back into
        // LONG_TERM.
        map["end_date"] = if (card.endDate == LONG_TERM) LONG_TERM_DATE else card.endDate!!.toInt()
        // The number is sent as the digits last looked up, with spaces removed, rather than as the
        // field's text.
        map["card_holder_bank_card_no"] = lookedUpNumber
        map["bank_branch"] = binding.tvBankName.text.toString()
        map["bank_branch_name"] = binding.etBranchName.text.toString().trim()
        map["bank_location"] = card.bankLocationList!!
        map["collect_phone"] = binding.etAgentPhone.text.toString().trim()
        return map
    }

    override fun onIdCardFrontUploaded() {
        card.frontBitmapPath = null
        // The empty key keeps submit's picture check passing and keeps buildRequest from sending a
        // key. uploadNext then moves on to the next picture.
        card.idCardFront = ""
        uploadNext()
    }

    override fun onIdCardBackUploaded() {
        card.backBitmapPath = null
        card.idCardBack = ""
        uploadNext()
    }

    override fun onBankCardFrontUploaded() {
        card.bankBitmapPath = null
        card.bankCardFront = ""
        uploadNext()
    }

    /** The application is made: its mandate is signed next. */
    override fun showSubmitResult(response: CostAgentDetailsResponse) {
        recordId = response.id
        openMandate(hashMapOf("_id" to recordId, "page_state" to "init"))
        finish()
    }

    /** The form stays as it was; pictures already uploaded are not sent again. */
    override fun onSubmitFailed() {
    }

    override fun showDetails(response: CostAgentDetailsResponse) {
        recordId = response.id
        mandateId = response.collectMandateId
        collectPhone = response.collectPhone
        card.idNumber = response.collectIdCardNo
        card.fromDate = response.fromDate?.toString()
        card.endDate = response.endDate?.let { if (it == LONG_TERM_DATE) LONG_TERM else it.toString() }
        // Stored keys count as present pictures, so a correction does not need them taken again.
        card.idCardFront = response.collectIdCardFront
        card.idCardBack = response.collectIdCardBack
        card.bankCardFront = response.bankCardFront
        card.bankLocationList = response.bankLocationList
        // the number shown is the one looked up already
        lookedUpNumber = response.cardHolderBankCardNo ?: ""
        binding.etIdcardName.setText(response.cardHolderName)
        binding.tvIdcardNo.text = response.collectIdCardNo
        showValidity()
        // This is set after lookedUpNumber, so the watcher sees an unchanged number and does not
        // look it up again.
        binding.etBankCardNo.setText(lookedUpNumber)
        binding.tvBankName.text = response.bankBranch
        binding.etBranchName.setText(response.bankBranchName)
        binding.tvBankCardLocation.text = response.bankLocationList?.joinToString(" ")
        binding.etAgentPhone.setText(response.collectPhone)
        binding.tvReject.text = getString(R.string.biz_cost_agent_reject_reason, response.note ?: "")
        for ((url, view) in listOf(response.collectIdCardFrontUrl to binding.ivImage01,
                response.collectIdCardBackUrl to binding.ivImage02, response.bankCardFrontUrl to binding.ivImage03)) {
            Glide.with(this).load(url).error(R.mipmap.base_resources_ic_load_failed).dontAnimate().into(view)
        }
        // This runs last, so the fields filled above are locked or unlocked to match the state.
        showActions(response.state)
    }

    /** Retracted or expired: back to the list, which loads again. */
    override fun onAgentUpdated() {
        finish()
    }

    /**
     * Clearing lookedUpNumber lets the same number be looked up again once it is retyped. The
     * empty text is itself too short to look up.
     */
    override fun resetBankInput() {
        lookedUpNumber = ""
        binding.etBankCardNo.setText("")
        binding.tvBankName.text = ""
    }

    override fun showBankName(bankName: String) {
        binding.tvBankName.text = bankName
    }

    /**
     * Reloading brings the new phone into collectPhone and into the form.
     */
    override fun onPhoneUpdated() {
        phoneDialog?.dismiss()
        mvpPresenter?.loadDetails(teamId, recordId)
    }

    private fun openMandate(params: HashMap<String, String?>) {
        params["team_id"] = teamId
        ARHelper.routerToWithJson(params, "/agent/sign/Details/activity")
    }

    companion object {
        private const val REQUEST_OCR = 2005
        private const val DAY = "yyyyMMdd"
        /** An ID card valid for life; sent as the last day there is. */
        private const val LONG_TERM = "长期"
        private const val LONG_TERM_DATE = 99990101

        /** "20240315" as "2024.03.15"; "长期" and other text as it is. */
        private fun dotted(date: String?): String =
            if (date != null && date.length == 8 && date.all { it.isDigit() }) "${date.substring(0, 4)}.${date.substring(4, 6)}.${date.substring(6)}"
            else date ?: ""

        private fun calendarOf(date: String?): Calendar {
            val calendar = Calendar.getInstance()
            if (date != null && date.length == 8 && date.all { it.isDigit() }) {
                calendar.time = SimpleDateFormat(DAY, Locale.US).parse(date)!!
            }
            return calendar
        }

        /**
         * The picker's own layout (DatePickerCustomLayout): the start and end tabs with their dates
         * ([startDate], [endDate] as yyyyMMdd, shown in [startLabel], [endLabel]), [selectedTab] the
         * one the wheels edit, opening on [tabIndex]; a tab tapped keeps the wheels' date for the tab
         * left and turns the wheels to its own. [tabs] holds the two tab buttons, [picker] the picker
         * (set once built); confirm hands both dates to the row at [position].
         */
        @JvmStatic
        fun bindDatePickerViews(startDate: Ref.ObjectRef<Any?>, endDate: Ref.ObjectRef<Any?>, startLabel: Ref.ObjectRef<Any?>,
                                endLabel: Ref.ObjectRef<Any?>, selectedTab: Ref.IntRef, tabIndex: Int, tabs: Ref.ObjectRef<Any?>,
                                picker: Ref.ObjectRef<Any?>, activity: CostAgentDetailActivity, position: Int, v: View?) {
            val view = v ?: return
            val buttons = listOf(view.findViewById<Button>(R.id.btn_start), view.findViewById<Button>(R.id.btn_end))
            tabs.element = buttons
            startLabel.element = view.findViewById<TextView>(R.id.tv_start_date).apply { text = dotted(startDate.element as String?) }
            endLabel.element = view.findViewById<TextView>(R.id.tv_end_date).apply { text = dotted(endDate.element as String?) }
            // The order matters: returnData must run while selectedTab still names the old tab, or
            // the wheels' date would land in the new tab.
            val select = { tab: Int ->
                (picker.element as TimePickerView?)?.returnData()
                selectedTab.element = tab
                @Suppress("UNCHECKED_CAST")
                (tabs.element as List<Button>).forEachIndexed { i, button -> button.isSelected = i == tab }
                (picker.element as TimePickerView?)?.setDate(calendarOf((if (tab == 0) startDate else endDate).element as String?))
            }
            buttons[0].setOnClickListener { select(0) }
            buttons[1].setOnClickListener { select(1) }
            // This runs while the picker is still being built, so picker is null and only the
            // selection and the highlight take effect.
            select(tabIndex)
            view.findViewById<View>(R.id.tv_cancel).setOnClickListener { (picker.element as TimePickerView?)?.dismiss() }
            view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
                val shown = picker.element as TimePickerView? ?: return@setOnClickListener
                // returnData first commits what the wheels show, so a date that was turned but not
                // yet committed by a tab switch still counts.
                shown.returnData()
                if (activity.onDatesPicked(position, startDate.element as String?, endDate.element as String?)) shown.dismiss()
            }
        }
    }
}
