/*
 * Adapts an AuthCallBack to Umeng's UMAuthListener, but only onComplete is passed on to it. Start
 * is just logged, while error and cancel are logged and shown as a short toast instead of reaching
 * the callback, so their default bodies in AuthCallBack never run.
 */
package com.quanorio.base_umeng.listener

import com.lordebex.util.L
import com.lordebex.util.ToastUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

class UmAuthListener(umCallBack: AuthCallBack) : UMAuthListener {
    var callBack: AuthCallBack

    init {
        callBack = umCallBack
    }

    override fun onStart(platform: SHARE_MEDIA) {
        L.d(TAG, "MyUMAuthListener-onStart, platform: $platform")
    }

    override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
        L.d(TAG, "MyUMAuthListener-onComplete, platform: $platform, action: $action, data: $data")
        callBack.onComplete(platform, action, data)
    }

    override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
        L.d(TAG, "MyUMAuthListener-onError, platform: $platform, action: $action, Throwable: ${t.message}")
        // The toast embeds t.message, and a Kotlin string template prints a null message as the
        // word null.
        ToastUtils.showShort("授权失败：${t.message}")
    }

    override fun onCancel(platform: SHARE_MEDIA, action: Int) {
        L.d(TAG, "MyUMAuthListener-onCancel, platform: $platform, action: $action")
        ToastUtils.showShort("授权取消啦")
    }

    companion object {
        private const val TAG = "UMHelper"
    }
}
