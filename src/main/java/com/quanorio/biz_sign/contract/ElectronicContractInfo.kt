/*
 * Holds a contract's id, number and image list, read by Gson from the _id, contract_no and
 * contract_images keys, together with the inherited ok flag.
 */
package com.quanorio.biz_sign.contract

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.Ok

class ElectronicContractInfo: Ok() {

    /**
     * 合同id
     */
    @SerializedName("_id")
    var contractId : String? = null
    /**
     * 合同编号
     */
    @SerializedName("contract_no")
    var contractNo :String? = null

    @SerializedName("contract_images")
    var contractImages: List<String>? = null

    /**
     * Leaves out contractId.
     */
    override fun toString(): String {
        return "ElectronicContractInfo(isOk=${ok}, contractNo=$contractNo, contractImages=$contractImages)"
    }


}
