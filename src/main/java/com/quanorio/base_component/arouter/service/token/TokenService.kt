package com.quanorio.base_component.arouter.service.token

import com.quanorio.base_component.arouter.service.ARouterService
import com.quanorio.base_component.bean.auth.BossToken
import com.quanorio.base_component.bean.auth.UmsToken

/**
 * @ClassName TokenService
 * @Description Token相关
 */
interface TokenService : ARouterService {
    /**
     * 获取 UMS Token
     *
     * @return UMS Token
     */
    fun getUmsToken(): UmsToken?

    /**
     * 设置 UMS Token
     *
     */
    fun setUmsToken(umsToken: UmsToken?)

    /**
     * 清空UMS Token
     */
    fun clearUMSToken()

    /**
     * 获取 Boss Token
     *
     * @return Boss Token
     */
    fun getBossToken(): BossToken?

    /**
     * 设置 Boss Token
     */
    fun setBossToken(bossToken: BossToken?)

    /**
     * 清除存储的用户 Token
     */
    fun clearUserToken()
}
