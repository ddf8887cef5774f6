/*
 * Presenter base that keeps the attached view in one nullable field; view returns null and
 * isViewAttached returns false once detachView has run.
 */
package com.quanorio.base_component.base.mvp

open class MvpBasePresenter<V : MvpView> : MvpPresenter<V> {
  private var viewRef: V? = null

  val view: V? get() = viewRef

  val isViewAttached: Boolean get() = viewRef != null


  override fun attachView(view: V) {
    viewRef = view
  }

  override fun detachView() {
    if (viewRef != null) {
      viewRef = null
    }
  }

}
