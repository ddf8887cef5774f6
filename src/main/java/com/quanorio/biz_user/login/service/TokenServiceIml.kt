/*
 * Persists a BossToken and a UmsToken as JSON strings under their own SPUtils keys and parses them
 * back on read. init must run first, because every call hands the stored context to SPUtils. Each
 * getter returns null while its key is absent.
 */
package com.quanorio.biz_user.login.service

import android.content.Context

import com.lordebex.util.GsonUtils
import com.lordebex.util.SPUtils
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.bean.auth.BossToken
import com.quanorio.base_component.bean.auth.UmsToken

class TokenServiceIml : TokenService {
    var context: Context? = null

    override fun getBossToken(): BossToken? {
        if (SPUtils.contains(context, "boss_token")) {
            val json = SPUtils[context, "boss_token", ""] as String
            return GsonUtils.fromJson(json, BossToken::class.java)
        }
        return null
    }

    override fun setBossToken(bossToken: BossToken?) {
        // If GsonUtils.toJson returns null, an empty string is still written, so contains turns
        // true and getBossToken parses that text instead of taking the null branch.
        SPUtils.put(context, "boss_token", GsonUtils.toJson(bossToken) ?: "")
    }

    override fun getUmsToken(): UmsToken? {
        if (SPUtils.contains(context, "ums_access_token")) {
            val json = SPUtils[context, "ums_access_token", ""] as String
            return GsonUtils.fromJson(json, UmsToken::class.java)
        }
        return null
    }

    override fun setUmsToken(umsToken: UmsToken?) {
        SPUtils.put(context, "ums_access_token", GsonUtils.toJson(umsToken) ?: "")
    }

    override fun clearUserToken() {
        SPUtils.remove(context, "boss_token")
    }

    override fun clearUMSToken() {
        SPUtils.remove(context, "ums_access_token")
    }

    override fun init(context: Context) {
        this.context = context
    }
}
