/*
 * The contract BRStatusActivity implements so StatusPresenter can deliver a status result or ask
 * it to close.
 */
package com.quanorio.biz_business_registration.registration.status.state

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.bean.bean.individual.IndividualStateResult

interface StatusView : MvpBaseView {

    fun showStatus(result: IndividualStateResult?)

    fun close()
}
