/*
 * Shows the user's identity-card details and card photos. onCreate inflates the view binding,
 * caches its views in the lateinit fields and reads from_type from the router params. refreshUi
 * then runs on each resume and fills the views. It reads the account login from the user service
 * and, when the archive service has a staff record, takes the name, gender, birth date, nation,
 * card number, card type and photo URLs from that record instead. The validity dates still come
 * from the account. The update button routes to the real-name request screen.
 */
package com.quanorio.biz_real_name.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lordebex.util.BossDateUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.ArchiveService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.base.BaseActivity
import com.quanorio.base_component.util.TextHelper
import com.quanorio.biz_real_name.R
import com.quanorio.biz_real_name.databinding.BizRealNameActivityIdentityPhotoBinding
import com.quanorio.biz_real_name.date.DateValidity
import java.util.Locale

class IdCardPhotoActivity : BaseActivity(), View.OnClickListener {
    /**
     * Null until onCreate inflates it; reading mBinding earlier throws.
     */
    private var binding: BizRealNameActivityIdentityPhotoBinding? = null
    private val mBinding: BizRealNameActivityIdentityPhotoBinding
        get() = binding!!
    /**
     * onCreate overwrites this with the router value, so the default only holds before then.
     */
    private var fromType = 8
    lateinit var mTitleTv: TextView
    lateinit var mTemporaryTv: TextView
    lateinit var mIDCardNameTv: TextView
    lateinit var mGenderTv: TextView
    lateinit var mBirthTv: TextView
    lateinit var mNationTv: TextView
    lateinit var mIDCardNoTv: TextView
    lateinit var mFrontIv: ImageView
    lateinit var mBackIv: ImageView
    lateinit var mHandIv: ImageView
    lateinit var mExpirationDateTv: TextView
    lateinit var mUpdateBtn: Button
    /**
     * Both services are looked up by router path and may be null. With no user service refreshUi
     * returns early; with no archive service the account data is used.
     */
    var userService = ARHelper.getService("/user/login/service") as UserService?
    private var archiveService = ARHelper.getService("/user/archive/service") as ArchiveService?

