package com.quanorio.base_component.arouter.service.user

import com.quanorio.base_component.arouter.service.ARouterService
import com.quanorio.base_component.bean.user.AccountLogin

/**
 * @ClassName UserService
 * @Description 用户登录缓存
 */
interface UserService : ARouterService {

    /**
     * 获取 AccountLogin
     *
     * @return AccountLogin
     */
    fun getAccountLogin(): AccountLogin?

    /**
     * 保存 AccountLogin
     *
     * @param accountLogin AccountLogin
     */
    fun setAccountLogin(accountLogin: AccountLogin)

    /**
     * 获取最后登录成功的手机号
     */
    fun getLastLoginSuccessPhone(): String?

    /**
     * 记录最后登陆成功的手机号
     */
    fun setLastLoginSuccessPhone(phoneNumber: String)

    /**
     * 清空用户信息
     */
    fun clearUser()
}
