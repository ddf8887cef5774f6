/*
 * Minimal presenter lifecycle: a view is attached, and later detached.
 */
package com.quanorio.base_component.base.mvp

/**
 * Contravariant V: for example, an MvpPresenter<MvpView> can be passed where an
 * MvpPresenter<MvpBaseView> is expected.
 */
interface MvpPresenter<in V : MvpView> {//V是view的子类，但是不能父类传递，能子传递的情况是in
  fun attachView(view: V)

  fun detachView()

}
