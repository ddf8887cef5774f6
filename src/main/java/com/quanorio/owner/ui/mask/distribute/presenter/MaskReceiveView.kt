/*
 * Callbacks that MaskReceivePresenter uses to deliver an order's detail and a successful
 * distribution.
 */
package com.quanorio.owner.ui.mask.distribute.presenter

import com.quanorio.base_component.bean.bean.mask.Mask
import com.quanorio.owner.mvp.MvpView2

interface MaskReceiveView: MvpView2
{
    fun showMask(mask: Mask)

    fun onDistributeSuccess()

}
