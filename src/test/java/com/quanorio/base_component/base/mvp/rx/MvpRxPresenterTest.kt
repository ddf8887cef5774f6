/*
 * Checks that MvpRxPresenter's detachView disposes the observers passed to onSubscribe and clears
 * the attached view.
 */
package com.quanorio.base_component.base.mvp.rx

import com.quanorio.base_component.base.mvp.MvpView
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MvpRxPresenterTest {

    /**
     * The callbacks do nothing. Only the observer's disposed state is checked.
     */
    private fun observer() = object : DisposableObserver<Int>() {
        override fun onNext(t: Int) {}
        override fun onError(e: Throwable) {}
        override fun onComplete() {}
    }

    @Test
    fun detachDisposesTheSubscriptions() {
        val presenter = MvpRxPresenter<MvpView>()
        presenter.attachView(object : MvpView {})
        val first = observer()
        // Observable.never neither completes nor errors, so the only way first can become disposed
        // is through detachView.
        presenter.onSubscribe(Observable.never(), first)
        assertFalse(first.isDisposed)

        presenter.detachView()

        assertTrue(first.isDisposed)
        assertFalse(presenter.isViewAttached)
    }
}
