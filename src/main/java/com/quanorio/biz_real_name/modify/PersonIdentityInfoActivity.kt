/*
 * Edits the user's identity record in answer to a change application. onCreate reads the route
 * params, showAccount fills the form from the logged-in account, and showApplication decides what
 * is editable and which banner shows. Photos come back through onActivityResult. OCR results
 * (request 2005) merge into card, and saved image paths land in frontPath, backPath and handPath;
 * the hand photo comes from PhotoPopup (1000 from the camera, 1001 from the album). submit
 * validates and starts a chain in which each upload callback starts the next one (front, back,
 * hand). Then onHandUploaded posts the fields, and onModifySuccess clears the state and closes the
 * screen.
 */
package com.quanorio.biz_real_name.modify

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.lordebex.util.BossDateUtils
import com.lordebex.util.GsonUtils
import com.lordebex.util.ImageUtil
import com.lordebex.util.RegexUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.permission.MvpPermissionActivity
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.permission.PermissionHelper
import com.quanorio.base_ocr.card.CardInfo
import com.quanorio.base_ocr.ui.CameraFileHelper
import com.quanorio.base_widget.view.popup.PhotoPopup
import com.quanorio.biz_real_name.R
import com.quanorio.biz_real_name.databinding.BizRealNameActivityPersonIdentityInfoBinding
import com.quanorio.biz_real_name.modify.identity.IdentityModifyPresenter
import com.quanorio.biz_real_name.modify.identity.IdentityModifyView

/**
 * 身份信息修改 (/real_name/modify/activity, from the personal center's notices): the application
 * {apply_id, apply_type, apply_state, card_effect_days}. Type 10 changes the name; 20 (card number),
 * 30 (expired card) and 40 (temporary card) take a new card: front and back through OCR and a hand
 * photo, uploaded in turn, then submitted. A pending application (state 50) is shown, not edited.
 */
