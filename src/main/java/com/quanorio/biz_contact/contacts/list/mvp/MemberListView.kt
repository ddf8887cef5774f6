/*
 * Adds to the base view one callback that receives a loaded member list.
 */
package com.quanorio.biz_contact.contacts.list.mvp

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.biz_contact.bean.Member

interface MemberListView : MvpBaseView {
    fun showMembers(addressBookList: List<Member>)
}
