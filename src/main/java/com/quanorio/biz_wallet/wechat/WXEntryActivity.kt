/*
 * Extends Umeng's WeChat callback activity and adds no behavior beyond what it inherits.
 */
package com.quanorio.biz_wallet.wechat

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity() {
        fun onWechatResult() {

    }
}
