/*
 * Callbacks StartPresenter makes on the start page: a register result for source 10, the register
 * page for other sources, and the sign and tax-registration responses.
 */
package com.quanorio.biz_business_registration.registration.start.register

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.bean.bean.individual.IndividualRegisterResult
import com.quanorio.biz_business_registration.a.AuthenticationResult
import com.quanorio.biz_business_registration.a.SignResult

interface StartView : MvpBaseView{

    fun showRegisterResult(result: IndividualRegisterResult)

    fun showRegisterPage()

    fun showRegistrationInfo(result: SignResult?)

    fun showRegistrationDetail(result: AuthenticationResult?)
}
