/*
 * Holds one account's archive record: Gson fills the fields from snake_case JSON keys, and most
 * sections report completion as booleans that default to false when a key is absent. The methods
 * only read state; none changes it. They turn raw numeric codes into display text or yes/no
 * checks. getBrStatusText reads no fields, so callers pass in the values, usually
 * businessRegistrationState and otherChannel.
 */
package com.quanorio.base_component.bean.bean.archive

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.util.TextHelper

/**
 * des:档案
 */
class ArchiveInfo {

    /**
     * account_id
     */
    @SerializedName("account_id")
    var accountId:String?=null

    /**
     * staff_info
     */
    @SerializedName("staff_info")
    var staffInfo: StaffInfo?=null

    /**
     * 银行卡片信息
     */
    @SerializedName("bank_card_is_ok")
    var bankCardIsOk:Boolean=false;

    /**
     * 营业执照
     */
    @SerializedName("business_registration_is_ok")
    var businessRegistrationIsOk:Boolean=false;

    /**
     * 营业执照
     */
    @SerializedName("business_registration_need_show")
    var businessRegistrationNeedShow:Boolean=false;

    /**
     * 营业执照 状态
     */
    @SerializedName("business_registration_state")
    var businessRegistrationState: Int?=null;

    /**
     * 健康卡片信息
     */
    @SerializedName("health_card_is_ok")
    var healthCardIsOk:Boolean=false;

    /**
     * 劳务信息
     */
    @SerializedName("signed_is_ok")
    var signedCardIsOk:Boolean=false;

    /**
     * 职员信息
     */
    @SerializedName("staff_is_ok")
    var staffIsOk:Boolean=false;

    /**
     * 实名信息
     */
    @SerializedName("verified_is_ok")
    var verifiedIsOk:Boolean=false;

    /**
     * idcard_is_ok
     */
    @SerializedName("idcard_is_ok")
    var idcardIsOk:Boolean=false

    /**
     * work_card_is_ok
     */
    @SerializedName("work_card_is_ok")
    var workCardIsOk:Boolean=false

    /**
     * team_id
     */
    @SerializedName("team_id")
    var teamId:String?=null

    /**
     * team_invitation_id
     */
    @SerializedName("team_invitation_id")
    var teamInvitationId:String?=null

    /**
     * signed_date
     */
    @SerializedName("signed_date")
    var signedDate:String?=null

    /**
     * expired_at
     */
    @SerializedName("expired_at")
    var expiredAt:String?=null

    /**
     * is_tax_ok
     */
    @SerializedName("is_tax_ok")
    var isTaxOk:Boolean=false

    /**
     * is_elem
     */
    @SerializedName("is_elem")
    var isElem:Boolean=false

    /**
     * other_channel
     */
    @SerializedName("other_channel")
    var otherChannel:Boolean=false

    /**
     * idcard_effect_days
     */
    @SerializedName("idcard_effect_days")
    var idcardEffectDays:Int?=null

    /**
     * idcard_type
     */
    @SerializedName("idcard_type")
    var idcardType:Int=0

    /**
     * Numeric source code read by isBoDu, isZhongJian and isUnknown; the default 0 makes a missing
     * key count as unknown.
     */
    @SerializedName("individual_source")
    var source:Int=0
    //======营业执照信息============================

    /**
     * 营业执照状态对应的显示文字
     */
    fun getBrStatusText(status:Int?,oChannel:Boolean):String{
        // A missing state shows the same text as state 1.
        if (status == null) {
            return "未完善"
        }
        // Maps each known code to fixed text; the two review codes depend on the channel flag.
        return when(status){
            1->{
                 "未完善"
            }
            10 ->{
                // Code 10 gives "in progress" outside the other channel and "review pending"
                // inside it.
                if (!oChannel) return "进行中"
                 "审核待定"

            }
            100 ->{
                 "已完善"
            }
            -100->{
                // Code -100 shows as a failure only outside the other channel; inside it, the text
                // stays "review pending", the same as code 10.
                if (!oChannel) return "审核失败"
                "审核待定"
            }
            103 ->{
                "审核挂起"
            }
            else ->{
                // Any code not listed above, for example 50, falls back to TextHelper's default
                // text with an empty argument.
                TextHelper.getDefaultUnkonwText("")
            }
        }
    }



    /**
     * Only idcardType 10 can ever report an expired ID; every other type returns false.
     */
    fun isIdCardExpired(): Boolean {
        // Unknown remaining days are checked first, so a type-10 card with no day count counts as
        // not expired.
        if (10 ==idcardType && idcardEffectDays==null) return  false
        // Zero or fewer remaining days means expired: 0 gives true, 5 gives false.
        if (10 ==idcardType) return (idcardEffectDays?:0) <= 0
        return false
    }


    fun isBoDu():Boolean{
        return  10==source
    }


    fun isZhongJian():Boolean{
        return  30==source
    }

    /**
     * Both -1 and the default 0 count as unknown, so a record without individual_source falls
     * here.
     */
    fun isUnknown():Boolean{
        return -1 ==source || source==0
    }


    /**
     * A null staffInfo gives null, which is not equal to 10, so the result is false.
     */
    fun isOne():Boolean{
        return staffInfo?.profileType == 10
    }


    /**
     * Prints every field on one line; staffInfo appears through its own toString.
     */
    override fun toString(): String {
        return "ArchiveInfo(accountId=$accountId, staffInfo=$staffInfo, bankCardIsOk=$bankCardIsOk, businessRegistrationIsOk=$businessRegistrationIsOk, businessRegistrationNeedShow=$businessRegistrationNeedShow, businessRegistrationState=$businessRegistrationState, healthCardIsOk=$healthCardIsOk, signedCardIsOk=$signedCardIsOk, staffIsOk=$staffIsOk, verifiedIsOk=$verifiedIsOk, idcardIsOk=$idcardIsOk, workCardIsOk=$workCardIsOk, teamId=$teamId, teamInvitationId=$teamInvitationId, signedDate=$signedDate, expiredAt=$expiredAt, isTaxOk=$isTaxOk, isElem=$isElem, otherChannel=$otherChannel, idcardEffectDays=$idcardEffectDays, idcardType=$idcardType, source=$source)"
    }


}
