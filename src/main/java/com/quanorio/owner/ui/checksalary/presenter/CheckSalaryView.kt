/*
 * View contract that adds no methods beyond MvpView2.
 */
package com.quanorio.owner.ui.checksalary.presenter

import com.quanorio.owner.mvp.MvpView2

interface CheckSalaryView : MvpView2 {

}
