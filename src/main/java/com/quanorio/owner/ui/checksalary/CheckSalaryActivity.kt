/*
 * Shows a salary screen whose only behaviour is closing itself from the back button. It builds its
 * presenter with itself as the view, and its layout comes from getLayoutId.
 */
package com.quanorio.owner.ui.checksalary

import android.os.Bundle
import android.view.View

import butterknife.OnClick

import com.quanorio.owner.R
import com.quanorio.owner.mvp.MvpActivity
import com.quanorio.owner.ui.checksalary.presenter.CheckSalaryPresenter
import com.quanorio.owner.ui.checksalary.presenter.CheckSalaryView

/**
 * 查询工资
 */
class CheckSalaryActivity : MvpActivity<CheckSalaryView, CheckSalaryPresenter>(), CheckSalaryView {
    override fun createPresenter(): CheckSalaryPresenter {
        return CheckSalaryPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId()=R.layout.activity_check_salary

    override fun initData() {

    }

    @OnClick(R.id.iv_back)
    fun onClick(view: View) {
        // A tap on the back icon ends the activity; no other view ids are bound.
        when (view.getId()) {
            R.id.iv_back -> finish()
        }
    }
}
