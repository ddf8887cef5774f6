/*
 * Adds to the base MVP view the one callback the picker presenter uses to deliver fetched address
 * books.
 */
package com.quanorio.biz_contact.contacts.select.picker

import com.quanorio.base_component.base.mvp.MvpBaseView
import com.quanorio.biz_contact.bean.AddressBook

interface AddressBookPickerView : MvpBaseView{

    /**
     * @desc 显示通讯录数据
     * @param memberList
     */
    fun showAddressBookList(memberList: List<AddressBook>)

}
