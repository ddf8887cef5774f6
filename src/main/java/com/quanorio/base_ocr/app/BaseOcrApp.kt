/*
 * Application delegate that starts OCR setup when the app is created. onCreate stores the
 * Application and this delegate in the companion's lateinit fields, then asks the Baidu OCR SDK
 * for an access token. The SDK listener later writes accessToken and initialized, so both reflect
 * only the last reported outcome. Reading instance or app before onCreate throws
 * UninitializedPropertyAccessException. The other lifecycle hooks only log.
 */
package com.quanorio.base_ocr.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.quanorio.lib_base.base_lib.app.appdelegate.AppDelegate

class BaseOcrApp : AppDelegate{
    companion object{
        lateinit var instance: BaseOcrApp

        lateinit var app: Application
            private set

    }

    /**
     * Set only from the token listener, so it stays false until the SDK reports success, and goes
     * back to false on any error.
     */
    var initialized: Boolean = false
    var accessToken: String? = null

    override fun attachBaseContext(context: Context) {
        Log.d("Ocr", "attachBaseContext")
    }

    override fun onCreate(application: Application) {
        Log.d("Ocr", "onCreate")
        // app must be set before initOcr, because initBaiduOcr passes app to OCR.getInstance and
        // initAccessToken.
        BaseOcrApp.app = application
        BaseOcrApp.instance = this
        initOcr()

    }

    internal fun initOcr() {
        initBaiduOcr()
    }

    fun initBaiduOcr() {
        Log.d("Ocr", "initBaiDuOcr()")
        OCR.getInstance(app).initAccessToken(
                object : OnResultListener<AccessToken> {
                    override fun onResult(result: AccessToken) {
                        // The token is kept as a plain string for callers outside the SDK.
                        accessToken = result.getAccessToken()
                        initialized = true
                        Log.d("Ocr", "initBaidu token onResult")
                    }

                    override fun onError(error: OCRError) {
                        initialized = false
                        Log.d("Ocr", "initBaidu token onError:" + error)
                    }
                }
            ,app
        )


    }

    override fun onTerminate(application: Application) {
        Log.d("Ocr", "onTerminate")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Log.d("Ocr", "onConfigurationChanged")
    }

    override fun onLowMemory() {
        Log.d("Ocr", "onLowMemory")
    }

    override fun onTrimMemory(level: Int) {
        Log.d("Ocr", "onTrimMemory")
    }

    override fun onPriority(): String {
        return "MEDIUM"
    }

}
