/*
 * Share-result callback whose four methods all have empty default bodies, so implementers override
 * only what they need.
 */
package com.quanorio.base_umeng.listener

import com.umeng.socialize.bean.SHARE_MEDIA

interface ShareCallBack {
    fun onStart(platform: SHARE_MEDIA) {

    }

    fun onError(platform: SHARE_MEDIA, t: Throwable) {

    }

    fun onResult(platform: SHARE_MEDIA) {

    }

    fun onCancel(platform: SHARE_MEDIA) {

    }
}