    override fun contentView(): Int {
        // onCreate sets the content view itself from the binding rather than from a layout id.
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            BizRealNameActivityIdentityPhotoBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        initViews()
        setBackButton()
        initTitle()
        initFromType()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the views are rebuilt from the services each time the screen
        // comes to the front.
        refreshUi()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.btn_update) {
            openRealNameRequest()
        }
    }

    private fun initViews() {
        mTitleTv = mBinding.layoutTitle.tvTitle
        mTemporaryTv = mBinding.tvTemporaryIdcard
        mIDCardNameTv = mBinding.tvIdcardName
        mGenderTv = mBinding.tvGender
        mBirthTv = mBinding.tvBirth
        mNationTv = mBinding.tvNation
        mIDCardNoTv = mBinding.tvIdcardNo
        mFrontIv = mBinding.ivFront
        mBackIv = mBinding.ivCardBack
        mHandIv = mBinding.ivHandCard
        mExpirationDateTv = mBinding.tvExpirationDate
        mUpdateBtn = mBinding.btnUpdate
    }

    private fun initTitle() {
        mTitleTv.text = getString(R.string.identity_info)
    }

    private fun initFromType() {
        val paramsMap = ARHelper.getParamsMap(intent)
        fromType = ARHelper.getIntFromParamsMap(paramsMap, "from_type")
    }

    private fun initListeners() {
        mUpdateBtn.setOnClickListener(this)
    }

    private fun refreshUi() {
        val accountLogin = userService?.getAccountLogin()
        // Without an account login the views keep whatever they last showed.
        if (accountLogin == null) {
            return
        }
        val archiveInfo = archiveService?.getArchiveInfo()
        val staffInfo = archiveInfo?.staffInfo
        // staff archive data takes precedence over the account data
        val isInStaffState: Boolean = staffInfo != null
        var frontUrl: String? = ""
        var backUrl: String? = ""
        var handUrl: String? = ""
        var birthDate: Int? = 0
        var name: String? = ""
        var gender: Int? = 0
        var national: String? = ""
        var idCardId: String? = ""
        var idCardType: Int? = 0
        if (isInStaffState) {
            val currentStaffInfo = archiveInfo?.staffInfo
            frontUrl = currentStaffInfo?.identityCardFrontUrl ?: ""
            backUrl = currentStaffInfo?.identityCardBackUrl ?: ""
            handUrl = currentStaffInfo?.identityCardInHandUrl ?: ""
            birthDate = currentStaffInfo?.bornIn
            name = currentStaffInfo?.name
            gender = currentStaffInfo?.genderId
            national = currentStaffInfo?.national
            idCardId = currentStaffInfo?.identityCardId
            idCardType = currentStaffInfo!!.idcardType
        } else {
            frontUrl = accountLogin.identityCardFrontUrl ?: ""
            backUrl = accountLogin.identityCardBackUrl ?: ""
            handUrl = accountLogin.handBustUrl ?: ""
            birthDate = accountLogin.birthDate
            name = accountLogin.name
            gender = accountLogin.genderId
            national = accountLogin.national
            idCardId = accountLogin.identityCardId
            idCardType = accountLogin.idcardType
        }
        mIDCardNameTv.text = name ?: ""
        var genderName: String? = null
        if (gender != null) {
            // The gender label always comes from the account's getGenderCode, even when the gender
            // id came from the staff record.
            genderName = accountLogin.getGenderCode(gender!!)
        }
        mGenderTv.text = genderName ?: TextHelper.getDefaultUnkonwText("")
        // A null birth date reaches formatChange as the text "null", so the shown text then
        // depends on BossDateUtils.
        mBirthTv.text = BossDateUtils.formatChange(
            birthDate.toString(),
            BossDateUtils.dateFormat_13,
            BossDateUtils.dateFormat_14
        )
        var expirationDateStr = ""
        val validStartDate = accountLogin.idcardStartDate
        val validEndDate = accountLogin.idcardEndDate
        // The range is shown only when both dates are positive; otherwise the text is cleared to
        // empty.
        if (validStartDate > 0 && validEndDate > 0) {
            val startDateStr =
                BossDateUtils.formatChange(
                    validStartDate.toString(),
                    BossDateUtils.dateFormat_13,
                    BossDateUtils.dateFormat_3
                )
            // A permanent end date is replaced by a fixed label instead of a formatted date.
            val endDateStr = if (DateValidity.isPermanent(validEndDate)) {
                "\u957f\u671f"
            } else {
                BossDateUtils.formatChange(
                    validEndDate.toString(),
                    BossDateUtils.dateFormat_13,
                    BossDateUtils.dateFormat_3
                )
            }
            // For example, a start text "A" and an end text "B" give "A - B".
            expirationDateStr = String.format(Locale.getDefault(), "%s - %s", startDateStr, endDateStr)
        }
        mExpirationDateTv.text = expirationDateStr
        mNationTv.text = national ?: ""
        mIDCardNoTv.text = idCardId ?: ""
        // id card type 20 marks a temporary id card
        mUpdateBtn.visibility =
            if (idCardType != null && 20 == idCardType && 8 == fromType) View.VISIBLE else View.GONE
        mTemporaryTv.visibility =
            if (idCardType != null && 20 == idCardType) View.VISIBLE else View.GONE
        // Each photo shows the placeholder while loading and the same image on failure, and
        // dontAnimate turns off the transition.
        Glide.with(this).load(frontUrl).placeholder(R.mipmap.base_resources_ic_place_holder)
            .error(R.mipmap.base_resources_ic_place_holder).dontAnimate().into(mFrontIv)
        Glide.with(this).load(backUrl).placeholder(R.mipmap.base_resources_ic_place_holder)
            .error(R.mipmap.base_resources_ic_place_holder).dontAnimate().into(mBackIv)
        Glide.with(this).load(handUrl)
            .error(R.mipmap.base_resources_ic_place_holder).placeholder(R.mipmap.base_resources_ic_place_holder).dontAnimate()
            .into(mHandIv)
    }

    private fun openRealNameRequest() {
        val parameterMap = HashMap<String, Any>()
        // Passes from_type 8 on to the request screen, the same value this screen needs to show
        // the button.
        parameterMap["from_type"] = 8
        ARHelper.routerTo(parameterMap, "/real_name/request/activity")
    }
}
