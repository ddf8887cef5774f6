/*
 * Presenter contract: attachView binds a view, detachView releases it.
 */
package com.quanorio.owner.mvp

/**
 * 可用于实现MVP的底层框架的封装，可通过将其它功能模块封装为基础的MVP框架
 *
 */
interface Presenter<V : BaseMvpView> {

    fun attachView(view: V)

    fun detachView()
}
