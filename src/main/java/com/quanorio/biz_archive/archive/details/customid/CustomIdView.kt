/*
 * Screen contract for the custom ID presenter, with one callback that receives fetched info.
 */
package com.quanorio.biz_archive.archive.details.customid

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.base_component.bean.bean.archive.CustomIdInfo

interface CustomIdView : MvpBaseView{

    fun showCustomIdInfo(info: CustomIdInfo?)
}
