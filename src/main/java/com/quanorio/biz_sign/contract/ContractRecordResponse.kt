package com.quanorio.biz_sign.contract

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.sign.ContractInfo
import com.quanorio.base_component.bean.net.HttpError

/**
 * 合同记录响应
 *
 */
class ContractRecordResponse: HttpError() {
    /**
     * 是否成功
     */
    @SerializedName("ok")
    var ok:Boolean = false

    /**
     * 合同记录信息
     */
    @SerializedName("record")
    var record:ContractInfo? = null
}
