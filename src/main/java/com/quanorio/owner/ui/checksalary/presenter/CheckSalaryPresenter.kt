/*
 * Presenter that attaches the view passed to its constructor when it is created.
 */
package com.quanorio.owner.ui.checksalary.presenter

import com.quanorio.owner.mvp.rx.RxPresenter

class CheckSalaryPresenter(view: CheckSalaryView) : RxPresenter<CheckSalaryView>() {
    private var pageNo = 1

    init {
        attachView(view)
    }
}
