/*
 * Holds the logged-in user's account profile, filled by Gson from the JSON keys named in each
 * @SerializedName. It covers identity card, bank card, health certificate, contract state and
 * linked wallet or WeChat data. Status methods reduce these fields to completion codes or flags,
 * and lookup methods turn the server's numeric codes into display text. Identity card completeness
 * is the exception: it checks the account held by the UserService fetched through ARHelper, not
 * this instance. The class also implements Parcelable through a companion CREATOR.
 */
package com.quanorio.base_component.bean.user

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.bean.MobileOpen
import com.quanorio.base_component.bean.bean.Wallet
import com.quanorio.base_component.bean.bean.hide.config.Config
import com.quanorio.base_component.bean.bean.salary.BatchMobileOpen
import com.quanorio.base_component.bean.bean.wechat.WechatAccount
import com.quanorio.base_component.bean.net.HttpError

open class AccountLogin : HttpError(), Parcelable {

    // 通用
    @SerializedName("_id")
    var accountId: String? = null

    /**
     * 电话号码
     */
    @SerializedName("phone")
    var phone: String? = null

    /**
     * 微信昵称
     */
    @SerializedName("nickname")
    var nickName: String? = null

    /**
     * 头像
     */
    @SerializedName("head_portrait_photo_url")
    var headPortraitPhotoUrl: String? = null

    /**
     * 身份证信息
     */
    /**
     * 名字
     */
    @SerializedName("name")
    var name: String? = null

    /**
     * 性别码 ； 10 男 、 20 女
     */
    @SerializedName("gender_id")
    var genderId: Int = 0

    /**
     * 民族
     */
    @SerializedName("national")
    var national: String? = null

    /**
     * 出生日期
     */
    @SerializedName("birth_date")
    var birthDate: Int? = null

    /**
     * 身份证号
     */
    @SerializedName("identity_card_id")
    var identityCardId: String? = null

    /**
     * 身份证正面编码
     */
    @SerializedName("identity_card_front")
    var identityCardFront: String? = null

    /**
     * 身份证正面url
     */
    @SerializedName("identity_card_front_url")
    var identityCardFrontUrl: String? = null

    /**
     * 手持身份证编码
     */
    @SerializedName("hand_bust")
    var handBust: String? = null

    /**
     * 身份证反面编码
     */
    @SerializedName("identity_card_back")
    var identityCardBack: String? = null

    /**
     * 身份证反面
     */
    @SerializedName("identity_card_back_url")
    var identityCardBackUrl: String? = null

    /**
     * This is the hand-held identity photo URL that isIdentityCardCompleted requires, rather than
     * the handBust code above.
     */
    @SerializedName("hand_bust_url")
    var handBustUrl: String? = null

    /**
     * 身份证类型 ； 20 临时身份证
     */
    @SerializedName("idcard_type")
    var idcardType: Int = 0

    /**
     * Read only by isIdCardExpired, and only when idcardType is 20.
     */
    @SerializedName("temporary_idcard_effect_days")
    var temporaryIdcardEffectDays = 0

    @SerializedName("idcard_start_date")
    var idcardStartDate: Int = 0

    @SerializedName("idcard_end_date")
    var idcardEndDate: Int = 0

    /**
     * 银行卡信息
     */

    /**
     * 银行卡ID
     */
    @SerializedName("bank_card_id")
    var bankCardId: String? = null

    /**
     * 银行卡url
     */
    @SerializedName("bank_card_front_url")
    var bankCardFrontUrl: String? = null

    /**
     * 银行卡开户名字
     */
    @SerializedName("cardholder_name")
    var cardHolderName: String? = null

    /**
     * 银行卡行名
     */
    @SerializedName("bank_name")
    var bankName: String? = null

    /**
     * 支行
     */
    @SerializedName("bank_branch")
    var bankBranch: String? = null

    /**
     * 银行开户地
     */
    @SerializedName("bank_location")
    var bankLocationList: List<String>? = null

    /**
     * 健康证信息
     */
    //存储url信息
    @SerializedName("health_certificate_url")
    var healthCertificateUrl: String? = null

    /**
     * 健康证反面
     */
    @SerializedName("health_certificate_back_url")
    var healthCertificateBackUrl: String? = null

