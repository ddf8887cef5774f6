/*
 * Returns the login icon for the app variant: one drawable for the boss app, another for the owner
 * app.
 */
package com.quanorio.biz_user.login.icon

import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.biz_user.R

object LoginIconProvider {

    fun getLoginIcon(): Int {
        if (AppConfigHelper.isBossApp()) {
            return R.mipmap.biz_user_ic_login_boss
        } else if (AppConfigHelper.isOwnerApp()) {
            return R.mipmap.biz_user_ic_login_owner
        }
        // Any other app variant gets 0, meaning there is no icon resource.
        return 0
    }

}
