/*
 * Contract through which the bind-chat presenter hands the bound record to its screen.
 */
package com.quanorio.biz_contact.contacts.info.bind

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.biz_contact.bean.BindChat

interface BindChatView : MvpBaseView{

    fun onBindChatLoaded(record: BindChat)
}
