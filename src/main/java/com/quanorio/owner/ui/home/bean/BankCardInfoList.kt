/*
 * Gson-mapped response holding the bank card entries under "data" and an "ok" flag, on top of
 * HttpError.
 */
package com.quanorio.owner.ui.home.bean

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.net.HttpError

data class BankCardInfoList(

    @SerializedName("data")
    var data: List<MsgBankCardInfo>?,

    @SerializedName("ok")
    var ok: Boolean?

) : HttpError()