class PersonIdentityInfoActivity : MvpPermissionActivity<IdentityModifyView, IdentityModifyPresenter>(),
    View.OnClickListener, IdentityModifyView {

    private lateinit var binding: BizRealNameActivityPersonIdentityInfoBinding
    /**
     * This is null when no service is registered under that path; showAccount then leaves the form
     * empty.
     */
    private val userService = ARHelper.getService("/user/login/service") as UserService?

    private var applyId = ""
    /**
     * 10 is a name change; 20, 30 and 40 need a new card. It is 0 when the param is missing, which
     * shows the generic card banner with the photo section hidden, and submit then stops at the
     * front-photo check.
     */
    private var applyType = 0
    /**
     * 50 locks the name field and hides the button, and -50 picks the rejected banner text; other
     * values only take part in the type checks.
     */
    private var applyState = 0

    /**
     * Gallery copies of the two card sides, returned by showPhoto. They are null until a side is
     * captured and saved, and submit requires both.
     */
    private var frontPath: String? = null
    private var backPath: String? = null
    /**
     * Unlike the card sides, this is the popup's or album's own file path, not a gallery copy.
     */
    private var handPath: String? = null
    /**
     * Merged OCR result: a front scan replaces it but keeps earlier dates it lacks, and a back
     * scan only fills the dates. Its idNumber and dates are what submit checks and onHandUploaded
     * sends.
     */
    private var card = CardInfo()
    /**
     * 0 is the front, 1 the back and 2 the hand photo.
     */
    private var currentSide = 0
    private var photoPopup: PhotoPopup? = null

    override fun createPresenter(): IdentityModifyPresenter = IdentityModifyPresenter(this)

    /**
     * Zero because the layout is set from view binding in onCreate rather than by resource id.
     */
    override fun contentView(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizRealNameActivityPersonIdentityInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        val params = ARHelper.getParamsMap(intent)
        applyId = ARHelper.getStrFromParamsMap(params, "apply_id") ?: ""
        applyType = ARHelper.getIntFromParamsMap(params, "apply_type") ?: 0
        applyState = ARHelper.getIntFromParamsMap(params, "apply_state") ?: 0
        binding.layoutTitle.tvTitle.text = getString(R.string.identity_info)
        binding.layoutTitle.ivBack.setOnClickListener(this)
        binding.rlFront.setOnClickListener(this)
        binding.rlBack.setOnClickListener(this)
        binding.rlHandCard.setOnClickListener(this)
        binding.btnUpdate.setOnClickListener(this)
        showAccount()
        // card_effect_days stays null when absent, and showApplication then treats it like a very
        // large day count.
        showApplication(ARHelper.getIntFromParamsMap(params, "card_effect_days"))
    }

    private fun showAccount() {
        // Without a service or login, nothing is filled and the photos stay empty.
        val login = userService?.getAccountLogin() ?: return
        binding.etIdcardName.setText(login.name)
        binding.tvGender.text = login.getGenderCode(login.genderId)
        binding.tvBirth.text = BossDateUtils.formatChange(login.birthDate?.toString(),
            BossDateUtils.getDateFormat_13(), BossDateUtils.getDateFormat_14())
        binding.tvNation.text = login.national
        binding.tvIdcardNo.text = login.identityCardId
        binding.tvExpirationDate.text = "${login.idcardStartDate} - ${login.idcardEndDate}"
        Glide.with(this).load(login.identityCardFrontUrl).into(binding.ivFront)
        Glide.with(this).load(login.identityCardBackUrl).into(binding.ivCardBack)
        Glide.with(this).load(login.handBustUrl).into(binding.ivHandCard)
    }

    private fun showApplication(cardEffectDays: Int?) {
        // Types 20, 30 and 40 need new card photos; type 10 needs only the name.
        val newCard = applyType == 20 || applyType == 30 || applyType == 40
        // The name is editable only for a name change that is not pending (state 50).
        binding.etIdcardName.isEnabled = applyType == 10 && applyState != 50
        binding.tvErrorName.visibility = if (applyType == 10) View.VISIBLE else View.GONE
        binding.tvErrorIdcardNo.visibility = if (applyType == 20) View.VISIBLE else View.GONE
        binding.tvErrorExpirationDate.visibility = if (applyType == 30 || applyType == 40) View.VISIBLE else View.GONE
        binding.llPhotoInfo.visibility = if (newCard) View.VISIBLE else View.GONE
        // While an application is pending there is nothing to submit, so the button is hidden.
        binding.btnUpdate.visibility = if (applyState == 50) View.GONE else View.VISIBLE
        // State is checked before type, so the pending and rejected texts override the type's own
        // text. For example, type 30 with state -50 gets the card-rejected text, not the expiry
        // text.
        val title = when {
            applyState == 50 -> getString(if (applyType == 10) R.string.name_approve_pending else R.string.id_card_approve_pending)
            applyState == -50 -> getString(if (applyType == 10) R.string.name_apply_reject_need_change else R.string.id_card_apply_reject_need_change)
            applyType == 10 -> getString(R.string.name_need_change)
            // A missing day count counts as Int.MAX_VALUE. More than 1 picks R.string.expire,
            // while 1 or less (including 0 and negatives) picks R.string.expired: 5 gives expire
            // and 1 gives expired.
            applyType == 30 -> String.format(getString(R.string.id_card_expired_need_change),
                getString(if ((cardEffectDays ?: Int.MAX_VALUE) > 1) R.string.expire else R.string.expired))
            applyType == 40 -> getString(R.string.id_card_temporary)
            else -> getString(R.string.id_card_need_change)
        }
        // Notify type 1 is used for a pending application and 2 for all others.
        binding.notify.setNotifyType(if (applyState == 50) 1 else 2)
        binding.notify.setTitle(title)
        binding.notify.showContainer()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            // Indices 0, 1 and 2 match the when in capture's grant callback.
            R.id.rl_front -> capture(0)
            R.id.rl_back -> capture(1)
            R.id.rl_hand_card -> capture(2)
            R.id.btn_update -> submit()
        }
    }

    private fun capture(side: Int) {
        // It is set before the permission request because the grant callback runs later and reads
        // it to know which target was tapped.
        currentSide = side
        requestWithPermissionCheck(false, false, "STORAGE_CAMERA", object : PermissionHelper.PermissionCheckCallBack {
            override fun onGrant() {
                when (currentSide) {
                    // Both card sides open the OCR screen with request code 2005, and content_type
                    // tells it which side to read. The hand photo instead shows a PhotoPopup,
                    // created on first use and reused after that.
                    0 -> ARHelper.routerToWithJson(hashMapOf<String, Any?>("content_type" to "IDCardFront"), "/ocr/boss/activity", 2005, this@PersonIdentityInfoActivity)
                    1 -> ARHelper.routerToWithJson(hashMapOf<String, Any?>("content_type" to "IDCardBack"), "/ocr/boss/activity", 2005, this@PersonIdentityInfoActivity)
                    else -> (photoPopup ?: PhotoPopup(this@PersonIdentityInfoActivity).also { photoPopup = it }).show()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result changes nothing, so earlier photos and OCR data are kept.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 2005 && data != null) {
            // A result whose card JSON yields no CardInfo is dropped before any photo is shown.
            val recognized = GsonUtils.fromJson(data.getStringExtra("ocr_card"), CardInfo::class.java) ?: return
            // For either side, the image is read back from the file that
            // CameraFileHelper.createPhotoFile names.
            val bitmap = ImageUtil.getBitmapFromCamera(CameraFileHelper.createPhotoFile(application).absolutePath)
            // The side comes from the returned contentType, not from currentSide; anything other
            // than IDCardFront is treated as the back.
            if ("IDCardFront" == data.getStringExtra("contentType")) {
                // Dates from an earlier back scan survive a later front scan that read none. If
                // the back gave both dates and the front then gave no dates, card is replaced but
                // still ends with the back's dates.
                recognized.signDate = recognized.signDate ?: card.signDate
                recognized.expiryDate = recognized.expiryDate ?: card.expiryDate
                card = recognized
                frontPath = showPhoto(bitmap, binding.ivFront)
                binding.etIdcardName.setText(recognized.name)
                binding.tvGender.text = recognized.gender
                binding.tvBirth.text = BossDateUtils.formatChange(recognized.birthday,
                    BossDateUtils.getDateFormat_13(), BossDateUtils.getDateFormat_14())
                binding.tvNation.text = recognized.ethnic
                binding.tvIdcardNo.text = recognized.idNumber
            } else {
                // The back only supplies dates; the name and number stay as the front gave them.
                card.signDate = recognized.signDate ?: card.signDate
                card.expiryDate = recognized.expiryDate ?: card.expiryDate
                backPath = showPhoto(bitmap, binding.ivCardBack)
            }
            // Refreshed after either side, with an empty part for any date not read yet.
            binding.tvExpirationDate.text = "${card.signDate ?: ""} - ${card.expiryDate ?: ""}"
        } else if (requestCode == 1000) {
            // Camera result: the popup's own file is used as the hand photo path.
            handPath = photoPopup?.photoPath
            showPhoto(ImageUtil.getBitmapFromCamera(handPath), binding.ivHandCard)
        } else if (requestCode == 1001 && data != null) {
            // Album result: the picked image's path is resolved from its Uri.
            handPath = ImageUtil.getImgPath(data.data, this)
            showPhoto(ImageUtil.getBitmapFromAlbum(this, data), binding.ivHandCard)
        }
    }

    /**
     * Shows the bitmap and returns the path of the copy saved to the gallery, or null after a
     * failure toast. For a card side, null leaves that side unset, so submit asks for it again.
     */
    private fun showPhoto(bitmap: Bitmap?, view: android.widget.ImageView): String? {
        if (bitmap == null) {
            BossToastUtils.showShort(R.string.selected_photo_failure)
            return null
        }
        view.setImageBitmap(bitmap)
        return ImageUtil.saveImageToGallery(this, bitmap)
    }

    private fun submit() {
        val name = binding.etIdcardName.text.toString().trim()
        // A name change skips the photos: only a name that passes checkChineseName is sent,
        // together with applyId.
        if (applyType == 10) {
            if (!RegexUtils.checkChineseName(name)) {
                BossToastUtils.showShort(R.string.biz_real_name_identify_name_failed_please_edit_or_take_photo_again)
                return
            }
            mvpPresenter?.updateName(applyId, name)
            return
        }
        when {
            // The checks run in order and only the first failure is toasted; if all pass, the
            // upload chain starts with the front photo (index 0).
            frontPath == null -> BossToastUtils.showShort(R.string.biz_real_name_please_selected_idcard_front_photo)
            backPath == null -> BossToastUtils.showShort(R.string.biz_real_name_please_selected_idcard_back_photo)
            handPath == null -> BossToastUtils.showShort(R.string.biz_real_name_please_select_hand_idcard_photo)
            !RegexUtils.checkIdCard(card.idNumber) ->
                BossToastUtils.showShort(R.string.biz_real_name_identify_id_format_failed_please_take_photo_again)
            TextUtils.isEmpty(card.signDate) || TextUtils.isEmpty(card.expiryDate) ->
                BossToastUtils.showShort(R.string.biz_real_name_identify_validity_period_failed_please_take_photo_again)
            else -> mvpPresenter?.uploadIdPhoto(this, frontPath!!, 0)
        }
    }

    /**
     * Forgets photos and OCR data so the next attempt starts from nothing; onModifySuccess also
     * runs it after a successful submission.
     */
    override fun onStateReset() {
        frontPath = null
        backPath = null
        handPath = null
        card = CardInfo()
    }

    override fun onFrontUploaded() {
        // Runs after the front upload finishes; submit checked backPath before the chain began.
        mvpPresenter?.uploadIdPhoto(this, backPath!!, 1)
    }

    override fun onBackUploaded() {
        // This is the third and last upload, the hand photo (index 2).
        mvpPresenter?.uploadIdPhoto(this, handPath!!, 2)
    }

    override fun onHandUploaded() {
        val map = HashMap<String, Any>()
        map["_id"] = applyId
        // Spaces are removed, not only trimmed: "Li  Na" becomes "LiNa".
        map["name"] = binding.etIdcardName.text.toString().trim().replace(" ", "")
        map["identity_card_id"] = card.idNumber ?: ""
        // 20 when the OCR marked riskType as temporary, otherwise 10.
        map["idcard_type"] = if ("temporary" == card.riskType) 20 else 10
        map["idcard_start_date"] = card.signDate ?: ""
        // An expiry of 长期 is sent as the Int 99990101; any other value goes as the OCR string, or
        // empty if none was read.
        map["idcard_end_date"] = if (card.expiryDate == "长期") 99990101 else card.expiryDate ?: ""
        // Type 20 submits a certification, 30 a retry, and 40 or any other type an appeal.
        when (applyType) {
            20 -> mvpPresenter?.submitCertification(map)
            30 -> mvpPresenter?.submitRetry(map)
            else -> mvpPresenter?.submitAppeal(map)
        }
    }

    override fun onModifySuccess() {
        BossToastUtils.showShort(R.string.submit_success)
        onStateReset()
        finish()
    }
}
