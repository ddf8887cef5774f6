/*
 * A request on the io scheduler fills a process-wide industry list and reports to the caller's
 * Callback on the main thread. Lookups read whatever the last successful response stored. Before
 * any success, every code looks up as null. A later failed request keeps the earlier list, and
 * nothing here clears it.
 */
package com.quanorio.base_component.helper

import com.quanorio.base_component.bean.bean.enumeration.Enumeration
import com.quanorio.base_component.bean.bean.enumeration.IndustryCodes
import com.quanorio.base_component.net.NetFactory
import com.quanorio.base_component.net.RxUtil
import com.quanorio.base_component.net.callback.ApiCallback
import com.quanorio.base_component.net.callback.NetCallBack

/**
 * Loads all server enumerations (quanorio.utils.enumeration.gain_all_enumeration) and keeps them in
 * memory for lookups by code.
 */
object EnumHelper {

    /**
     * True once an enumeration request has succeeded.
     */
    var idGetEnumSuccess = false

    private var industryCodes: List<IndustryCodes>? = null

    fun requestAllEnumeration(callback: Callback) {
        NetFactory.network().getAllEnumerationRequest()
            .compose(RxUtil.applyObservableTransformer())
            .subscribe(ApiCallback(object : NetCallBack<Enumeration> {
                override fun onSuccess(response: Enumeration) {
                    // A body with a positive err_code is an error even when the status was 2xx.
                    if (response.errCode > 0) {
                        callback.onFailure()
                        return
                    }
                    // The list is replaced wholesale, so a response without industry codes leaves
                    // it null and every lookup then returns null.
                    industryCodes = response.industryCodes
                    idGetEnumSuccess = true
                    callback.onSuccess()
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    callback.onFailure()
                }

                // There is nothing to do here, because onSuccess and onFailure have already told
                // the caller.
                override fun onCompleted() {}
            }))
    }

    /**
     * The industry with this code from the last loaded enumerations, or null.
     */
    fun getIndustryCodesEnumByCode(code: Int?): IndustryCodes? {
        // A null code returns at once. Otherwise the first entry with an equal code wins, so with
        // duplicates the earlier one is used.
        if (code == null) return null
        return industryCodes?.firstOrNull { it.code == code }
    }

    interface Callback {
        fun onSuccess()

        fun onFailure()
    }
}