    /**
     * 起始日期
     */
    @SerializedName("health_certificate_start")
    var healthCertificateStart: String? = null

    /**
     * 结束日期
     */
    @SerializedName("health_certificate_end")
    var healthCertificateEnd: String? = null

    /**
     * 距离过期的天数
     */
    @SerializedName("health_certificate_effect_days")
    var healthCertificateEffectDays: Int? = null

    /**
     * 手持健康证
     */
    @SerializedName("health_certificate_in_hand_url")
    var healthCertificateHandUrl: String? = null

    /**
     * 健康证编号
     */
    @SerializedName("health_certificate_no")
    var healthCertificateNo: String? = null

    /**
     * Field initializers act as defaults. When Gson creates the object through its no-arg
     * constructor, a missing key leaves false here and true in openIndividualRegister.
     */
    @SerializedName("health_card_is_ok")
    var healthCertificateIsOk: Boolean = false


    @SerializedName("is_first_login")
    var isFirstLogin: Boolean = false

    @SerializedName("within_blacklist")
    var isBlackList: Boolean = false

    @SerializedName("has_cancellation_apply")
    var hasCancellationApply: Boolean = false

    @SerializedName("config")
    var config: Config? = null

    @SerializedName("wallet_info")
    var wallet: Wallet? = null

    @SerializedName("wechat_account")
    var wechatAccount: WechatAccount? = null

    @SerializedName("mobile_open")
    var mobileOpen: MobileOpen? = null

    @SerializedName("open_individual_register")
    var openIndividualRegister: Boolean = true

    var batchMobileOpen: BatchMobileOpen? = null


    /**
     * 个人类型
     */
    @SerializedName("individual_type")
    var individualType: Int? = null

    /**
     * 实名认证类型
     */
    @SerializedName("authentication_type")
    var authenticationType: Int? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("custom_id")
    var customId: String? = null

    /**
     * 学历
     */
    @SerializedName("education")
    var education: String? = null

    /**
     * 入职时间
     */
    @SerializedName("entry_date")
    var entryDate: String? = null

    /**
     * 常住地址
     */
    @SerializedName("often_address")
    var oftenAddress: String? = null

    /**
     * 签约日期
     */
    @SerializedName("signed_date")
    var signedDate: String? = null

    /**
     * 紧急联系人手机号码
     */
    @SerializedName("emergency_contact_phone")
    var emergencyContactPhone: String? = null

    /**
     * 招聘渠道ID
     */
    @SerializedName("recruitment_channel_id")
    var recruitmentChannelId: Int? = null

    @SerializedName("low_income_residents")
    var lowIncomeResidents: Int? = null

    /**
     * 状态
     */
    @SerializedName("state")
    var state: Int? = null

    /*****************************    基础方法       *************************/

    /**
     * 是否已经注册
     */
    fun isRegistered(): Boolean = !TextUtils.isEmpty(identityCardId)

    /*****************************    kotlin 注册信息比对方法       *************************/
    /**
     * 身份证信息是否完善
     * 0 完成 ； 1 证件照已上传但信息未完成 ； 2 未完成
     */
    fun isIdentityCardCompleted(): Int {
        // Reads the account from the registered user service, not this object's fields, so the
        // result is the same whichever AccountLogin it is called on. If the service or its account
        // is null, the result is 2.
        val mIsCompleted = (ARHelper.getService("/user/login/service") as UserService?)?.getAccountLogin()
            ?: return 2
        val name = mIsCompleted.name
        val genderId = mIsCompleted.genderId
        val birthDate = mIsCompleted.birthDate
        val nation = mIsCompleted.national
        val identityCardId = mIsCompleted.identityCardId
        val identityCardFrontUrl = mIsCompleted.identityCardFrontUrl
        val identityCardBackUrl = mIsCompleted.identityCardBackUrl
        val handBust = mIsCompleted.handBustUrl
        // TextUtils.isEmpty treats both null and "" as empty. All six fields must be filled for
        // code 0.
        val isCompleted = (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(nation) && !TextUtils.isEmpty(identityCardId)
                && !TextUtils.isEmpty(identityCardFrontUrl) && !TextUtils.isEmpty(identityCardBackUrl) && !TextUtils.isEmpty(
            handBust
        ))
        // Code 1 means both card-side URLs are present but some other field is missing. For
        // example, front and back URLs are set and name is empty, so the result is 1. If either
        // URL is empty, the result is 2.
        val certificationError =
            TextUtils.isEmpty(identityCardFrontUrl) || TextUtils.isEmpty(identityCardBackUrl)
        return if (isCompleted) {
            0
        } else if (!certificationError) 1 else 2
    }


