/*
 * Stores the logged-in account as JSON and the last successful login phone as plain text, each
 * under its own SPUtils key, using the context set by init. Reads give null or an empty string
 * when the key is missing; clearUser removes only the account, so the phone stays.
 */
package com.quanorio.biz_user.login.service

import android.content.Context

import com.lordebex.util.GsonUtils
import com.lordebex.util.SPUtils
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.user.AccountLogin

class UserServiceIml: UserService {
    var context: Context? = null

    override fun init(context: Context) {
        this.context = context
    }

    override fun getAccountLogin(): AccountLogin? {
        if (SPUtils.contains(context, "account_login")) {
            val json = SPUtils[context, "account_login",""] as String
            return GsonUtils.fromJson(json, AccountLogin::class.java)
        }
        return null
    }

    override fun setAccountLogin(accountLogin: AccountLogin) {
        // Unlike the token setters, no empty-string fallback is applied to the JSON written here.
        SPUtils.put(context, "account_login", GsonUtils.toJson(accountLogin))
    }

    override fun getLastLoginSuccessPhone(): String {
        return if (SPUtils.contains(context, "login_phone")) {
            SPUtils[context, "login_phone", ""] as String
        } else ""
    }

    override fun setLastLoginSuccessPhone(phoneNumber: String) {
        SPUtils.put(context, "login_phone", phoneNumber)
    }

    override fun clearUser() {
        SPUtils.remove(context, "account_login")
    }
}
