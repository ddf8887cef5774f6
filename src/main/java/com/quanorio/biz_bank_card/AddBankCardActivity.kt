/*
 * Screen for adding or changing a bank card. The user photographs the card through the OCR screen,
 * which fills the card number, and a full number starts a bank-name lookup through the presenter.
 * Holder, branch and a province and city choice complete the form. The submit button checks the
 * fields in order, asks for confirmation in a dialog and then has the presenter upload the photo
 * and submit the card. The presenter answers through showBankName, clearCardNumber and
 * showTeamInfo.
 */
package com.quanorio.biz_bank_card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.lordebex.util.GsonUtils
import com.lordebex.util.ImageUtil
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.permission.MvpPermissionActivity
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.permission.PermissionHelper
import com.quanorio.base_ocr.card.CardInfo
import com.quanorio.base_ocr.ui.CameraFileHelper
import com.quanorio.biz_bank_card.databinding.BizBankCardActivityAddBackCardBinding
import com.quanorio.biz_bank_card.mvp.BankCardPresenter
import com.quanorio.biz_bank_card.mvp.BankCardView
import com.quanorio.biz_bank_card.view.dialog.BankCardChangeSuccessDialog
import com.quanorio.biz_bank_card.view.dialog.BankCardSubmitCheckDialog
import com.zalnotec.lib.linkage.ProvinceCitySelect

/**
 * 添加/修改银行卡 (/bank_card/upload/activity {from_type, state}): the card picture through OCR (which
 * fills the number), the bank name looked up from the number, holder, branch and location, a check
 * dialog, then the picture upload and the card submit. A changed card shows the teams it applies to;
 * a first card goes on to the completed page.
 */
