/*
 * Callbacks through which the presenter gives the screen the fetched study URL, or tells it the
 * fetch failed.
 */
package com.quanorio.biz_study.yunschool.study.mvp

import com.quanorio.base_component.base.mvp.MvpBaseView

interface YunSchoolView:MvpBaseView {
    /**
     * 获取到学习地址
     */
    fun onUrlReceived(url: String)

    /**
     * 获取学习地址失败，清空地址
     */
    fun onUrlCleared()


}
