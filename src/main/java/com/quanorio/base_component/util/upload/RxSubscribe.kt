/*
 * Keeps every subscription made through onSubscribe in one lazily created CompositeDisposable.
 * Each observable runs on the IO scheduler and delivers its results on the Android main thread,
 * and onUnsubscribe cancels the whole set at once.
 */
package com.quanorio.base_component.util.upload

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

open class RxSubscribe {
   private var compositeDisposable: CompositeDisposable? = null

   fun onUnsubscribe() {
      if (compositeDisposable != null) {
         if (!compositeDisposable!!.isDisposed) {
            // Once disposed, the composite also disposes anything added to it later, so calls to
            // onSubscribe after this one are cancelled immediately.
            compositeDisposable!!.dispose()
         }
      }
   }

   fun <T> onSubscribe(observable: Observable<T>, subscriber: DisposableObserver<T>) {
      if (compositeDisposable == null) {
         compositeDisposable = CompositeDisposable()
      }
      compositeDisposable!!.add(
         observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(subscriber) as Disposable
      )
   }
}