    /**
     * 银行卡信息是否完善
     * 0 完善 ；1 未填写银行卡 ；2 已填写银行卡但信息不全 。
     */
    fun isBankCardCompleted(): Int {
        // A location list that is null or has size 0 both count as incomplete. A non-empty list
        // passes however many entries it holds.
        val isCompleted =
            !TextUtils.isEmpty(bankCardId) && !TextUtils.isEmpty(cardHolderName) && !TextUtils.isEmpty(bankName)
                    && !TextUtils.isEmpty(bankBranch) && bankLocationList != null && bankLocationList?.size != 0
        // An empty card ID decides between 1 and 2. For example, bankCardId "x" with an empty
        // bankName gives 2, while an empty bankCardId gives 1 whatever the other fields hold.
        val isCertificationError = TextUtils.isEmpty(bankCardId)
        return if (isCompleted) 0  //  --- 完善
        else if (isCertificationError) 1    //  --- 未填写银行卡
        else 2  //  --- 已填写银行卡但信息不全。
    }


    /**
     * 健康证信息是否完善
     */
    fun isWorkCertificateInfoCompleted(): Boolean {
        // Needs both photo URLs and both date strings. The hand-held photo and the certificate
        // number are not checked.
        return (!TextUtils.isEmpty(healthCertificateUrl) && !TextUtils.isEmpty(healthCertificateBackUrl) &&
                !TextUtils.isEmpty(healthCertificateStart) && !TextUtils.isEmpty(healthCertificateEnd))
    }

    /**
     * 健康证是否过期 ， 距离过期日期<=30 天
     */
    fun isWorkCertificateExpired(): Boolean {
        // If the server gave no day count, the certificate is never reported as expiring.
        val healthCertificateEffectDaysValue =  healthCertificateEffectDays ?: return false
        // The boundary is inclusive: 30 gives true, 31 gives false, and 0 or a negative count also
        // gives true.
        return healthCertificateEffectDaysValue<=30
    }

    /**
     * 合同信息是否完善
     */
    fun isContractInfoCompleted(): Boolean {
        // States 1, 101, 103 and 102 all make isContract true. None of them is 50, 100 or -100, so
        // the result is true only for those three states, and false for null.
        val signIng = state == 1 || state == 101 || state == 103
        val isContract = signIng || state == 102
        return !isContract && (state == 50 || state == 100 || state == -100)

    }


    /**
     * 是否开通钱包
     */
    fun isWallet(): Boolean = mobileOpen?.let { it.wallet == true } ?: false


    /* 是否开通工单金 */
    fun isSalaryLoan(): Boolean {
        return batchMobileOpen?.let { it.salaryLoan == true } ?: false
    }


    /**
     * Only WeChat account state 100 counts as bound. A null account gives false.
     */
    fun isWechatBinded(): Boolean {
        return wechatAccount?.let { it.state == 100 } ?: false
    }


    /**
     * Parses display text into the gender code stored in genderId: 10 or 20, and -1 for null,
     * empty or any other text.
     */
    fun getGenderCode(type: String?): Int {
        return when {
            TextUtils.isEmpty(type) -> -1
            type == "男" -> 10
            type == "女" -> 20
            else -> -1
        }
    }

    /**
     * This overload goes the other way, from code to text. The default genderId of 0 gives an
     * empty string.
     */
    fun getGenderCode(type: Int?): String {
        return when (type) {
            10 -> "男"
            20 -> "女"
            else -> ""
        }
    }

    /**
     * Only 100 and -100 have text. Every other value, including null, gives an empty string.
     */
    fun getWorkStatus(state: Int?): String {
        return when (state) {
            100 -> "在职"
            -100 -> "离职"
            else -> ""
        }
    }

