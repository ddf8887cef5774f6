/*
 * Screen side of the identity detail presenter: receives built rows plus the raw record, and an
 * audit-accepted signal.
 */
package com.quanorio.owner.ui.team.manage.member.identity.verify

import com.quanorio.base_component.bean.bean.personal.IdentityInfo
import com.quanorio.owner.mvp.MvpView2
import com.quanorio.owner.ui.team.manage.member.identity.adapter.FormItem

interface IdentityDetailView : MvpView2 {
    fun showDetail(items: ArrayList<FormItem>?, info: IdentityInfo)

    fun onAuditSubmitted()
}
