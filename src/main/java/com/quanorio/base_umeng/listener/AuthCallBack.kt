/*
 * Authorization callback in which only onComplete must be implemented; onStart, onCancel and
 * onError have empty default bodies.
 */
package com.quanorio.base_umeng.listener

import com.umeng.socialize.bean.SHARE_MEDIA

interface AuthCallBack {
    fun onStart(platform: SHARE_MEDIA) {

    }

    fun onCancel(platform: SHARE_MEDIA, action: Int) {

    }

    fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>)

    fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {

    }
}
