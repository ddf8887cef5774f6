/*
 * View contract adding a single callback that receives the address to open.
 */
package com.quanorio.biz_data_compass.compass.mvp

import com.quanorio.base_component.base.mvp.MvpBaseView

interface KanbanUrlView : MvpBaseView {
    fun openUrl(url: String?)
}
