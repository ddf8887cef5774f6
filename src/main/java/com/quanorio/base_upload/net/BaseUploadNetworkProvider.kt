/*
 * Keeps lazily created, process-wide upload network instances built from the application context.
 * Both getters are synchronized, so concurrent callers end up sharing one instance.
 */
package com.quanorio.base_upload.net

import com.quanorio.base_component.app.BaseComponentApp

object BaseUploadNetworkProvider {
    private var network: BaseUploadNetwork? = null

    @Synchronized
    fun getNetwork(): BaseUploadNetwork {
        network = network ?: BaseUploadNetwork(BaseComponentApp.app.applicationContext)
        return network!!
    }

    private var customNetwork: CustomBaseUploadNetwork? = null
    private var customUrl: String? = null

    // Created again when url differs from the previous call's; the same url reuses the instance
    @Synchronized
    fun getCustomNetwork(url: String): CustomBaseUploadNetwork {
        // customUrl is overwritten only after this comparison, so the check always sees the
        // previous call's url.
        customNetwork = customNetwork?.takeIf { url == customUrl } ?: CustomBaseUploadNetwork(
            BaseComponentApp.app.applicationContext, url
        )
        customUrl = url
        return customNetwork!!
    }
}
