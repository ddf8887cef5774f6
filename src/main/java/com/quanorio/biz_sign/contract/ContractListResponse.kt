package com.quanorio.biz_sign.contract

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.sign.ContractInfo
import com.quanorio.base_component.bean.net.HttpError

/**
 * 合同列表响应
 *
 */
class ContractListResponse:HttpError() {
    /**
     * 合同列表数据
     */
    @SerializedName("data")
    var contracts:List<ContractInfo>? = null
}
