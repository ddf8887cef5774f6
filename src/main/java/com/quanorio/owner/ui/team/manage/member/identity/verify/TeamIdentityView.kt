/*
 * Callbacks through which TeamIdentityPresenter delivers the first page, further pages with a
 * hasMore flag, audit success, and the end of each loading state.
 */
package com.quanorio.owner.ui.team.manage.member.identity.verify

import com.quanorio.base_component.bean.bean.personal.IdentityInfo
import com.quanorio.owner.mvp.MvpView2

interface TeamIdentityView : MvpView2 {

    fun showIdentityList(items: List<IdentityInfo>, hasMore: Boolean)
        
    fun showMoreIdentityList(items: List<IdentityInfo>, hasMore: Boolean)

    fun showAuditSuccess()

    fun hideRefreshLoading()

    fun hideLoadMoreLoading()

}
