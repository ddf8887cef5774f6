/*
 * Adapts a ShareCallBack to Umeng's UMShareListener. Each of the four share events is logged with
 * its platform and then passed unchanged to the wrapped callback.
 */
package com.quanorio.base_umeng.listener

import com.lordebex.util.L
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareListener(umCallBack: ShareCallBack) : UMShareListener {
    /**
     * This property is public and mutable, so the target of later events can be swapped after
     * construction. It is set once in init from the constructor argument.
     */
    var callBack: ShareCallBack

    init {
        callBack = umCallBack
    }

    override fun onStart(platform: SHARE_MEDIA) {
        L.d(TAG,"MyUMShareListener" + "-start" + " platform = " + platform)
        callBack.onStart(platform)
    }

    override fun onResult(platform: SHARE_MEDIA) {
        L.d(TAG,"MyUMShareListener" + "-onResult" + " platform = " + platform)
        callBack.onResult(platform)
    }

    override fun onCancel(platform: SHARE_MEDIA) {
        L.d(TAG,"MyUMShareListener" + "-onCancel" + " platform = " + platform)
        callBack.onCancel(platform)
    }

    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
        L.d(TAG,"MyUMShareListener" + "-onError"+ " platform = " + platform + " , Throwable:" + t.message)
        callBack.onError(platform,t)
    }

    companion object {
        private const val TAG = "MyUMShareListener"
    }
}
