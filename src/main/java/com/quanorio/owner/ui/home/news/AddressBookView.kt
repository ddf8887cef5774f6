/*
 * Screen callbacks the address book presenter drives: deliver a page with its has-more flag, and
 * stop the refresh or load-more indicator.
 */
package com.quanorio.owner.ui.home.news

import com.quanorio.biz_contact.bean.AddressBook
import com.quanorio.owner.mvp.MvpView2

interface AddressBookView: MvpView2 {
    fun showAddressBooks(addressBooks: List<AddressBook>, hasMore: Boolean)

    fun hideRefresh()

    fun hideLoadMore()
}
