/*
 * Presenter base that runs RxJava Observables off the main thread, collects their subscriptions in
 * one lazily created CompositeDisposable, and disposes all of them when the view detaches.
 */
package com.quanorio.base_component.base.mvp.rx

import com.quanorio.base_component.base.mvp.MvpBasePresenter
import com.quanorio.base_component.base.mvp.MvpView
import com.quanorio.base_component.net.NetFactory
import com.quanorio.base_component.net.net_default.Network
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

open class MvpRxPresenter<V : MvpView> : MvpBasePresenter<V>() {
  var mCompositeDisposable: CompositeDisposable? = null

  override fun detachView() {
    super.detachView()
    // Runs after the view reference is cleared; the composite is disposed but kept, so a later
    // onSubscribe adds to a disposed composite, which disposes the new observer at once.
    onUnsubscribe()
  }


  private fun onUnsubscribe() {
    if (mCompositeDisposable != null) {
      if (!mCompositeDisposable!!.isDisposed) {
        mCompositeDisposable!!.dispose()
      }
    }
  }


  fun getNet(): Network {
    return NetFactory.network()
  }

  /**
   *  订阅与取消订阅
   */
  fun <M> onSubscribe(observable: Observable<M>, subscriber: DisposableObserver<M>) {
    if (mCompositeDisposable == null) {
      mCompositeDisposable = CompositeDisposable()
    }
    // Upstream work runs on the io scheduler and results arrive on the main thread; subscribeWith
    // returns the observer itself, which is the Disposable tracked here.
    mCompositeDisposable!!.add(observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(subscriber))
  }

}