    /**
     * Maps 50 and -50 to text, and anything else to an empty string.
     */
    fun getWorkExperience(state: Int?): String {
        return when (state) {
            50 -> "有"
            -50 -> "无"
            else -> ""
        }
    }


    /**
     * Codes 10 and 20 return the same text. Unknown codes fall back to a fixed label instead of an
     * empty string.
     */
    fun getBillType(type: Int): String {
        return when (type) {
            10 -> "支付方"
            20 -> "支付方"
            30 -> "收款方"
            40 -> "扣款方"
            else -> "未知"
        }
    }

    /**
     * Three of the four known codes return the same text. Only 30 differs.
     */
    fun getBillInputeType(type: Int): String {
        return when (type) {
            10 -> "个人钱包"
            20 -> "个人钱包"
            30 -> "微信钱包"
            40 -> "个人钱包"
            else -> "未知"
        }
    }

    /**
     * Maps 1, 100 and -100. Any other code gets the fallback label.
     */
    fun getBillState(type: Int): String {
        return when (type) {
            1 -> "审核中"
            100 -> "交易成功"
            -100 -> "交易失败"
            else -> "未知"
        }
    }

    /**
     * Uses the same 10 to 40 code range as getBillType and getBillInputeType.
     */
    fun getSubType(type: Int): String {
        return when (type) {
            10 -> "充值"
            20 -> "入款"
            30 -> "提现"
            40 -> "扣款"
            else -> "未知"
        }

    }

    /**
     * Type 20 is the temporary card type named in the idcardType comment.
     */
    fun isTemporaryIdCard(): Boolean {
        return 20 == idcardType
    }

    /**
     * Only a temporary card can be expired here. For example, idcardType 20 with 0 days left gives
     * true, while a regular card is never expired whatever the day count.
     */
    fun isIdCardExpired(): Boolean {
        return 20 == idcardType && temporaryIdcardEffectDays < 1
    }


    override fun toString(): String {
        return "AccountLogin(accountId=$accountId, phone=$phone, nickName=$nickName, headPortraitPhotoUrl=$headPortraitPhotoUrl, name=$name, genderId=$genderId, national=$national, birthDate=$birthDate, identityCardId=$identityCardId, identityCardFrontUrl=$identityCardFrontUrl, identityCardFront=$identityCardFront, identityCardBack=$identityCardBack, handBust=$handBust, identityCardBackUrl=$identityCardBackUrl, idcardType=$idcardType, idcardStartDate=$idcardStartDate, idcardEndDate=$idcardEndDate, temporaryIdcardEffectDays=$temporaryIdcardEffectDays, handBustUrl=$handBustUrl, bankCardId=$bankCardId, bankCardFrontUrl=$bankCardFrontUrl, cardHolderName=$cardHolderName, bankName=$bankName, bankBranch=$bankBranch, bankLocationList=$bankLocationList, healthCertificateUrl=$healthCertificateUrl, healthCertificateBackUrl=$healthCertificateBackUrl, healthCertificateStart=$healthCertificateStart, healthCertificateEnd=$healthCertificateEnd, healthCertificateEffectDays=$healthCertificateEffectDays, healthCertificateHandUrl=$healthCertificateHandUrl, healthCertificateNo=$healthCertificateNo, healthCertificateIsOk=$healthCertificateIsOk, state=$state, wechatAccount=$wechatAccount, wallet=$wallet, mobileOpen=$mobileOpen, batchMobileOpen=$batchMobileOpen, individualType=$individualType, authenticationType=$authenticationType, createdAt=$createdAt, customId=$customId, education=$education, entryDate=$entryDate, oftenAddress=$oftenAddress, signedDate=$signedDate, emergencyContactPhone=$emergencyContactPhone, recruitmentChannelId=$recruitmentChannelId)"
    }


    override fun describeContents(): Int {
        return 0
    }

    open override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * The companion object is named CREATOR, which is the name Android's Parcelable mechanism
     * looks for.
     */
    companion object CREATOR : Parcelable.Creator<AccountLogin> {
        override fun createFromParcel(parcel: Parcel): AccountLogin {
            val accountActivity = AccountLogin()
            accountActivity.apply {
                parcel.readInt()
            }
            return accountActivity
        }

        override fun newArray(size: Int): Array<AccountLogin?> {
            return arrayOfNulls(size)
        }
    }
}
