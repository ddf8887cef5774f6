/*
 * Keeps the attached view in a field only attachView and detachView change; hasView tells whether
 * one is attached.
 */
package com.quanorio.owner.mvp

/**
 * 可用于实现MVP的底层框架的封装，可通过将其它功能模块封装为基础的MVP框架
 *
 */
open class BasePresenter<V : BaseMvpView> : Presenter<V> {

    var view: V? = null
        private set

    fun hasView(): Boolean = view != null

    override fun attachView(view: V) {
        this.view = view
    }

    override fun detachView() {
        if (view != null) {
            view = null
        }
    }
}
