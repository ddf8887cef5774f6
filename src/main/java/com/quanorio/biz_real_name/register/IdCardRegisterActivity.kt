/*
 * Collects identity card photos and card fields for real-name registration, then uploads them and
 * submits the result. Tapping the front or back tile checks permissions and routes to an OCR
 * screen. onActivityResult then loads the captured photo, and handleOcrResult fills the fields and
 * records each side's card type. The hand-held photo comes from PhotoPopup through request codes
 * 1000 or 1001. The submit button moves from STATE_INPUT (photos) to STATE_CONFIRM (editable
 * fields), and a second press validates and confirms. Uploads are chained through presenter
 * callbacks in the order front (0), back (1), hand (2), and then submitRegister runs.
 */
package com.quanorio.biz_real_name.register

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lordebex.util.BossDateUtils
import com.lordebex.util.GsonUtils
import com.lordebex.util.ImageUtil
import com.lordebex.util.L
import com.lordebex.util.RegexUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.mvp.MvpPresenter
import com.quanorio.base_component.base.permission.MvpPermissionActivity
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_component.util.BossTrackHelper
import com.quanorio.base_component.util.TextHelper
import com.quanorio.base_component.util.permission.PermissionHelper
import com.quanorio.base_ocr.ui.CameraFileHelper
import com.quanorio.base_ocr.card.CardInfo
import com.quanorio.base_widget.view.dialog.BossAlterDialog
import com.quanorio.base_widget.view.popup.PhotoPopup
import com.quanorio.biz_real_name.R
import com.quanorio.biz_real_name.databinding.BizRealNameActivityIdentityInfoBinding
import com.quanorio.biz_real_name.register.idcard.RegisterPresenter
import com.quanorio.biz_real_name.register.idcard.RegisterView

/**
 * 身份信息录入
 */
class IdCardRegisterActivity : MvpPermissionActivity<RegisterView, RegisterPresenter>(), View.OnClickListener, RegisterView {

    override fun createPresenter(): RegisterPresenter {
        return buildPresenter()
    }

    /**
     * Passes this activity to the presenter, which reports progress back through the RegisterView
     * callbacks implemented further down.
     */
    protected fun buildPresenter(): RegisterPresenter {
        return RegisterPresenter(this)
    }

    companion object {

        private val TAG = IdCardRegisterActivity::class.java.simpleName

        /**
         * The two values of step. onSubmitClick and onBackAction branch on them, and any other
         * value would make both do nothing.
         */
        private const val STATE_INPUT = 2
        private const val STATE_CONFIRM = 3
    }

    private lateinit var mTitleTv: TextView
    private lateinit var temporaryIdcardTv: TextView
    private lateinit var mIDCardNameTv: EditText
    private lateinit var mGenderTv: TextView
    private lateinit var mBirthTv: TextView
    private lateinit var mNationTv: TextView
    private lateinit var mIDCardNoTv: TextView

    /**
     * A null bitmap means that side has not been captured yet. The matching path is what the
     * presenter uploads.
     */
    private var frontBitmap: Bitmap? = null
    private var frontImagePath: String? = null
    private var backBitmap: Bitmap? = null
    private var backImagePath: String? = null
    private var handBitmap: Bitmap? = null
    private var handImagePath: String? = null

    /**
     * Holds the raw OCR birthday rather than the reformatted text shown in mBirthTv; validateForm
     * and buildRequestParams read this value.
     */
    private var birthDate: String? = null
    private var validStartDate: String? = null
    /**
     * Set from the front scan for a temporary card and from the back scan for a normal one (see
     * handleOcrResult).
     */
    private var validEndDate: String? = null

    /**
     * Only handleOcrResult sets these to true, and nothing here resets them to false.
     */
    private var frontRecognized = false
    private var backRecognized = false

    private var step = STATE_INPUT

    private var photoPopup: PhotoPopup? = null
    private var confirmDialog: BossAlterDialog? = null
    /**
     * Read from the router params. A value of 8 changes the submit label and skips the
     * completed-page route in onAccountLoaded.
     */
    private var fromType: Int? = null

    private var _binding: BizRealNameActivityIdentityInfoBinding? = null
    /**
     * Throws if accessed before onCreate has inflated the binding.
     */
    private val mBinding get() = _binding!!