class AddBankCardActivity : MvpPermissionActivity<BankCardView, BankCardPresenter>(), View.OnClickListener,
    BankCardView {

    private lateinit var binding: BizBankCardActivityAddBackCardBinding
    private val userService = ARHelper.getService("/user/login/service") as UserService?
    private var fromType: Int? = null
    /**
     * Gallery path of the card photo from the last OCR result; submit is refused while it is null.
     */
    private var frontPath: String? = null
    /**
     * Province and city labels, in that order; empty until the location dialog returns.
     */
    private var location: List<String> = emptyList()
    /**
     * Spaceless digits of the number last sent for a bank-name lookup, or empty when none is held.
     * This value, not the field text, is the number submitted.
     */
    private var lookedUpNumber = ""

    override fun createPresenter(): BankCardPresenter = BankCardPresenter(this)

    /**
     * The layout comes from the view binding set in onCreate, not from a layout id.
     */
    override fun contentView(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizBankCardActivityAddBackCardBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Kept only to pass on to the completed page in showTeamInfo.
        fromType = ARHelper.getIntFromParamsMap(ARHelper.getParamsMap(intent), "from_type")
        binding.titleBar.tvTitle.text = getString(R.string.complete_bankcard)
        binding.titleBar.ivBack.setOnClickListener(this)
        binding.frontLayout.setOnClickListener(this)
        binding.bankCardLocationLayout.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
        // Prefilled from the signed-in account; with no user service or account, setText(null)
        // leaves the field empty.
        binding.cardHolderName.setText(userService?.getAccountLogin()?.name)
        binding.bankCardNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // "1234 5678 9012 3456" becomes 16 digits and is looked up. The same digits with
                // other spacing match lookedUpNumber, so no new lookup is sent.
                val number = s.toString().replace(" ", "")
                // a whole card number (16 to 19 digits) is looked up once; any other change drops the lookup
                if (number != lookedUpNumber) {
                    lookedUpNumber = ""
                    binding.bankName.text = ""
                    if (number.length in 16..19 && number.all { it.isDigit() }) {
                        lookedUpNumber = number
                        mvpPresenter?.verifyBankCard(number)
                    }
                }
            }
        })
    }

    override fun onClick(view: View) {
        when (view) {
            binding.titleBar.ivBack -> finish()
            // Camera and storage permission come first, then the OCR screen opens with request
            // code 2005, whose result onActivityResult reads.
            binding.frontLayout -> requestWithPermissionCheck(false, false, "STORAGE_CAMERA",
                object : PermissionHelper.PermissionCheckCallBack {
                    override fun onGrant() {
                        ARHelper.routerToWithJson(hashMapOf<String, Any?>("content_type" to "bankCard"),
                            "/ocr/boss/activity", 2005, this@AddBankCardActivity)
                    }
                })
            // Keeps the labels of the chosen province and city; the third argument is ignored.
            binding.bankCardLocationLayout -> ProvinceCitySelect(this).setOnSelectListener { p, c, _ ->
                location = listOf(p.label, c.label)
                binding.bankCardLocation.text = location.joinToString(" ")
            }.dialog().show()
            binding.submitButton -> checkAndConfirm()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with data for the OCR request is handled.
        if (requestCode != 2005 || resultCode != Activity.RESULT_OK || data == null) return
        val card = GsonUtils.fromJson(data.getStringExtra("ocr_card"), CardInfo::class.java)
        // The photo is read back from the file CameraFileHelper.createPhotoFile names and saved to
        // the gallery. The saved path is what gets uploaded.
        val bitmap = ImageUtil.getBitmapFromCamera(CameraFileHelper.createPhotoFile(application).absolutePath)
        if (bitmap != null) {
            binding.frontImage.setImageBitmap(bitmap)
            frontPath = ImageUtil.saveImageToGallery(this, bitmap)
        }
        // Setting the number runs the text watcher, which starts the bank-name lookup for a full
        // number.
        card?.bankCardNumber?.let { binding.bankCardNo.setText(it) }
    }

    private fun checkAndConfirm() {
        // The first failing check in this order picks the toast, and 0 means every field passed.
        // An empty bank name means no lookup result is shown.
        val message = when {
            frontPath == null -> R.string.biz_bank_card_please_upload_bank_card_photo
            binding.bankName.text.isNullOrEmpty() -> R.string.biz_bank_card_get_bank_name_failure_repeat_input_bank_no
            binding.cardHolderName.text.isNullOrBlank() -> R.string.biz_bank_card_please_input_card_holder_name
            binding.branchName.text.isNullOrBlank() -> R.string.biz_bank_card_please_input_branch_name
            location.isEmpty() -> R.string.biz_bank_card_please_select_location
            else -> 0
        }
        if (message != 0) {
            BossToastUtils.showShort(message)
            return
        }
        val dialog = BankCardSubmitCheckDialog(this)
        dialog.setListener(object : BankCardSubmitCheckDialog.SubmitCheckListener {
            override fun onConfirm() {
                dialog.dismiss()
                showLoadingView()
                // frontPath was checked non-null above. The holder and branch are sent trimmed,
                // and the number is lookedUpNumber.
                mvpPresenter?.uploadCardPhoto(frontPath!!, lookedUpNumber, binding.cardHolderName.text.toString().trim(),
                    binding.bankName.text.toString(), binding.branchName.text.toString().trim(), location, this@AddBankCardActivity)
            }

            override fun onCancel() {
                dialog.dismiss()
            }

            // Error correction only closes the dialog and leaves the form open for edits.
            override fun onErrorCorrection() {
                dialog.dismiss()
            }
        })
        dialog.show()
        // The text is set after show() and lists the typed number with the looked-up bank name.
        dialog.setContentText(getString(R.string.biz_bank_card_info_tip1) + "\n" + binding.bankCardNo.text + "\n" + binding.bankName.text)
    }

    override fun showBankName(bankName: String) {
        binding.bankName.text = bankName
    }

    override fun clearCardNumber() {
        lookedUpNumber = ""
        // lookedUpNumber is already empty, so the watcher sees the cleared text as unchanged and
        // does nothing. The bank name is therefore cleared here.
        binding.bankCardNo.setText("")
        binding.bankName.text = ""
    }

    override fun showTeamInfo(teamInfo: List<String>) {
        // a first card goes on to the completed page; a changed one lists the teams it now pays
        if (teamInfo.isEmpty()) {
            val params = HashMap<String, Any?>()
            params["from_type"] = fromType
            ARHelper.routerTo(params, "/bank_card/completed/activity")
            finish()
            return
        }
        val dialog = BankCardChangeSuccessDialog(this)
        dialog.setTeamNames(teamInfo)
        // Either button closes the screen.
        dialog.setCallback(object : BankCardChangeSuccessDialog.DialogCallback {
            override fun onCancel() {
                finish()
            }

            override fun onConfirm() {
                finish()
            }
        })
        dialog.show()
    }
}
