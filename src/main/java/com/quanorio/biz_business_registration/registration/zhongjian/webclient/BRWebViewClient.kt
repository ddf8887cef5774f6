/*
 * Watches page loads and link clicks in the web view and matches URLs against the page keys in
 * SignResult. When a finished page matches a key, the matching BRH5ctivity callback runs. When a
 * clicked link carries the user authority value, onAuthorized runs.
 */
package com.quanorio.biz_business_registration.registration.zhongjian.webclient

import android.graphics.Bitmap
import com.lordebex.util.L
import com.quanorio.base_component.util.BossToastUtils
import com.quanorio.base_web.web.x5_web.CommonWebViewClient
import com.quanorio.biz_business_registration.R
import com.quanorio.biz_business_registration.a.SignResult
import com.quanorio.biz_business_registration.registration.zhongjian.BRH5ctivity
import com.tencent.smtt.sdk.WebView

open class BRWebViewClient(private val signResult: SignResult, private val activity: BRH5ctivity) : CommonWebViewClient(activity) {

    /**
     * Errors are only logged here; the base class's error handling is not called.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        L.d(BRH5ctivity.TAG, "onReceivedError failingUrl=$failingUrl,errorCode=$errorCode")
        L.d(BRH5ctivity.TAG, "onReceivedError description=$description")
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        L.d(BRH5ctivity.TAG, "onPageStarted url=$url")
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        L.d(BRH5ctivity.TAG, "onPageFinished url=$url")
        // Repeats the activity's parameter check: if any page key is empty, a toast is shown and
        // matching stops. This also makes the !! below hold.
        if (signResult.userAuthority.isNullOrEmpty()
                || signResult.faceIdentity.isNullOrEmpty()
                || signResult.bindBankCardPage.isNullOrEmpty()
                || signResult.realAuthorizedPage.isNullOrEmpty()
                || signResult.realPeopleCodePage.isNullOrEmpty()
        ) {
            BossToastUtils.showShort(R.string.biz_business_registration_sign_is_empty)
            return
        }

        // Matching is a case-insensitive substring test, and a null URL matches nothing. One URL
        // can match several keys; the callbacks then run in this order: bank card, real
        // authorized, real-people code, face.
        val isShowBankCard = url?.contains(signResult.bindBankCardPage!!, true) ?: false
        val isShowAutonymsTitle = url?.contains(signResult.realAuthorizedPage!!, true) ?: false
        val isShowUploadDocuments = url?.contains(signResult.realPeopleCodePage!!, true) ?: false
        val isShowFaceRecognized = url?.contains(signResult.faceIdentity!!, true) ?: false

        if (isShowBankCard) {
            activity.onBindBankCardPage()
        }
        if (isShowAutonymsTitle) {
            activity.onRealAuthorizedPage()
        }
        if (isShowUploadDocuments) {
            activity.onRealPeopleCodePage()
        }
        if (isShowFaceRecognized) {
            // This runs on every finished load of a matching page, so each load sets mStep to 3
            // and opens the status screen again.
            activity.onFaceRecognized()
        }
    }

    /**
     * Returning false leaves every URL to the web view. A link containing authority=<value> counts
     * as authorization and calls onAuthorized each time it is seen.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        L.d(BRH5ctivity.TAG, "shouldOverrideUrlLoading url=$url")
        // The comparison ignores case, and a null URL counts as no match.
        if (url?.contains("authority=" + signResult.userAuthority, true) ?: false) {
            activity.onAuthorized()
        }
        return false
    }

    companion object {
        @JvmStatic
        val TAG = BRWebViewClient::class.java.simpleName
    }
}
