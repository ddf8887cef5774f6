/*
 * Gson envelope for a bill list: _meta is read into meta and the data array into BillBean items.
 */
package com.quanorio.biz_wallet.bill

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.meta.Meta
import com.quanorio.base_component.bean.net.HttpError

class BillListResponse: HttpError(){
    @SerializedName("_meta")
    var meta: Meta? = null

    @SerializedName("data")
    var data: List<BillBean>? =null
}
