/*
 * WeChat callback activity; all its behavior comes from WXCallbackActivity.
 */
package com.quanorio.owner.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

/**
 * 为适配微信分享授权登录，后续启动的Activity必须是包名 + wxapi文件夹 + WXEntryActivity类名
 */
class WXEntryActivity : WXCallbackActivity() {

    fun initData() {

    }
}
