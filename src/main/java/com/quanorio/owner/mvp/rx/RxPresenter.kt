/*
 * Presenter that runs each observable passed to subscribe on the io scheduler, delivers results on
 * the Android main thread, and keeps the resulting observers in one CompositeDisposable that
 * detachView disposes after clearing the view.
 */
package com.quanorio.owner.mvp.rx

import com.quanorio.owner.mvp.BaseMvpView
import com.quanorio.owner.mvp.BasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 可用于实现MVP的底层框架的封装，可通过将其它功能模块封装为基础的MVP框架
 *
 */
open class RxPresenter<V : BaseMvpView> : BasePresenter<V>() {

    /**
     * Created by the first subscribe call; stays null if nothing was subscribed, and
     * clearDisposables then does nothing.
     */
    private var compositeDisposable: CompositeDisposable? = null

    override fun detachView() {
        super.detachView()
        clearDisposables()
    }

    private fun clearDisposables() {
        if (compositeDisposable != null) {
            if (!compositeDisposable!!.isDisposed) {
                compositeDisposable!!.dispose()
            }
        }
    }

    fun <M> subscribe(observable: Observable<M>, subscriber: io.reactivex.observers.DisposableObserver<M>) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable!!.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber))
    }

}
