/*
 * Singleton that wraps UMShareAPI for WeChat login and web-page sharing, plus the lifecycle hooks
 * the share API takes from the host Activity: saved state, activity result and release. authWeixin
 * and shareWebToWeixin first check that WeChat is installed and show a toast if it is not.
 * Otherwise they start the Umeng request with a listener adapter that relays results to the
 * caller's callback.
 */
package com.quanorio.base_umeng.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lordebex.util.ToastUtils
import com.quanorio.base_umeng.R
import com.quanorio.base_umeng.listener.AuthCallBack
import com.quanorio.base_umeng.listener.ShareCallBack
import com.quanorio.base_umeng.listener.ShareListener
import com.quanorio.base_umeng.listener.UmAuthListener
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb

object ShareHelper {


    /**
     *  保存状态
     */
    fun saveInstanceState(context: Context, outState: Bundle) {
        UMShareAPI.get(context).onSaveInstanceState(outState)
    }

    /**
     * 在Activity返回
     */
    fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, intent: Intent?) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, intent)
    }
    /**
     * 释放内存、避免引起的内存泄露
     */
    fun release(context: Context) {
        UMShareAPI.get(context).release()
    }

    fun configure(context: Context){
        //获取用户信息时需要授权
        val config: UMShareConfig = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(context).setShareConfig(config)
    }

    fun isWeixinInstalled(activity: Activity):Boolean{
        // When WeChat is missing, this shows a toast as a side effect, so both WeChat entry points
        // below report that case themselves and the caller's callback is never invoked.
        val install = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)
        if (!install) {
            ToastUtils.showShort(R.string.base_umeng_uninstall_weixin)
        }
        return install
    }
    /**
     * 调起微信授权
     */
    fun authWeixin(activity: Activity,umCallBack: AuthCallBack) {
        if (isWeixinInstalled(activity)){
            val api = UMShareAPI.get(activity)
            //微信API
            api.setShareConfig(UMShareConfig()
                .apply {
                    // The flag is set on a fresh UMShareConfig that is applied right away, so
                    // authWeixin does not depend on configure having been called first.
                    isNeedAuthOnGetUserInfo(true)
                }
            )
            api.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN,UmAuthListener(umCallBack))
        }
    }
    /**
     * 分享web网页到微信
     */
    fun shareWebToWeixin(activity: Activity, umWeb: UMWeb, umCallBack: ShareCallBack) {
        if (isWeixinInstalled(activity)) {
            ShareAction(activity).withMedia(umWeb)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(ShareListener(umCallBack))
                .share()
        }
    }
}
