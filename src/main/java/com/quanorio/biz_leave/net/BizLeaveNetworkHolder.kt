/*
 * Lazily builds one BizLeaveNetwork on the application context; @Synchronized stops concurrent
 * first callers from creating two.
 */
package com.quanorio.biz_leave.net

import com.quanorio.base_component.app.BaseComponentApp

object BizLeaveNetworkHolder {

    private var instance: BizLeaveNetwork? = null

    @Synchronized
    fun getNetwork(): BizLeaveNetwork {
        if (instance == null) {
            instance = BizLeaveNetwork(BaseComponentApp.app.applicationContext)
        }
        return instance!!
    }

}