    /**
     * Remembers which tile was tapped (0 front, 1 back, 2 hand) across the asynchronous permission
     * request, so onCaptureSide knows what to open once the permission is granted.
     */
    private var currentSide = 0
    /**
     * True when the logged-in account's identity card is not marked completed. It stays false when
     * there is no login.
     */
    private var needIdCardUpload = false

    /**
     * Start as "normal" and are replaced by the trimmed OCR riskType, or by "" when the card or
     * riskType is null.
     */
    private var frontIdCardType = "normal"
    private var backIdCardType = "normal"

    /**
     * The nullable cast gives null when no service is found, and every login-based step then falls
     * back or returns early.
     */
    var userService = ARHelper.getService("/user/login/service") as UserService?

    public lateinit var mTipsTv: TextView
    public lateinit var mFrontCameraTv: TextView
    public lateinit var mBackCameraTv: TextView
    public lateinit var mHandCameraTv: TextView
    public lateinit var mFrontIv: ImageView
    public lateinit var mBackIv: ImageView
    public lateinit var mHandIv: ImageView
    public lateinit var mSubmitBtn: Button
    public lateinit var mFrontRl: RelativeLayout
    public lateinit var mBackRl: RelativeLayout
    public lateinit var mHandCardRl: RelativeLayout
    public lateinit var mInfoLl: LinearLayout
    public lateinit var mPhotoInfoLl: LinearLayout

