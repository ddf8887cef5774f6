/*
 * Lazily creates one FileDownloadService from the application context and returns that same
 * instance afterwards; getService is synchronized, so concurrent first calls build it only once.
 */
package com.quanorio.base_web.net

import com.quanorio.base_web.app.BaseWebApp

object FileDownloadServiceHolder {

    private var cachedService: FileDownloadService? = null

    const val DEFAULT_URL = "https://css4.pub/2015/textbook/somatosensory.pdf"

    @Synchronized
    fun getService(): FileDownloadService {
        if (cachedService == null) {
            cachedService = FileDownloadService(BaseWebApp.getContext())
        }
        return cachedService!!
    }
}
