package com.quanorio.base_upload.net

import com.quanorio.base_component.app.BaseComponentApp

object BaseUploadNetworkProvider {
    private var network: BaseUploadNetwork? = null

    @Synchronized
    fun getNetwork(): BaseUploadNetwork {
        // Uses the application context, so the singleton holds no Activity.
        network = network ?: BaseUploadNetwork(BaseComponentApp.app.applicationContext)
        return network!!
    }

    private var customNetwork: CustomBaseUploadNetwork? = null

    // Created once; later calls return the first instance regardless of url
    @Synchronized
    fun getCustomNetwork(url: String): CustomBaseUploadNetwork {
        customNetwork = customNetwork ?: CustomBaseUploadNetwork(
            BaseComponentApp.app.applicationContext, url
        )
        return customNetwork!!
    }
}