    /**
     * The binding must be inflated before initViews reads views from it. initUserInfo runs last
     * because it sets needIdCardUpload and changes views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = BizRealNameActivityIdentityInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        initViews()
        initParams()
        initTitle()
        bindClickListeners()
        initUserInfo()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Back arrow in the title layout.
            R.id.iv_back ->                // title back
                onBackPressed()
            R.id.rl_front -> {
                currentSide = 0
                checkPermissionThenCapture()
            }
            R.id.rl_back -> {
                currentSide = 1
                checkPermissionThenCapture()
            }
            R.id.rl_hand_card -> {
                currentSide = 2
                checkPermissionThenCapture()
            }
            R.id.btn_submit -> onSubmitClick()
            else -> {
            }
        }
    }

    /**
     * A visible photo popup swallows the back press. Otherwise the step decides between finishing
     * and leaving edit mode.
     */
    override fun onBackPressed() {
        photoPopup?.let {
            if (it.isShowing) {
                it.dismiss()
                return
            }
        }
        onBackAction()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 2005 is the code routeToOcr starts the OCR screen with. The intent carries only
        // contentType and the ocr_card JSON, and the bitmap is read from the file
        // CameraFileHelper.createPhotoFile returns.
        if (requestCode == 2005 && resultCode == Activity.RESULT_OK && data != null) {
            val contentType = data.getStringExtra("contentType")
            val card = GsonUtils.fromJson(
                data.getStringExtra("ocr_card"),
                CardInfo::class.java
            )
            val file = CameraFileHelper.createPhotoFile(application)
            val absolutePath = file.absolutePath
            val bitmap = ImageUtil.getBitmapFromCamera(absolutePath)
            Log.d(TAG, "contentType = $contentType")
            Log.d(TAG, "filePath = $absolutePath")
            handleOcrResult(card, contentType, bitmap)
        }
        // Request 1000 reads the camera photo from the popup's photoPath, and 1001 reads an album
        // pick from the intent. This chain runs independently of the 2005 check above.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            handBitmap = photoPopup?.let { ImageUtil.getBitmapFromCamera(it.photoPath) }
            // Falls back to an empty path when the popup was never created.
            handImagePath = photoPopup?.let { photoPopup!!.photoPath } ?: ""
            refreshHandPhoto()
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            handBitmap = ImageUtil.getBitmapFromAlbum(context, data)
            handImagePath = ImageUtil.getImgPath(data.data, this)
            refreshHandPhoto()
        }
    }

    private fun initViews() {
        mTitleTv = mBinding.layoutTitle.tvTitle
        temporaryIdcardTv = mBinding.tvTemporaryIdcard
        mIDCardNameTv = mBinding.tvIdcardName
        mGenderTv = mBinding.tvGender
        mBirthTv = mBinding.tvBirth
        mNationTv = mBinding.tvNation
        mIDCardNoTv = mBinding.tvIdcardNo
        mTipsTv = mBinding.tvTips
        mFrontCameraTv = mBinding.tvFrontCamera
        mBackCameraTv = mBinding.tvBackCamera
        mHandCameraTv = mBinding.tvHandCard
        mFrontIv = mBinding.ivFront
        mBackIv = mBinding.ivCardBack
        mHandIv = mBinding.ivHandCard
        mSubmitBtn = mBinding.btnSubmit
        mFrontRl = mBinding.rlFront
        mBackRl = mBinding.rlBack
        mHandCardRl = mBinding.rlHandCard
        mInfoLl = mBinding.llInfo
        mPhotoInfoLl = mBinding.llPhotoInfo
    }

    /**
     * Extracts from_type from the router's parameter map carried in the launch intent.
     */
    private fun initParams() {
        val param = ARHelper.getParamsMap(intent)
        fromType = ARHelper.getIntFromParamsMap(param, "from_type")
    }

    private fun bindClickListeners() {
        mBinding.layoutTitle.ivBack.setOnClickListener(this)
        mBinding.rlFront.setOnClickListener(this)
        mBinding.rlBack.setOnClickListener(this)
        mBinding.rlHandCard.setOnClickListener(this)
        mBinding.btnSubmit.setOnClickListener(this)
    }

    private fun initTitle(){
        mTitleTv.text = getString(R.string.upload_idcard_photo)
    }

    /**
     * Returns without touching any view when there is no login. A completed account is pre-filled
     * from the login data. Either case starts in the preview step.
     */
    private fun initUserInfo() {
        val login = userService?.getAccountLogin() ?: return
        needIdCardUpload = login.isIdentityCardCompleted() != 1
        L.d(TAG, "isIdentityCardCompleted()=" + login.isIdentityCardCompleted() + " ")
        step = STATE_INPUT
        if (!needIdCardUpload) {
            fillCompletedInfo()
            showPreviewState()
            return
        }
        showPreviewState()
        mIDCardNoTv.setText("")
    }

    /**
     * Shows stored card data instead of OCR data. The birth date is converted from format 13 to
     * format 14, and the name is locked. The front and back images are loaded from URLs, with a
     * placeholder shown on failure. frontBitmap and backBitmap stay null here.
     */
    private fun fillCompletedInfo() {
        val login = userService?.getAccountLogin() ?: return
        L.d(TAG, "setCompletedPhoto: $login")
        mIDCardNameTv.setText(TextHelper.getDefaultUnkonwText(login.name))
        mGenderTv.setText(login.getGenderCode(login.genderId))
        mBirthTv.setText(BossDateUtils.formatChange(login.birthDate.toString(),
            BossDateUtils.getDateFormat_13(),BossDateUtils.getDateFormat_14()))
        mNationTv.setText(login.national)
        mIDCardNoTv.setText(TextHelper.getDefaultUnkonwText(login.identityCardId))
        mIDCardNameTv.isEnabled = false
        Glide.with(this)
            .load(login.identityCardFrontUrl)
            .placeholder(R.mipmap.base_resources_ic_place_holder)
            .error(R.mipmap.base_resources_ic_place_holder)
            .dontAnimate()
            .into(mFrontIv)
        Glide.with(this)
            .load(login.identityCardBackUrl)
            .placeholder(R.mipmap.base_resources_ic_place_holder)
            .error(R.mipmap.base_resources_ic_place_holder)
            .dontAnimate()
            .into(mBackIv)
    }

    /**
     * Photo stage. For example, with needIdCardUpload true and frontBitmap null, the front image
     * is GONE. With needIdCardUpload false, it stays VISIBLE to show the Glide-loaded image. The
     * front and back tiles are clickable only when an upload is needed, while the hand tile always
     * is.
     */
    private fun showPreviewState() {
        mTipsTv.visibility = View.VISIBLE
        mSubmitBtn.text = getString(R.string.next)
        mInfoLl.visibility = View.GONE
        mFrontIv.visibility = if (frontBitmap == null && needIdCardUpload) View.GONE else View.VISIBLE
        mBackIv.visibility = if (backBitmap == null && needIdCardUpload) View.GONE else View.VISIBLE
        mHandIv.visibility = if (handBitmap == null && needIdCardUpload) View.GONE else View.VISIBLE
        mFrontCameraTv.visibility = if (needIdCardUpload) View.VISIBLE else View.GONE
        mBackCameraTv.visibility = if (needIdCardUpload) View.VISIBLE else View.GONE
        mHandCameraTv.visibility = View.VISIBLE
        mFrontRl.isEnabled = needIdCardUpload
        mBackRl.isEnabled = needIdCardUpload
        mHandCardRl.isEnabled = true
    }

    /**
     * Edit stage: the info fields appear, the camera labels hide and the hand tile stops taking
     * clicks. The button reads "submit" when fromType is 8 and "registered completed" otherwise.
     */
    private fun showEditState() {
        mTipsTv.visibility = View.GONE
        mSubmitBtn.text = if (fromType == 8) getString(R.string.base_resources_submit) else getString(R.string.registered_completed)
        mInfoLl.visibility = View.VISIBLE
        mFrontIv.visibility = if (frontBitmap == null && needIdCardUpload) View.GONE else View.VISIBLE
        mBackIv.visibility = if (backBitmap == null && needIdCardUpload) View.GONE else View.VISIBLE
        mHandIv.visibility = if (handBitmap == null && needIdCardUpload) View.GONE else View.VISIBLE
        mFrontCameraTv.visibility = View.GONE
        mBackCameraTv.visibility = View.GONE
        mHandCameraTv.visibility = View.GONE
        mFrontRl.isEnabled = needIdCardUpload
        mBackRl.isEnabled = needIdCardUpload
        mHandCardRl.isEnabled = false
    }

    /**
     * A failed photo load shows a toast and uses INVISIBLE, which keeps the image's layout space,
     * unlike GONE.
     */
    private fun refreshHandPhoto() {
        val failureTip = getString(R.string.selected_photo_failure)
        if (!ensureHandPhoto(failureTip)) {
            mHandIv.visibility = View.INVISIBLE
        } else {
            mHandIv.setImageBitmap(handBitmap)
            mHandIv.visibility = View.VISIBLE
        }
    }

    private fun showPhotoPopup() {
        // Creates the popup once and reuses it. onBackPressed and onActivityResult read the same
        // instance.
        val popup = photoPopup ?: PhotoPopup(this).also { photoPopup = it }
        popup.show()
    }

    private fun ensureHandPhoto(tip: String): Boolean {
        if (handBitmap == null) {
            BossToastUtils.showShort(tip)
            return false
        }
        return true
    }

    /**
     * Only the grant path is handled, so a denied permission leaves the tap without effect here.
     */
    private fun checkPermissionThenCapture() {
        requestWithPermissionCheck(false, false, "STORAGE_CAMERA",
            object : PermissionHelper.PermissionCheckCallBack {
                override fun onGrant() {
                    onCaptureSide()
                }
            })
    }

    private fun onCaptureSide() {
        when (currentSide) {
            0 -> routeToOcr("IDCardFront")
            1 -> routeToOcr("IDCardBack")
            2 -> showPhotoPopup()
        }
    }

    /**
     * handleOcrResult acts only when the returned contentType equals one of the two strings passed
     * here.
     */
    private fun routeToOcr(contentType: String) {
        val map = HashMap<String, Any>(3)
        map["content_type"] = contentType
        ARHelper.routerToWithJson(map, "/ocr/boss/activity", 2005, this)
    }

    /**
     * Runs the checks in a fixed order. The first failure shows its toast and returns false. It is
     * reached only from onNextClick when needIdCardUpload is true.
     */
    private fun validateForm(): Boolean {
        val login = userService?.getAccountLogin()
        val name = mIDCardNameTv.text.toString().trim()
        val gender = mGenderTv.text.toString().trim()
        val birth = birthDate
        val national = mNationTv.text.toString().trim()
        val idNo = mIDCardNoTv.text.toString().trim()
        // A hidden info list means the user is still in the preview step.
        if (View.GONE == mInfoLl.visibility) {
            BossToastUtils.showShort(R.string.biz_real_name_please_select_next_button)
            return false
        }
        if (TextUtils.isEmpty(gender)) {
            BossToastUtils.showShort(R.string.biz_real_name_identify_gender_failed_please_take_photo_again)
            return false
        }
        if (TextUtils.isEmpty(birth)) {
            BossToastUtils.showShort(R.string.biz_real_name_identify_birth_date_failed_please_take_photo_again)
            return false
        }
        if (TextUtils.isEmpty(national)) {
            BossToastUtils.showShort(R.string.biz_real_name_identify_ethnic_failed_please_take_photo_again)
            return false
        }
        if (TextUtils.isEmpty(idNo)) {
            BossToastUtils.showShort(R.string.biz_real_name_identify_id_failed_please_take_photo_again)
            return false
        }
        if (!RegexUtils.checkIdCard(idNo)) {
            BossToastUtils.showShort(R.string.biz_real_name_identify_id_format_failed_please_take_photo_again)
            return false
        }
        // Counts as authenticated only when the login holds a non-empty card id. Then, with
        // authenticationType 20, the typed id must match it exactly. For example, a stored id
        // differing by one digit fails with the inconsistency toast.
        val authenticatedId =
            login?.identityCardId != null && login.identityCardId!!.length > 0
        if (authenticatedId && login?.authenticationType == 20) {
            if (!TextUtils.equals(idNo, login?.identityCardId)) {
                BossToastUtils.showShort(R.string.biz_real_name_id_inconsistent_with_real_name)
                return false
            }
        }
        if (TextUtils.isEmpty(validStartDate) || TextUtils.isEmpty(validEndDate)) {
            BossToastUtils.showShort(R.string.biz_real_name_identify_validity_period_failed_please_take_photo_again)
            return false
        }
        if (TextUtils.isEmpty(name)) {
            BossToastUtils.showShort(R.string.biz_real_name_identify_name_failed_please_edit_or_take_photo_again)
            return false
        }
        // Same rule as the id check above, applied to the name.
        val authenticatedName =
            login?.name != null && login.name!!.length > 0
        if (authenticatedName && login?.authenticationType == 20) {
            if (!TextUtils.equals(name, login?.name)) {
                BossToastUtils.showShort(R.string.biz_real_name_name_inconsistent_with_real_name)
                return false
            }
        }
        if (frontBitmap == null) {
            BossToastUtils.showShort(R.string.biz_real_name_please_selected_idcard_front_photo)
            return false
        }
        if (backBitmap == null) {
            BossToastUtils.showShort(R.string.biz_real_name_please_selected_idcard_back_photo)
            return false
        }
        if (handBitmap == null) {
            BossToastUtils.showShort(R.string.biz_real_name_please_select_hand_idcard_photo)
            return false
        }
        // For accounts whose idcardType is 20, the name and id must both equal the stored values.
        val accountLoginX = userService?.getAccountLogin()
        if (accountLoginX != null && 20 == accountLoginX.idcardType) {
            val tempName = userService?.getAccountLogin()?.name
            if (name != tempName) {
                BossToastUtils.showShort(R.string.biz_real_name_name_inconsistent_with_temporary_real_name)
                return false
            }
            val tempIdNo = userService?.getAccountLogin()?.identityCardId
            if (idNo != tempIdNo) {
                BossToastUtils.showShort(R.string.biz_real_name_id_inconsistent_with_temporary_real_name)
                return false
            }
        }
        return true
    }

    private fun showConfirmDialog() {
        // Reuses a single dialog instance. A card type other than "normal" formats the
        // temporary-card tip with validEndDate.
        val dialog = confirmDialog ?: BossAlterDialog(this).also { confirmDialog = it }
        dialog.show()
        dialog.setContentGravity(Gravity.START)
        val contentText = if (frontIdCardType == "normal") getString(R.string.idcard_confirm_tips) else String.format(getString(R.string.idcard_temporary_confirm_tips), validEndDate)
        dialog.setContentText(contentText)
        dialog.setConfirmTextRes(R.string.confirm)
        dialog.setListener(object : BossAlterDialog.Listener {
            override fun onConfirm() {
                // The confirm button dismisses the dialog and starts the upload chain.
                confirmDialog!!.dismiss()
                submitIdCardVerify()
            }

            override fun onCancel() {
                confirmDialog!!.dismiss()
            }
        })
    }

    /**
     * Starts the chain with the front image (index 0). onFrontUploaded, onBackUploaded and
     * onHandUploaded continue it, and the loading dialog is shown for the whole sequence.
     */
    private fun submitIdCardVerify() {
        BossTrackHelper.trackTouchEvent("EVENT_COMMIT_IDCARD_VERIFY")
        showLoadingDialog()
        val presenter = mvpPresenter as RegisterPresenter
        presenter.uploadImage(this, frontImagePath!!, 0)
    }

    /**
     * Accounts with a completed card skip validation and the dialog. They upload only the hand
     * photo (index 2), whose callback submits immediately.
     */
    private fun onNextClick() {
        if (!needIdCardUpload) {
            showLoadingDialog()
            val presenter = mvpPresenter as RegisterPresenter
            presenter.uploadImage(this, handImagePath!!, 2)
            return
        }
        if (!validateForm()) {
            return
        }
        showConfirmDialog()
    }

    /**
     * Builds the submit payload. A new card sends the typed or OCR values, while a completed card
     * resends the stored login values plus the stored front and back fields.
     */
    private fun buildRequestParams(): HashMap<String, Any> {
        val login = userService?.getAccountLogin()
        // Removes every space from the name, not just the leading and trailing ones.
        val name = mIDCardNameTv.text.toString().trim().replace(" ", "")
        val gender = mGenderTv.text.toString().trim()
        val birth = birthDate
        val national = mNationTv.text.toString().trim()
        val idNo = mIDCardNoTv.text.toString().trim()
        val map = HashMap<String, Any>(3)
        map["storage_type"] = 3
        // Uses 0 when there is no login.
        map["gender_id"] = login?.getGenderCode(gender) ?: 0
        if (needIdCardUpload) {
            map["name"] = name
            map["birth_date"] = birth!!
            map["national"] = national
            map["identity_card_id"] = idNo
            // Only "normal" maps to 10. "temporary", "" or any other riskType maps to 20.
            map["idcard_type"] = if (frontIdCardType == "normal") 10 else 20
            map["idcard_start_date"] = validStartDate!!
            val endDate = validEndDate!!
            // The literal 长期 is sent as the integer 99990101. Any other end date is sent as the
            // OCR string unchanged.
            map["idcard_end_date"] = if (endDate == "长期") 99990101 else endDate
        } else {
            map["name"] = login?.name ?: ""
            map["birth_date"] = login?.birthDate ?: 0
            map["national"] = login?.national ?: ""
            map["identity_card_id"] = login?.identityCardId ?: ""
            map["idcard_type"] = login?.idcardType ?: 0
            map["idcard_start_date"] = login?.idcardStartDate ?: 0
            map["idcard_end_date"] = login?.idcardEndDate ?: 0
            map["identity_card_front"] = login?.identityCardFront ?: ""
            map["identity_card_back"] = login?.identityCardBack ?: ""
        }
        return map
    }

    /**
     * Opens the completed page with from_type 3.
     */
    private fun routeToCompleted() {
        val map = HashMap<String, Any>()
        map["from_type"] = 3
        ARHelper.routerTo(map, "/real_name/completed/activity")
    }

    /**
     * Front image stored; upload the back image (index 1).
     */
    override fun onFrontUploaded() {
        val presenter = mvpPresenter as RegisterPresenter
        presenter.uploadImage(this, backImagePath!!, 1)
    }

    /**
     * Back image stored; upload the hand-held image (index 2).
     */
    override fun onBackUploaded() {
        val presenter = mvpPresenter as RegisterPresenter
        presenter.uploadImage(this, handImagePath!!, 2)
    }

    /**
     * All images are uploaded, so the registration fields are submitted.
     */
    override fun onHandUploaded() {
        val presenter = mvpPresenter as RegisterPresenter
        presenter.submitRegister(buildRequestParams())
    }

    /**
     * Releases the bitmaps, routes to the completed page only for a new-card upload when fromType
     * is not 8, and always closes this screen.
     */
    override fun onAccountLoaded() {
        frontBitmap = null
        backBitmap = null
        handBitmap = null
        if (fromType == 8 || !needIdCardUpload) {

        } else {
            routeToCompleted()
        }
        finish()
    }

    /**
     * Returns 0 because onCreate sets the layout from the view binding instead.
     */
    override fun contentView(): Int {
        return 0
    }

    private fun onSubmitClick() {
        when (step) {
            STATE_INPUT -> checkPhotosAndConfirm()
            STATE_CONFIRM -> onNextClick()
        }
    }

    private fun onBackAction() {
        when (step) {
            STATE_INPUT -> finish()
            STATE_CONFIRM -> cancelEdit()
        }
    }

    /**
     * Returns to the photo step and keeps all photos and fields, so a second submit press goes
     * straight back to edit mode.
     */
    private fun cancelEdit() {
        step = STATE_INPUT
        mIDCardNameTv.clearFocus()
        showPreviewState()
    }

    /**
     * The front and back checks apply only when an upload is needed, while the hand photo is
     * always required. If the types differ, a "normal" front asks for a normal back photo, and any
     * other front asks for a temporary back. For example, front "temporary" with back "normal"
     * shows the temporary-back toast. Passing all checks enters edit mode with the cursor at the
     * end of the name.
     */
    private fun checkPhotosAndConfirm() {
        if (frontBitmap == null && needIdCardUpload) {
            BossToastUtils.showShort(R.string.biz_real_name_please_selected_idcard_front_photo)
            return
        }
        if (!frontRecognized && needIdCardUpload) {
            BossToastUtils.showShort(R.string.biz_real_name_please_front_photo_recognition_failure)
            return
        }
        if (backBitmap == null && needIdCardUpload) {
            BossToastUtils.showShort(R.string.biz_real_name_please_selected_idcard_back_photo)
            return
        }
        if (!backRecognized && needIdCardUpload) {
            BossToastUtils.showShort(R.string.biz_real_name_please_back_photo_recognition_failure)
            return
        }
        if (handBitmap == null) {
            BossToastUtils.showShort(R.string.biz_real_name_please_select_hand_idcard_photo)
            return
        }
        if (frontIdCardType != backIdCardType) {
            if (frontIdCardType == "normal") {
                BossToastUtils.showShort(R.string.biz_real_name_please_selected_idcard_back_photo)
                return
            } else {
                BossToastUtils.showShort(R.string.biz_real_name_please_select_temporary_idcard_back_photo)
                return
            }
        }
        step = STATE_CONFIRM
        showEditState()
        mIDCardNameTv.requestFocus()
        mIDCardNameTv.setSelection(mIDCardNameTv.text.length)
    }

    /**
     * Handles one scanned side per call. A contentType matching neither string does nothing.
     */
    private fun handleOcrResult(card: CardInfo?, contentType: String?, bitmap: Bitmap?) {
        L.d(TAG, "baiduApiRecognize ###### $card")
        if (contentType == "IDCardFront") {
            // Sets the card type, image, saved gallery path and card fields from the front scan.
            // frontRecognized becomes true even when card is null.
            frontIdCardType = card?.riskType?.trim() ?: ""
            mFrontIv.setImageBitmap(bitmap)
            mFrontIv.visibility = View.VISIBLE
            mFrontCameraTv.visibility = View.VISIBLE
            frontBitmap = bitmap
            frontImagePath = ImageUtil.saveImageToGallery(this, bitmap)
            mIDCardNameTv.setText(card?.name)
            mGenderTv.setText(card?.gender)
            mBirthTv.setText(BossDateUtils.formatChange(card?.birthday,
                BossDateUtils.getDateFormat_13(),BossDateUtils.getDateFormat_14()))
            mNationTv.setText(card?.ethnic)
            mIDCardNoTv.setText(card?.idNumber)
            // A temporary card carries its validity dates on the front.
            if ("temporary" == frontIdCardType) {
                validStartDate = card?.signDate
                validEndDate = card?.expiryDate
            }
            birthDate = card?.birthday
            frontRecognized = true
        } else if (contentType == "IDCardBack") {
            // For a normal front, the dates come from the back. If the back is scanned before any
            // front, frontIdCardType is still "normal", so the back's dates are kept, and a later
            // temporary front overwrites them.
            backIdCardType = card?.riskType?.trim() ?: ""
            mBackIv.setImageBitmap(bitmap)
            mBackIv.visibility = View.VISIBLE
            mBackCameraTv.visibility = View.VISIBLE
            backBitmap = bitmap
            backImagePath = ImageUtil.saveImageToGallery(this, bitmap)
            if ("normal" == frontIdCardType) {
                validStartDate = card?.signDate
                validEndDate = card?.expiryDate
            }
            backRecognized = true
        }
    }
}
