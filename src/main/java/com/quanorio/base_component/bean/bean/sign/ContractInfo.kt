/*
 * Holds one signed contract's details parsed by Gson, with helpers that classify it by sign type,
 * state and signed date.
 */
package com.quanorio.base_component.bean.bean.sign

import com.google.gson.annotations.SerializedName
import com.lordebex.util.BossDateUtils
import java.util.Date

/**
 * 签约context
 **/
class ContractInfo {

    @SerializedName("city_name")
    var cityName:String? = null
    @SerializedName("asset_url")
    var constractPdfUrl :String? = null
    @SerializedName("_id")
    var contractID:String? = null
    /**
     * created_at         string        签约时间
     */
    @SerializedName("created_at")
    var createdAt:String? = null
    /**
     * expired_at          int32
     */
    @SerializedName("expired_at")
    var expiredAt:Int? = null
    /**
     * industry_code          int32        工作内容类型代码
     */
    @SerializedName("industry_code")
    var industryCode:Int? = null
    /**
     * platform_name          string        平台名字
     */
    @SerializedName("platform_name")
    var platformName:String? = null
    /**
     * sign_type              int32                        合同类型
     */
    @SerializedName("sign_type")
    var signType:Int = 0
    /**
     * signed_at          string
     */
    @SerializedName("signed_at")
    var signedAt:String? = null
    /**
     * signed_date             int32          签约日期
     */
    @SerializedName("signed_date")
    var signedDate:Int? = null
    /**
     * state        int32        合同状态，-105 为已过期
     */
    @SerializedName("state")
    var state:Int = 0
    /**
     * supplier_name          string        甲方名字
     */
    @SerializedName("supplier_name")
    var supplierName:String? = null

    /**
     * Sign type 10 counts as the time type; any other value, including the default 0, does not.
     */
    fun isTimeType():Boolean{
        return 10 == signType;
    }

    /**
     * Only state -105 counts as expired, as the state field's note says.
     */
    fun isExpired():Boolean{
        return -105 == state;
    }


    // 是否处于待生效状态
    fun isPendingEffected():Boolean {
        // Without a signed date the contract is never pending.
        signedDate ?: return false

        val current = System.currentTimeMillis()
        // Today is formatted and parsed back with the same pattern used for signedDate, so both
        // values are read by one pattern and compared on equal terms.
        val currentDate = BossDateUtils.getDateFormat_13().format(Date(current))
        // 转换为时间戳
        val timeCurrentDate = BossDateUtils.getTimeChina(currentDate, BossDateUtils.getDateFormat_13())
        val signTimeCnDate = BossDateUtils.getTimeChina(signedDate.toString(), BossDateUtils.getDateFormat_13())


        // Pending means the signed date lies strictly after today; a signed date equal to today
        // returns false.
        return signTimeCnDate > timeCurrentDate

    }
}
